/*
 * Lists every team in tblTeams in alphabetical order, with SpecialAdapterFollow drawing each row.
 * An OK button moves on to HomeActivity. The cursor and database opened in onCreate back the list
 * for the activity's whole life and are closed in onDestroy.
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
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

public class FollowActivity extends SherlockActivity {

	private SQLiteDatabase database;
	private CursorAdapter dataSource;
	private static final String[] fields = { "team_name", "_id"};

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		

		Button cmdOkay = (Button) findViewById(R.id.cmdOkay);
		cmdOkay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Finishing after starting HomeActivity removes this screen from the back stack,
				// so Back from the home screen does not return here.
				startActivity(new Intent(FollowActivity.this, HomeActivity.class));
				FollowActivity.this.finish();

			}
		});

		ListView lstTeams = (ListView) findViewById(R.id.lstTeams);

		DataBaseHelper helper = new DataBaseHelper(this);
		database = helper.getReadableDatabase();
		// SELECT * keeps the _id column, which CursorAdapter requires in its cursor.
		Cursor data = database.rawQuery(
				"SELECT * FROM tblTeams ORDER BY team_name ASC", null);

		dataSource = new SpecialAdapterFollow(this, R.layout.follow_row, data,
				fields, new int[] { R.id.txtTeamName});

		lstTeams.setAdapter(dataSource);

		lstTeams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the cursor before the database behind it; both were opened in onCreate.
		dataSource.getCursor().close();
		database.close();
	}

}
