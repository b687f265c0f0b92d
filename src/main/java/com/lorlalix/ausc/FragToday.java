/*
 * Lists the events scheduled for today. onResume formats the current date as dd/MM/yy and passes
 * it to displayDaysFixtures. That method shows the date, queries tblEvents for rows whose
 * actualDate equals that text, hides the no-matches label when rows exist and binds the event
 * column through SpecialAdapterTeams. onPause closes the cursor and database opened by the latest
 * onResume.
 */
package com.lorlalix.ausc;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FragToday extends SherlockFragment
{
	public static final String EXTRA_TITLE = "title";
	private SQLiteDatabase database;
	private final static String [] fields = {"event"};
	private CursorAdapter dataSource;
	Intent i;
	public static Bundle createBundle(String title)
	{
		Bundle b = new Bundle();
		b.putString(EXTRA_TITLE, title);
		return b;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle saved)
	{
		return inflater.inflate(R.layout.frag_today, group, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	public void onResume() 
	{
		//Work out the date so that we can decide what events will show up
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
		Calendar cal = Calendar.getInstance();
		Date now = cal.getTime();
		String mTimeString = sdf.format(now);
		displayDaysFixtures(mTimeString);
		super.onResume();
	}	
	
	@Override
	public void onPause()
	{
		super.onPause();
		// onResume opens the database and cursor again.
		dataSource.getCursor().close();
		database.close();
	}
	
	private String unescape(String description)
	{
		// Converts each literal backslash-n pair into a newline character.
		return description.replaceAll("\\\\n", "\\\n");
	}
	
	private void displayDaysFixtures(String theDate)
	{
		//Set up items from database
				ListView lstTeams = (ListView) getActivity().findViewById(R.id.lstTeams);
				Cursor data;
				DataBaseHelper helper = new DataBaseHelper(getActivity());
			  	// Each resume opens a new helper and database handle and stores it in the field,
			  	// which onPause then closes.
			  	database = helper.getReadableDatabase();
			  	
			  	TextView txtDay = (TextView) getActivity().findViewById(R.id.txtDay);
			  	txtDay.setText(theDate);
			  	
				String queryString = "SELECT * FROM tblEvents WHERE actualDate = '" + theDate + "'";
			    data = database.rawQuery(queryString, null);
			  	
			  	// The no-matches label stays only when no event falls on the date.
			  	if (data.getCount() > 0)
			  	{
			  		TextView txtNoResults = (TextView) getActivity().findViewById(R.id.txtNoMatches);
			  		txtNoResults.setVisibility(View.GONE);
			  	}
				// The single fields entry maps to the single txtEvent view, so the two arrays must
				// stay the same length.
				dataSource = new SpecialAdapterTeams
							(getActivity(), R.layout.eventrow, data, fields, new int[] { 
							R.id.txtEvent});
				lstTeams.setAdapter(dataSource);
				
				lstTeams.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					  @Override
					  public void onItemClick(AdapterView<?> parent, final View view,
					      int position, long id)
					  {
						  
					  }
				});	

	}
}
