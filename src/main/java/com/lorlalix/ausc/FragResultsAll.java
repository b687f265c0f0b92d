/*
 * Shows a fixed list of the weekdays Monday to Saturday and opens ResultsViewActivity for the day
 * that is tapped. onCreateView inflates the layout. onActivityCreated then looks the list up in
 * the activity's view tree, fills it through SpecialAdapterDays and attaches a click handler that
 * turns the row position into an upper-case day name, sent as the "day" extra.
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

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

public class FragResultsAll extends SherlockFragment
{
	public static final String EXTRA_TITLE = "title";
	private SQLiteDatabase database;
	private static final String [] fields = {"time","event","subcaption","_id"};
	Intent i;
	/**
	 * Wraps the title in a new Bundle under the EXTRA_TITLE key.
	 */
	public static Bundle createBundle(String title)
	{
		Bundle b = new Bundle();
		b.putString(EXTRA_TITLE, title);
		return b;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle saved)
	{
		return inflater.inflate(R.layout.frag_resultsall, group, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		//Set up the list of days
		ListView lv = (ListView) getActivity().findViewById(R.id.lstTeams);
		
	    // The order here fixes the positions the click handler maps to day names, so reordering
	    // rows means changing both places.
	    ArrayList<String> your_array_list = new ArrayList<String>();
	    your_array_list.add("Monday");
	    your_array_list.add("Tuesday");
	    your_array_list.add("Wednesday");
	    your_array_list.add("Thursday");
	    your_array_list.add("Friday");
	    your_array_list.add("Saturday");
	    
		SpecialAdapterDays arrayAdapter = new SpecialAdapterDays(getActivity(), android.R.layout.simple_list_item_1, your_array_list);
		lv.setAdapter(arrayAdapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			 // Kept between clicks, so a position outside 0 to 5 resends the last day chosen, or
			 // an empty string if no valid row has been tapped yet.
			 String day = "";
			  @Override
			  public void onItemClick(AdapterView<?> parent, final View view,
			      int position, long id)
			  {
				  if (position==0)
					  day = "MONDAY";
				  if (position==1)
					  day = "TUESDAY";
				  if (position==2)
					  day = "WEDNESDAY";
				  if (position==3)
					  day = "THURSDAY";
				  if (position==4)
					  day = "FRIDAY";
				  if (position==5)
					  day = "SATURDAY";
				  Intent intent = new Intent(getActivity(), ResultsViewActivity.class);
				  intent.putExtra("day", day);
				  startActivity(intent);
			  }
		});	
		
	}
	/**
	 * Turns each two-character backslash-n sequence into a real newline character.
	 */
	private String unescape(String description)
	{
		return description.replaceAll("\\\\n", "\\\n");
	}
}
