/*
 * Shows the static frag_info_app layout. onActivityCreated opens the helper's readable database
 * and closes it straight away, so nothing is read and no handle is left open when the method
 * returns.
 */
package com.lorlalix.ausc;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

public class FragInfoApp extends SherlockFragment {

	public static final String EXTRA_TITLE = "title";

	private SQLiteDatabase database;
	private static final String[] fields = { "time", "event", "subcaption",
			"_id" };
	Intent i;

	/**
	 * Builds an arguments bundle with the title stored under EXTRA_TITLE.
	 */
	public static Bundle createBundle(String title) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_TITLE, title);
		return bundle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without attaching it to container, because the fragment manager
		// adds the returned view to the parent itself.
		return inflater.inflate(R.layout.frag_info_app, container, false);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Context context = getActivity();

		DataBaseHelper helper = new DataBaseHelper(context);
		database = helper.getReadableDatabase();
		database.close();

	}

	private String unescape(String description) {
		return description.replaceAll("\\\\n", "\\\n");
	}

}
