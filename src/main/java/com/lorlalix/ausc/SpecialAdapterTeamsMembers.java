/*
 * Builds rows from a cursor. After the superclass binds the mapped columns, the row's gender
 * column picks a male or female symbol. It is read from the cursor the superclass has already
 * moved to this position. Backgrounds alternate, with position 0 dark.
 */
package com.lorlalix.ausc;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class SpecialAdapterTeamsMembers extends SimpleCursorAdapter {
	Cursor curs;
	private int[] colors = new int[] { Color.parseColor("#F0F0F0"), Color.parseColor("#D2E4FC") };

	public SpecialAdapterTeamsMembers(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		curs = c;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/*
		 * Grab the view at the specified position.
		 */
		View view = super.getView(position, convertView, parent);

		// The query must include a gender column; getColumnIndex returns -1 when it does not.
		int genderCol = curs.getColumnIndex("gender");// Get the column index for
		// gender
		String gender = curs.getString(genderCol); // Get the column value for
		// gender

		TextView name = (TextView) view.findViewById(R.id.txtEvent);
		ImageView symbol = (ImageView) view.findViewById(R.id.icon);
		// The Roboto typeface is fetched through Typefaces.get on every call.
		name.setTypeface(Typefaces.get(mContext,"roboto.ttf"));

		Log.i("contents", gender);
		if(position%2==0){
      	  view.setBackgroundResource(R.drawable.listback_grey_dark);
        } else {
      	  view.setBackgroundResource(R.drawable.listback_grey_lite);
        }
		
		// The value is upper-cased before comparing, so "male" and "Male" both match; any other
		// value leaves the symbol unchanged.
		if (gender.toUpperCase().equals("MALE")) {
			symbol.setImageResource(R.drawable.ic_male);		
		}
		
		if (gender.toUpperCase().equals("FEMALE")) {
			symbol.setImageResource(R.drawable.ic_female);		
		}
		
		
		return view;
	}

}
