/*
 * Shows medal rows from a cursor. SimpleCursorAdapter binds the columns, then getView puts the
 * event and medal texts in roboto.ttf and gives the row a dark or light background by position.
 */
package com.lorlalix.ausc;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Cursor adapter for medal rows: the event and the medal won in it.
 */
public class SpecialAdapterMedals extends SimpleCursorAdapter {
	public SpecialAdapterMedals(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Fonts and background are set on every call, since a recycled convertView still carries
		// what its previous position set.
		View view = super.getView(position, convertView, parent);

		TextView event = (TextView) view.findViewById(R.id.txtEvent);
		TextView medal = (TextView) view.findViewById(R.id.txtResult);
		// Both views share the one Typeface object that Typefaces caches for this path.
		event.setTypeface(Typefaces.get(mContext, "roboto.ttf"));
		medal.setTypeface(Typefaces.get(mContext, "roboto.ttf"));

		// Even positions are dark and odd positions light.
		if (position % 2 == 0) {
			view.setBackgroundResource(R.drawable.listback_grey_dark);
		} else {
			view.setBackgroundResource(R.drawable.listback_grey_lite);
		}

		return view;
	}

}
