/*
 * Shows a one-time registration screen whose OK button records in tblSettings that the app has
 * been run, then moves on to FollowActivity. markAsRun inserts the row and closes the database
 * before the next activity starts.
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

public class RegistrationActivity extends SherlockActivity 
{

	private SQLiteDatabase database;
	private static final String[] fields = { "run", "_id" };
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);
		
		Button cmdOkay = (Button) findViewById(R.id.cmdOkay);
		
		cmdOkay.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// finish removes this screen from the back stack, so pressing Back from
				// FollowActivity does not return here.
				markAsRun();
				startActivity(new Intent(RegistrationActivity.this, FollowActivity.class));
            	finish();
			}
		});
		
	}
	
	public void markAsRun()
	{
		//Insert this setting into the database
  	  ContentValues insertValues = new ContentValues();
  	  // insert adds a row with only the run column set, stored as the text "1"; the other columns
  	  // take their defaults.
  	  insertValues.put("run","1");
  	  //Insert values into db
  	  DataBaseHelper helper = new DataBaseHelper(this);
  	  database = helper.getReadableDatabase();
  	  database.insert("tblSettings", null, insertValues); 
  	  database.close();
	}
}
