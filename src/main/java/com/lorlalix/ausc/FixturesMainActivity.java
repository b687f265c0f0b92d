/*
 * Events screen with two action-bar tabs. onCreate styles the bar as the other screens do,
 * switches it to tab navigation, and adds a "Today" tab backed by FragToday and an "All Week" tab
 * backed by FragAllWeek. Each tab's listener swaps its single fragment instance into the content
 * area when the tab is selected. Adding the first tab selects it, so Today shows first. Up closes
 * the screen.
 */
package com.lorlalix.ausc;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * Events: a "Today" tab with today's events and an "All Week" tab with the days of the games.
 */
public class FixturesMainActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		getSupportActionBar().addTab(getSupportActionBar().newTab().setText("Today")
				.setTabListener(new TabListener(new FragToday())));
		getSupportActionBar().addTab(getSupportActionBar().newTab().setText("All Week")
				.setTabListener(new TabListener(new FragAllWeek())));
	}

	/**
	 * Shows its tab's fragment in the content area while the tab is selected.
	 */
	private static class TabListener implements ActionBar.TabListener {
		/**
		 * Created once in onCreate and reused on every selection of its tab, moving in and out of
		 * android.R.id.content.
		 */
		private final Fragment fragment;

		TabListener(Fragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			// replace also removes whatever the other tab showed; the action bar commits ft itself
			// after this callback, so nothing is committed here.
			ft.replace(android.R.id.content, fragment);
		}

		/**
		 * Nothing to undo: the next tab's replace removes this fragment.
		 */
		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}

		/**
		 * Reselecting keeps the fragment already on screen.
		 */
		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
