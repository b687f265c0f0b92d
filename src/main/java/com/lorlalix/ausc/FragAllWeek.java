/*
 * Shows a fixed list of ten dates through SpecialAdapterDays and opens DayFixtureActivity when one
 * is tapped. The values sent are not taken from the list itself. They are read back from the
 * tapped row's txtDate and row_title views, so whatever the adapter writes there becomes the query
 * key and the header text.
 */
package com.lorlalix.ausc;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

public class FragAllWeek extends SherlockFragment {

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
		return inflater.inflate(R.layout.frag_allweek, container, false);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Looks the list up in the whole activity's view tree rather than this fragment's view, so
		// the first view with id lstTeams in the activity gets the adapter.
		ListView lv = (ListView) getActivity().findViewById(R.id.lstTeams);

		ArrayList<String> your_array_list = new ArrayList<String>();
		// These strings reach DayFixtureActivity only through the text the adapter puts in
		// txtDate, which is then matched exactly against tblEvents.actualDate.
		your_array_list.add("05/12/14");
		your_array_list.add("06/12/14");
		your_array_list.add("07/12/14");

		your_array_list.add("08/12/14");
		your_array_list.add("09/12/14");
		your_array_list.add("10/12/14");
		your_array_list.add("11/12/14");
		your_array_list.add("12/12/14");
		your_array_list.add("13/12/14");
		your_array_list.add("14/12/14");

		SpecialAdapterDays arrayAdapter = new SpecialAdapterDays(getActivity(),
				android.R.layout.simple_list_item_1, your_array_list);

		lv.setAdapter(arrayAdapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Overwritten on every tap, so they only carry the current click's values into the
			// intent.
			String day = "";
			String dayOfWeek = "";

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				TextView txtDate = (TextView) view.findViewById(R.id.txtDate);
				TextView txtDay = (TextView) view.findViewById(R.id.row_title);

				day = txtDate.getText().toString();
				dayOfWeek = txtDay.getText().toString();

				Intent intent = new Intent(getActivity(),
						DayFixtureActivity.class);
				intent.putExtra("day", day);
				intent.putExtra("dayOfWeek", dayOfWeek);
				startActivity(intent);

			}
		});

	}

}
