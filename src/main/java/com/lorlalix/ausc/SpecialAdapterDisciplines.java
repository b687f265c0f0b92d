/*
 * Builds one row per discipline name, showing the name in Roboto, alternating two backgrounds by
 * position, and choosing an icon by comparing the name with fixed values. Rows are inflated fresh
 * on each call, so no icon from another row can carry over. ResultsActivity feeds it the eight
 * discipline names it lists.
 */
package com.lorlalix.ausc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SpecialAdapterDisciplines extends ArrayAdapter<String> {
	Context mContext;
	private int[] colors = new int[] { Color.parseColor("#F0F0F0"),
			Color.parseColor("#D2E4FC") };
	ArrayList<String> menuData;

	public SpecialAdapterDisciplines(Context context, int layoutResourceId,
			ArrayList<String> data) {
		super(context, layoutResourceId, data);
		mContext = context;
		this.menuData = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires the adapter to be built with an Activity context.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View row = inflater.inflate(R.layout.eventrow, parent, false);
		TextView label = (TextView) row.findViewById(R.id.txtEvent);
		ImageView imgView = (ImageView) row.findViewById(R.id.icon);
		
		label.setTypeface(Typefaces.get(mContext, "roboto.ttf"));
		String discipline = menuData.get(position);
		label.setText(discipline);

		// Position 0 gets the light background, position 1 the dark, and so on.
		if (position % 2 == 0) {
			row.setBackgroundResource(R.drawable.listback_grey_lite);
			
		} else {
			row.setBackgroundResource(R.drawable.listback_grey_dark);
		}
	
		// Matches are exact and case-sensitive, so "Athletics" gets no icon and keeps the layout's
		// default image.
		if (discipline.equals("ARRIVAL")) {
			imgView.setImageResource(R.drawable.ic_resting);
		}
		
		if (discipline.equals("ATHLETICS")) {
			imgView.setImageResource(R.drawable.ic_athletics);
		}
		
		if (discipline.equals("BASKETBALL")) {
			imgView.setImageResource(R.drawable.ic_basketball);
		}
		
		if (discipline.equals("FOOTBALL")) {
			imgView.setImageResource(R.drawable.ic_football);
		}
		
		if (discipline.equals("BOXING")) {
			imgView.setImageResource(R.drawable.ic_boxing);
		}
		
		if (discipline.equals("JUDO")) {
			imgView.setImageResource(R.drawable.ic_judo);
		}
		
		if (discipline.equals("NETBALL")) {
			imgView.setImageResource(R.drawable.ic_netball);
		}
		
		if (discipline.equals("TENNIS")) {
			imgView.setImageResource(R.drawable.ic_tennis);
		}
		
		if (discipline.equals("SWIMMING")) {
			imgView.setImageResource(R.drawable.ic_swimming);
		}
		
		// Any name containing RESTING, such as "RESTING DAY", gets the same icon as ARRIVAL.
		if (discipline.contains("RESTING")) {
			imgView.setImageResource(R.drawable.ic_resting);
		}

		return row;
	}
	

}
