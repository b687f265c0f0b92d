/*
 * Builds match rows in which the first team comes from the list and the opposing team and field
 * are fixed texts chosen by position. Only positions 0 to 2 get an opponent and a field; later
 * rows keep whatever the layout shows in those views. Each call inflates a new row, sets Roboto on
 * its three texts and alternates backgrounds.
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

public class SpecialAdapterPlaying extends ArrayAdapter<String> {
	Context mContext;
	private int[] colors = new int[] { Color.parseColor("#F0F0F0"),
			Color.parseColor("#D2E4FC") };
	ArrayList<String> menuData;

	public SpecialAdapterPlaying(Context context, int layoutResourceId,
			ArrayList<String> data) {
		super(context, layoutResourceId, data);
		mContext = context;
		this.menuData = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The adapter must be built with an Activity context for this cast.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View row = inflater.inflate(R.layout.vs_row, parent, false);
		TextView txtTeam1 = (TextView) row.findViewById(R.id.txtTeam1);
		ImageView icon1 = (ImageView) row.findViewById(R.id.icon);
		TextView txtTeam2 = (TextView) row.findViewById(R.id.txtTeam2);
		ImageView icon2 = (ImageView) row.findViewById(R.id.icon2);
		TextView txtField = (TextView) row.findViewById(R.id.txtField);
		
		txtTeam1.setTypeface(Typefaces.get(mContext,"roboto.ttf"));
		txtTeam2.setTypeface(Typefaces.get(mContext,"roboto.ttf"));
		txtField.setTypeface(Typefaces.get(mContext,"roboto.ttf"));
		
		txtTeam1.setText(menuData.get(position));

		// The shading is the reverse of the day and discipline lists: position 0 is dark and
		// position 1 is light.
		if (position % 2 == 0) {
			row.setBackgroundResource(R.drawable.listback_grey_dark);
		} else {
			row.setBackgroundResource(R.drawable.listback_grey_lite);
		}
		
		// Because these texts depend on position, the list order must stay in step with the fixed
		// pairings.
		if (position==0){
		txtTeam2.setText("Watershed");
		txtField.setText("Jubilee Field");
		}
		
		if (position==1){
			txtTeam2.setText("Heritage");
			txtField.setText("Avenues Field");
			
		}
		if (position==2){
			txtTeam2.setText("Churchill");
			txtField.setText("Chapel Field");
		
		}

		return row;
	}
}
