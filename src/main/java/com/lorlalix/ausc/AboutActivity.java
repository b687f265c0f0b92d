/*
 * Shows the app's information screen. onCreate gives the action bar the launcher icon, an Up arrow
 * and the top-bar background, then places a FragInfoApp in the content area. Up closes the screen.
 */
package com.lorlalix.ausc;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * About App: shows FragInfoApp.
 */
public class AboutActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		// Only on a fresh start: after a configuration change the fragment manager restores the
		// FragInfoApp it already holds, and adding another would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new FragInfoApp()).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			// Closes this screen, so the one beneath it in the back stack shows again.
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
