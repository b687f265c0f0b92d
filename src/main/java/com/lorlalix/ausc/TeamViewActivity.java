/*
 * Lists the members of one sport's team. The sport name comes from the "theSport" extra: it heads
 * the screen in upper case and, upper-cased and trimmed, selects the matching tblPeople rows. A
 * SpecialAdapterTeamsMembers binds that cursor to the list. The cursor and the database stay open
 * for as long as the screen lives and are closed in onDestroy.
 */
package com.lorlalix.ausc;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class TeamViewActivity extends SherlockActivity {

	private SQLiteDatabase database;
	private static final String[] fields = {"theName", "gender"};
	private static final String[] fields2 = {"team1", "team2", "score1", "score2"};
	private SpecialAdapterTeamsMembers dataSource;
	Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_view);
		
		//This sets the actionbar to the top_bar background
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);
		
		
		intent = getIntent();
		// Both uses below dereference this value, so the activity needs the extra to be set;
		// TeamsMainActivity always puts it.
		String sport = intent.getStringExtra("theSport");
		TextView txtTeam = (TextView) findViewById(R.id.txtTeamName);
		txtTeam.setText(sport.toUpperCase() + " TEAM");
		
		showMembers(sport);

	}

	private void showMembers(String sport) {

		ListView lstTeams = (ListView) findViewById(R.id.lstTimes);
			
		DataBaseHelper helper = new DataBaseHelper(this);
		database = helper.getReadableDatabase();

		// Normalising the name makes " Judo" match as "JUDO", the form TeamsMainActivity stores.
		// SELECT * also brings back _id, which CursorAdapter needs.
		final Cursor data = database.rawQuery("SELECT * FROM tblPeople WHERE sport = ?",
				new String[] { sport.toUpperCase().trim() });
		
		// The adapter owns the cursor from here on, and onDestroy reaches the cursor through it.
		dataSource = new SpecialAdapterTeamsMembers(this, R.layout.eventrow,
				data, fields, new int[] { R.id.txtEvent }); // Initialize the
															// specialAdapter
		lstTeams.setAdapter(dataSource); // Use the adapter
											// to populate the List
		lstTeams.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dataSource.getCursor().close();
		database.close();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal;
		switch(item.getItemId()){
		case android.R.id.home:
			finish();
			retVal = true;
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}

		return retVal;
	}


}
