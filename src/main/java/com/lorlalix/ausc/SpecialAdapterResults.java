package com.lorlalix.ausc;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cursor adapter for result rows. It hides the score block when the first team has no score.
 */
public class SpecialAdapterResults extends SimpleCursorAdapter {
	Cursor curs;
	private int[] colors = new int[] { Color.parseColor("#F0F0F0"), Color.parseColor("#D2E4FC") };

	public SpecialAdapterResults(Context context, int layout, Cursor c,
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

		RelativeLayout relScores = (RelativeLayout) view
				.findViewById(R.id.relScores);
		
		
		
		int scoreCol = curs.getColumnIndex("team_one_score");// Get the column
		// index for the first team's score
		String score = curs.getString(scoreCol); // Get the column value for
		// the first team's score
		relScores.setVisibility(View.VISIBLE);
		
		// Hide the score block when there is no score
		try {
		// Both blank and null scores hide the block. For a null score, getString returns null,
		// trim throws, and the catch hides it.
		if(score.trim().equals("")){
			relScores.setVisibility(View.GONE);
		}
		}catch(Exception e){
			relScores.setVisibility(View.GONE);
		}
		TextView event = (TextView) view.findViewById(R.id.txtEvent);
		event.setTypeface(Typefaces.get(mContext,"roboto.ttf"));

		return view;
	}

}
