/*
 * Shows the general information screen, where tapping the image opens a map at a fixed location.
 * onCreate styles the action bar the same way as the other screens and attaches the click handler;
 * the home icon finishes the activity.
 */
package com.lorlalix.ausc;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class InformationActivity extends SherlockActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_info_general);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);
		
		ImageView imgLocation = (ImageView) findViewById(R.id.imageView1);
		imgLocation.setClickable(true);
		imgLocation.setOnClickListener(new View.OnClickListener()
		{
	     public void onClick(View v) 
	     {
	    	 try
        	 {
	    		//Launch Maps here
	    		 Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
	    				  Uri.parse("geo:-20.144900, 28.529111?q=-20.144900, 28.529111 (White City Stadium)"));
        		 // Naming the component ties the intent to that one maps app. If the app is
        		 // absent, startActivity throws ActivityNotFoundException, and the catch turns it
        		 // into a toast.
        		 intent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
        		 startActivity(intent);
        	 }
			catch(Exception e)
		    {
				Toast toast = Toast.makeText(InformationActivity.this, "You need Google Maps to view the full map and get directions.", Toast.LENGTH_SHORT);
 				toast.show();
		    }
	    	 
 			
		
	  }
	    });
	}

	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean returnValue = false;
		
		// handle item selection
					switch (item.getItemId()) 
					{
						// Home closes this screen and returns to whichever activity started it.
						case android.R.id.home: 
							finish();
							returnValue = true;
							break;
							
						default:
							returnValue = super.onOptionsItemSelected(item);
							break;
					}
			return returnValue;
	}
}
