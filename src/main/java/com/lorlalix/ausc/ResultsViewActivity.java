/*
 * Shows the stored results for one discipline, taken from the "theSport" extra. It queries
 * tblResults for rows whose discipline equals that name and binds them through
 * SpecialAdapterResults. The database and cursor opened in displayDaysResults stay open while the
 * list is shown and are closed in onDestroy.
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

public class ResultsViewActivity extends SherlockActivity {

	Intent intent;
	private CursorAdapter dataSource;
	private SQLiteDatabase database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results_view);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);
		
		intent = getIntent();
		String sport = intent.getStringExtra("theSport");
		displayDaysResults(sport);

	}

	/**
	 * These column names are bound in order to the five view ids given in displayDaysResults, so
	 * both arrays must keep the same length and order.
	 */
	private static final String[] fields = { "event", "result",
		"team_one_score", "team_two_score", "other_team" };
	
	
	private void displayDaysResults(String sport) {

		ListView lstTeams = (ListView) findViewById(R.id.lstTeams);
		DataBaseHelper helper = new DataBaseHelper(ResultsViewActivity.this);
		database = helper.getReadableDatabase();
		
		TextView txtDay = (TextView) findViewById(R.id.txtDay);
		txtDay.setText(sport);
		
		// Any non-empty name hides the no-results text, even when the query below returns no rows;
		// an empty name keeps it shown.
		if (!(sport.equals(""))){
			TextView txtNoResults = (TextView) findViewById(R.id.txtNoResults);
			txtNoResults.setVisibility(View.GONE);
		}
		
		// The name is bound as a parameter and compared exactly, so it must match the upper case
		// stored by ResultsActivity.
		Cursor data = database
				.rawQuery("SELECT * FROM tblResults WHERE discipline = ?",
						new String[] { sport });
		
		dataSource = new SpecialAdapterResults(this,
				R.layout.result_row2, data, fields, new int[] {
						R.id.txtEvent, R.id.txtResult,
						R.id.txtScore1, R.id.txtScore2, R.id.txtTeam2 });
		
	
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
		// The cursor is closed before the database that produced it.
		dataSource.getCursor().close();
		database.close();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item is reported as handled; every other item goes to the superclass.
		boolean retVal = true;

		// The Home/Up button closes this activity
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
		}

		return retVal;
	}

}
