/*
 * Shows the events stored for one date. FragAllWeek starts it with the extras "day" and
 * "dayOfWeek". onCreate passes them to displayDaysFixtures, which puts both in the header and
 * lists the tblEvents rows whose actualDate equals day. The cursor and database stay open for the
 * list and are closed in onDestroy.
 */
package com.lorlalix.ausc;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class DayFixtureActivity extends SherlockActivity {

	private SQLiteDatabase database;
	private CursorAdapter dataSource;
	private static final String[] fields = { "event" };
	Intent intent;

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_fixture);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		intent = getIntent();

		// day must be present, because it is bound as the query argument and SQLiteDatabase
		// rejects a null bind value.
		String day = intent.getStringExtra("day");
		String dayOfWeek = intent.getStringExtra("dayOfWeek");

		displayDaysFixtures(day, dayOfWeek);

	}

	@SuppressWarnings("deprecation")
	private void displayDaysFixtures(String theDate, String dayOfWeek) {

		ListView lstTeams = (ListView) findViewById(R.id.lstTeams);

		DataBaseHelper helper = new DataBaseHelper(this);
		database = helper.getReadableDatabase();

		TextView txtDay = (TextView) findViewById(R.id.txtDay);
		txtDay.setText(dayOfWeek + " " + theDate);

		// The match is exact string equality, so day has to be written exactly as actualDate is
		// stored.
		Cursor data = database.rawQuery(
				"SELECT * FROM tblEvents WHERE actualDate = ?", new String[] { theDate });

		dataSource = new SpecialAdapterTeams(this, R.layout.eventrow, data,
				fields, new int[] { R.id.txtEvent});
		
		lstTeams.setAdapter(dataSource);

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
		// Closes the cursor first, then the database it reads from.
		dataSource.getCursor().close();
		database.close();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			// Up finishes the activity, returning to the day list beneath it.
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
