/*
 * Lists the match scores for the tournament day that matches today's date. Each onResume formats
 * the current date, maps it to a day name and calls displayDaysResults. That method opens a
 * readable database, queries tblScores for the day and binds team names and scores into rows
 * through SpecialAdapterTeams. onPause closes the cursor and database opened by the latest
 * onResume, so the two calls must stay paired.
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

public class FragResultsToday extends SherlockFragment
{
	public static final String EXTRA_TITLE = "title";
	private SQLiteDatabase database;
	/**
	 * These columns are bound in order to txtTeam1, txtTeam2, txtScore1 and txtScore2 in each
	 * result row, so both arrays must keep the same length and order.
	 */
	private final static String [] fields = {"team1","team2","score1","score2"};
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
		return inflater.inflate(R.layout.frag_resultstoday, group, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	public void onResume() 
	{
		//Work out the date so that we can decide what results will show up
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		Calendar cal = Calendar.getInstance();
		Date now = cal.getTime();
		String mTimeString = sdf.format(now);
		// Each matching date picks a day name that is compared with tblScores.playeddate. On any
		// other date the name is empty.
		if (mTimeString.equals("05/05/2014"))
			displayDaysResults("MONDAY");
		else if (mTimeString.equals("05/06/2014"))
			displayDaysResults("TUESDAY");
		else if (mTimeString.equals("05/07/2014"))
			displayDaysResults("WEDNESDAY");
		else if (mTimeString.equals("05/08/2014"))
			displayDaysResults("THURSDAY");
		else if (mTimeString.equals("05/09/2014"))
			displayDaysResults("FRIDAY");
		else if (mTimeString.equals("05/10/2014"))
			displayDaysResults("SATURDAY");
		else
			displayDaysResults("");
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
	
	private void displayDaysResults(String day)
	{
		//Set up items from database
				ListView lstTeams = (ListView) getActivity().findViewById(R.id.lstTeams);
				Cursor data;
				DataBaseHelper helper = new DataBaseHelper(getActivity());
			  	database = helper.getReadableDatabase();
			  	
			  	TextView txtDay = (TextView) getActivity().findViewById(R.id.txtDay);
			  	// With an empty day the label is left blank and the no-results label stays
			  	// visible.
			  	txtDay.setText(day);
			  	
			  	if (!day.equals(""))
			  	{
			  		TextView txtNoResults = (TextView) getActivity().findViewById(R.id.txtNoResults);
			  		txtNoResults.setVisibility(View.GONE);
			  	}
			  	
				// With the empty name this matches only rows whose playeddate is an empty string,
				// so on other dates the list shows only such rows, if there are any.
				String queryString = "SELECT * FROM tblScores WHERE playeddate = '" + day + "'";
			    data = database.rawQuery(queryString, null);
				// The adapter holds the open cursor for as long as the list shows it; onPause
				// later reaches it through getCursor to close it.
				dataSource = new SpecialAdapterTeams
							(getActivity(), R.layout.result_row, data, fields, new int[] { 
							R.id.txtTeam1,R.id.txtTeam2,R.id.txtScore1,R.id.txtScore2});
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
