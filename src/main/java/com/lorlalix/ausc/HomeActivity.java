/*
 * Hosts the home screen: a sliding side menu plus today's events. onCreate sets up the menu
 * layout, the action bar and a seven-row menu list whose row positions start the other activities.
 * onPostCreate toggles the menu one second after creation, and the home icon also toggles it. Each
 * onResume queries tblEvents for today's dd/MM/yy date and binds the results; onPause closes the
 * cursor and database that query opened.
 */
package com.lorlalix.ausc;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.view.MenuItem;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HomeActivity extends SlidingActivity
{
	private SQLiteDatabase database;
	private CursorAdapter dataSource;
	/**
	 * The single column bound to the txtEvent view in each event row.
	 */
	private static final String [] fields = {"event"};

	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		//Sets up the Sliding Menu
		setContentView(R.layout.activity_home);
		setBehindContentView(R.layout.main_menu);
		SlidingMenu sm = getSlidingMenu();
		// Sets how much of the main content stays visible beside the open menu.
		sm.setBehindOffset(200);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The cast requires top_bar to be a bitmap resource; any other drawable type would throw
		// ClassCastException here.
		BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);
		ListView lv = (ListView) findViewById(R.id.lView);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			  @Override
			  public void onItemClick(AdapterView<?> parent, final View view,
			      int position, long id)
			  {
				  // Positions follow the order of the labels added below. Position 0 (Home) only
				  // opens or closes the menu instead of starting an activity.
				  switch (position) {
				    case 0:
				    	toggle();
				        break;
				    case 1:
				        startActivity(new Intent(HomeActivity.this, FixturesMainActivity.class));
				        break;
				    case 2:
				        startActivity(new Intent(HomeActivity.this, ResultsActivity.class));
				        break;
				    case 3:
				    	startActivity(new Intent(HomeActivity.this, AwardsMedalsActivity.class));
				        break;
				    case 4:
				        startActivity(new Intent(HomeActivity.this, TeamsMainActivity.class));
				        break;
				    case 5:
				        startActivity(new Intent(HomeActivity.this, InformationActivity.class));
				        break;
				    case 6:
				        startActivity(new Intent(HomeActivity.this, AboutActivity.class));
				        break;
			   	  }
			  }
		});	
		
	    // Changing this order changes which activity each row opens, so it must stay in step with
	    // the switch above.
	    ArrayList<String> your_array_list = new ArrayList<String>();
	    your_array_list.add("Home");
	    your_array_list.add("Events");
	    your_array_list.add("Results");
	    your_array_list.add("Awards and Medals");
	    your_array_list.add("Team Members");
	    your_array_list.add("Information");
	    your_array_list.add("About App");
	    
		
		SpecialAdapterM arrayAdapter = new SpecialAdapterM(this, android.R.layout.simple_list_item_1, your_array_list);
		lv.setAdapter(arrayAdapter);
		
	}
	
	public void onResume() 
	{
		//Work out the date so that we can decide what events will show up
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
		Calendar cal = Calendar.getInstance();
		Date now = cal.getTime();
		String mTimeString = sdf.format(now);
		// The query runs again on every resume, so the list follows the current date.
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
		// Replaces each literal backslash-n pair with a newline character.
		return description.replaceAll("\\\\n", "\\\n");
	}
	
	private void displayDaysFixtures(String theDate)
	{
		//Set up items from database
				ListView lstTeams = (ListView) findViewById(R.id.lstTeams);
				Cursor data;
				DataBaseHelper helper = new DataBaseHelper(this);
			  	// Replaces the field with a new handle on each call; onPause closes this one.
			  	database = helper.getReadableDatabase();
			  	
				String queryString = "SELECT * FROM tblEvents WHERE actualDate = '" + theDate + "'";
			    data = database.rawQuery(queryString, null);
			  	
			  	// relNoMatch stays only when no event falls on the date.
			  	if (data.getCount() > 0)
			  	{
			  		RelativeLayout relNoResults = (RelativeLayout) findViewById(R.id.relNoMatch);
			  		relNoResults.setVisibility(View.GONE);
			  	}
				dataSource = new SpecialAdapterTeams
							(this, R.layout.eventrow, data, fields, new int[] { 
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
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) 
	{
		super.onPostCreate(savedInstanceState);
		// A Handler created here posts to the main thread's looper, so the menu toggle runs on the
		// UI thread after 1000 ms.
		new Handler().postDelayed(new Runnable() 
		{
			public void run() 
			{
				toggle();
			}
		}, 1000);
	}
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean returnValue = false;
		
		// handle item selection
					switch (item.getItemId()) 
					{
						// The home icon, enabled in onCreate, opens or closes the sliding menu
						// instead of navigating up.
						case android.R.id.home: 
							toggle();
							returnValue = true;
							break;
							
						default:
							returnValue = super.onOptionsItemSelected(item);
							break;
					}
			return returnValue;
	}
}
