/*
 * Shows the frag_info_general layout and makes its image open a map of a fixed location. Like
 * FragInfoApp, it opens the helper's database and closes it at once without reading. The click
 * handler builds a geo: view intent aimed at one specific maps activity.
 */
package com.lorlalix.ausc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;

public class FragInfoGeneral extends SherlockFragment {

	public static final String EXTRA_TITLE = "title";

	private SQLiteDatabase database;
	private static final String[] fields = { "time", "event", "subcaption",
			"_id" };
	Intent i;

	public static Bundle createBundle(String title) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_TITLE, title);
		return bundle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_info_general, container, false);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Context context = getActivity();

		DataBaseHelper helper = new DataBaseHelper(context);
		database = helper.getReadableDatabase();
		database.close();
		
	    // getView is non-null here because onCreateView has already returned the inflated layout.
	    ImageView imgLocation = (ImageView) getView().findViewById(R.id.imageView1);
	    imgLocation.setClickable(true);
	    imgLocation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 try {
					 Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
						     Uri.parse("geo:-20.144900, 28.529111?q=-20.144900, 28.529111 (White City Stadium)"));
					 // Setting the component sends the intent only to the Google Maps activity
					 // named here. Without that app, startActivity throws
					 // ActivityNotFoundException, which the catch turns into a toast telling the
					 // user they need it.
					 intent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
					 
						startActivity(intent);
					}catch(Exception e) {
				          Toast t = Toast.makeText(getActivity(),"You need Google Maps to view the full map and get directions.", Toast.LENGTH_SHORT);
				          t.show();
				      }
			}
		});

	}
}
