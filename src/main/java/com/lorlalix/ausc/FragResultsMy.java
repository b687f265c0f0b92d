/*
 * Inflates the frag_resultsmy layout as this fragment's view and adds no behaviour beyond that;
 * the title bundle helper and newline unescaping are the same as in the other results fragments.
 */
package com.lorlalix.ausc;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;

public class FragResultsMy extends SherlockFragment
{
	public static final String EXTRA_TITLE = "title";
	private SQLiteDatabase database;
	private static final String [] fields = {"time","event","subcaption","_id"};
	Intent i;
	public static Bundle createBundle(String title)
	{
		Bundle b = new Bundle();
		b.putString(EXTRA_TITLE, title);
		return b;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle saved)
	{
		return inflater.inflate(R.layout.frag_resultsmy, group, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * Replaces each literal backslash followed by n with a newline character.
	 */
	private String unescape(String description)
	{
		return description.replaceAll("\\\\n", "\\\n");
	}
}
