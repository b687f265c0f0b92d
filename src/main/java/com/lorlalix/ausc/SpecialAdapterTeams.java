/*
 * Builds rows from a cursor. The superclass binds the mapped columns, then this class reads the
 * row's event column to pick an icon by fixed name and alternates backgrounds. Before binding, the
 * superclass moves the same cursor held in curs to the requested row, so reading curs afterwards
 * gives that row's values. Because convertView is passed on, rows are recycled, which is why the
 * icon is cleared before matching.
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

public class SpecialAdapterTeams extends SimpleCursorAdapter {
	Cursor curs;
	private int[] colors = new int[] { Color.parseColor("#F0F0F0"), Color.parseColor("#D2E4FC") };

	public SpecialAdapterTeams(Context context, int layout, Cursor c,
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

		// The query must include an event column; getColumnIndex returns -1 when it does not.
		int nameCol = curs.getColumnIndex("event");// Get the column index for
		// the event
		String name = curs.getString(nameCol); // Get the column value for
		// the event

		TextView event = (TextView) view.findViewById(R.id.txtEvent);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		event.setTypeface(Typefaces.get(mContext,"roboto.ttf"));

		Log.i("contents", name);
		// Position 0 gets the dark background here, the reverse of the discipline list.
		if (position % 2 == 0) {
			view.setBackgroundResource(R.drawable.listback_grey_dark);
		} else {
			view.setBackgroundResource(R.drawable.listback_grey_lite);
		}
		// A recycled row keeps the last icon, so it is cleared for names that match none below.
		icon.setImageDrawable(null);
		// These are exact, case-sensitive matches; only the RESTING check below matches a
		// substring.
		if (name.equals("ARRIVAL")) {
			icon.setImageResource(R.drawable.ic_resting);
		}
		
		if (name.equals("ATHLETICS")) {
			icon.setImageResource(R.drawable.ic_athletics);
		}
		
		if (name.equals("BASKETBALL")) {
			icon.setImageResource(R.drawable.ic_basketball);
		}
		
		if (name.equals("FOOTBALL")) {
			icon.setImageResource(R.drawable.ic_football);
		}
		
		if (name.equals("BOXING")) {
			icon.setImageResource(R.drawable.ic_boxing);
		}
		
		if (name.equals("JUDO")) {
			icon.setImageResource(R.drawable.ic_judo);
		}
		
		if (name.equals("NETBALL")) {
			icon.setImageResource(R.drawable.ic_netball);
		}
		
		if (name.equals("TENNIS")) {
			icon.setImageResource(R.drawable.ic_tennis);
		}
		
		if (name.equals("SWIMMING")) {
			icon.setImageResource(R.drawable.ic_swimming);
		}
		
		// This check runs last, so a name that contains RESTING shows the same icon as ARRIVAL.
		if (name.contains("RESTING")) {
			icon.setImageResource(R.drawable.ic_resting);
		}
		
		
		return view;
	}

}
