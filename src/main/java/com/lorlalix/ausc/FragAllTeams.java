/*
 * A list fragment that shows every team in tblTeams in alphabetical order. onActivityCreated opens
 * the database and a cursor and gives the list a SpecialAdapterTeams over them. onDestroyView
 * closes both, so the pair lives as long as the fragment's view.
 */
package com.lorlalix.ausc;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

public class FragAllTeams extends SherlockListFragment {

	public static final String EXTRA_TITLE = "title";

	private SQLiteDatabase database;
	private CursorAdapter dataSource;
	private static final String[] fields = { "team_name", "_id" };
	Intent i;

	/**
	 * Builds an arguments bundle that holds the title under EXTRA_TITLE, for whoever creates this
	 * fragment.
	 */
	public static Bundle createBundle(String title) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_TITLE, title);
		return bundle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// ListFragment's getListView needs this layout to hold a ListView with id
		// android.R.id.list.
		return inflater.inflate(R.layout.frag_teams, container, false);

	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		ListView lstTeams = getListView();

		DataBaseHelper helper = new DataBaseHelper(getActivity());
		database = helper.getReadableDatabase();

		// SELECT * keeps _id, which CursorAdapter needs in its cursor.
		Cursor data = database.rawQuery(
				"SELECT * FROM tblTeams ORDER BY team_name ASC", null);

		dataSource = new SpecialAdapterTeams(getActivity(), R.layout.team_row, data,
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
	public void onDestroyView() {
		super.onDestroyView();
		dataSource.getCursor().close();
		database.close();
	}

	private String unescape(String description) {
		return description.replaceAll("\\\\n", "\\\n");
	}

}
