/*
 * Builds menu rows whose text comes from the list but whose icon is chosen by position alone, so
 * reordering the list changes which text sits beside which icon. Each call inflates a new row,
 * sets the Roboto typeface from Typefaces.get, and alternates two backgrounds by position.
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

public class SpecialAdapterM extends ArrayAdapter<String> {
	Context mContext;
	private int[] colors = new int[] { Color.parseColor("#F0F0F0"),
			Color.parseColor("#D2E4FC") };
	ArrayList<String> menuData;

	public SpecialAdapterM(Context context, int layoutResourceId,
			ArrayList<String> data) {
		super(context, layoutResourceId, data);
		mContext = context;
		this.menuData = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The adapter must be built with an Activity context for this cast.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View row = inflater.inflate(R.layout.row, parent, false);
		TextView label = (TextView) row.findViewById(R.id.row_title);
		label.setTypeface(Typefaces.get(mContext,"roboto.ttf"));
		label.setText(menuData.get(position));

		ImageView imgView = (ImageView) row.findViewById(R.id.row_icon);
		if (position % 2 == 0) {
			row.setBackgroundResource(R.drawable.listback_alt);
		} else {
			row.setBackgroundResource(R.drawable.listback);
		}
		
		// Positions 5 and 6 share the info icon, and any position above 6 keeps the layout's
		// default image.
		if (position==0){
			imgView.setImageResource(R.drawable.ic_home);
		}
		if (position==1){
			imgView.setImageResource(R.drawable.ic_fixtures);
		}
		if (position==2){
			imgView.setImageResource(R.drawable.ic_results);
		}
		if (position==3){
			imgView.setImageResource(R.drawable.ic_sponsors);
		}
		if (position==4){
			imgView.setImageResource(R.drawable.ic_team);
		}
		if (position==5){
			imgView.setImageResource(R.drawable.ic_info);
		}
		if (position==6){
			imgView.setImageResource(R.drawable.ic_info);
		}

		return row;
	}
	

}
