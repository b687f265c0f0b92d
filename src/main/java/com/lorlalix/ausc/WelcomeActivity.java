/*
 * First-run screen: pressing Okay writes a "run" flag of "1" into tblSettings, then opens
 * HomeActivity and finishes. SplashActivity reads that flag on later launches to skip this screen.
 */
package com.lorlalix.ausc;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class WelcomeActivity extends SherlockActivity {

	private SQLiteDatabase database;
	private static final String[] fields = {"run", "_id"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// This sets the actionbar to the top_bar background
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		Button cmdOkay = (Button) findViewById(R.id.cmdOkay);
		cmdOkay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Writing the flag first means the row exists before the home screen opens.
				markAsRun();
				startActivity(new Intent(WelcomeActivity.this,
						HomeActivity.class));
				finish();
			}
		});

	}

	/**
	 * Inserts a new row on every call instead of updating one. SQLiteDatabase.insert returns -1 on
	 * failure rather than throwing, so a failed write goes unnoticed here.
	 */
	public void markAsRun() {

		ContentValues insertValues = new ContentValues();
		insertValues.put("run", "1");
		DataBaseHelper helper = new DataBaseHelper(this);
		database = helper.getReadableDatabase();
		database.insert("tblSettings", null, insertValues);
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
