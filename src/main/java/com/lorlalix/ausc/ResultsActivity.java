/*
 * Lists eight disciplines and, when the activity is created and on each refresh menu press,
 * downloads results from a SOAP service on a background task, then stores each returned row in
 * tblResults. GetResultsTask.doInBackground fills the shared resultValue field and returns "1" on
 * success or null on failure. onPostExecute then runs on the UI thread, splits each property into
 * columns and calls insertToDB once per row. Tapping a discipline opens ResultsViewActivity with
 * the row's text as the "theSport" extra, which that screen matches against the stored discipline
 * column.
 */
package com.lorlalix.ausc;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ResultsActivity extends SherlockListActivity {

	private SQLiteDatabase database;
	private SQLiteDatabase database2;
	/**
	 * Sent as the SOAPAction header with the call; METHOD_NAME below is the operation element
	 * built into the request.
	 */
	String Reg_SOAP_ACTION = "http://tempuri.org/GetResults";
	String METHOD_NAME = "GetResults";
	String PhoneCombo;
	/**
	 * Written by doInBackground on the worker thread and read by onPostExecute, so it holds the
	 * response of whichever task last succeeded.
	 */
	SoapObject resultValue;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frag_resultsall);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		ListView lv = getListView();
		// These names are upper case to match the discipline values, which onPostExecute
		// upper-cases before storing; a lower-case entry here would find no rows on the results
		// screen.
		ArrayList<String> your_array_list = new ArrayList<String>();
		your_array_list.add("ATHLETICS");
		your_array_list.add("BASKETBALL");
		your_array_list.add("BOXING");
		your_array_list.add("FOOTBALL");
		your_array_list.add("JUDO");
		your_array_list.add("NETBALL");
		your_array_list.add("SWIMMING");
		your_array_list.add("TENNIS");

		SpecialAdapterDisciplines arrayAdapter = new SpecialAdapterDisciplines(
				this, R.layout.eventrow, your_array_list);
		lv.setAdapter(arrayAdapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				TextView txtSport = (TextView) view
						.findViewById(R.id.txtEvent);

				// The label text, not the position, is what travels to the next screen, so it must
				// equal a stored discipline exactly.
				String theSport = txtSport.getText().toString();

				Intent i = new Intent(ResultsActivity.this,
						ResultsViewActivity.class);

				i.putExtra("theSport", theSport);

				startActivity(i);
			}
		});
		
		ConnProperties conProp = new ConnProperties();
		
	    GetResultsTask task = new GetResultsTask();
	    // The downloaded rows go to the database, not to this list, so the list needs no refresh
	    // when the task ends.
	    task.execute(new String[] { conProp.WebResponse });
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	
	  @Override
	  public boolean onCreateOptionsMenu(Menu menu) {
	        getSupportMenuInflater().inflate(R.menu.results, menu);
	        return super.onCreateOptionsMenu(menu);

	    }
	  
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item){
		  if (item.getItemId() == R.id.menu_refresh) 
		  {
			  Toast toast = Toast.makeText(ResultsActivity.this,
					    "Updating scores...", Toast.LENGTH_LONG);
					  toast.show();
				// Each press starts a new task; replace keyed on the server id keeps repeated
				// downloads from adding duplicate rows.
				ConnProperties conProp = new ConnProperties();
				
			    GetResultsTask task = new GetResultsTask();
			    task.execute(new String[] { conProp.WebResponse });
		  }
			// The Home/Up button closes this activity
			if (item.getItemId() == android.R.id.home) {
				finish();
			}
	        
		  // Both handled items still fall through to the superclass result.
		  return super.onOptionsItemSelected(item);
	  }

	  public class GetResultsTask extends AsyncTask<String, String, String> {

			@Override
			protected String doInBackground(String... params) {
				String result = null;
				// Create request
		  		ConnProperties conProp = new ConnProperties();
				SoapObject request = new SoapObject(conProp.NAMESPACE, METHOD_NAME);	

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.setOutputSoapObject(request);
				// dotNet makes ksoap2 encode the request the way .NET ASMX services expect.
				envelope.dotNet = true;
				try {
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							conProp.URL, 100000);
					androidHttpTransport.call(Reg_SOAP_ACTION, envelope);
					resultValue = (SoapObject) envelope.getResponse();
					// "1" is the success marker that onPostExecute checks for; any exception in
					// the call leaves result null.
					result = "1";
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				try
				{
					// When the task failed, result is null, so contains throws and the catch below
					// shows the connection error toast; Log.i is then not reached.
					if (result.contains("1")) {
						// to add the responses to an array
						String[] coList = new String[resultValue.getPropertyCount()];
						for (int i = 0; i < resultValue.getPropertyCount(); i++) {

							coList[i] = resultValue.getPropertyAsString(i);
							// Each property must hold at least seven semicolon-separated fields in
							// the order id;event;discipline;result;score1;score2;other_team. For
							// example, "7;Final;netball;Won;21;15;Reds" stores _id 7 with
							// discipline "NETBALL". Because split drops trailing empty strings, a
							// row whose last fields are empty yields fewer than seven entries and
							// throws, which leads to the connection error toast; rows inserted
							// before it remain.
							String[] resultItems = coList[i].split(";");
							String id = resultItems[0];
							String event =resultItems[1];
							String discipline = resultItems[2].toUpperCase();
							String theresult = resultItems[3];
							String team_one_score = resultItems[4];
							String team_two_score = resultItems[5];
							String other_team = resultItems[6];
							
							insertToDB(id, event,discipline, theresult, team_one_score, team_two_score, other_team);
						}	
						
						Toast toast = Toast.makeText(ResultsActivity.this,
							    "Results are up to date.", Toast.LENGTH_LONG);
							  toast.show();
					}
					
					else if (result.contains("3")){
						Toast toast = Toast.makeText(ResultsActivity.this,
							    "An error occured at the server, please try again.", Toast.LENGTH_LONG);
							  toast.show();
						
					}
					
					Log.i("Connection", result);

				} catch(Exception e)
				{
					Toast toast = Toast.makeText(ResultsActivity.this,
						    "Error connecting to the server, please try again.", Toast.LENGTH_LONG);
						  toast.show();
	
					
				}
				
			}
			
	/**
	 * Writes one downloaded row, using the server id as _id, so that a row already stored under
	 * that id is replaced. It opens a new helper and closes the database on every call.
	 * SQLiteDatabase.replace returns -1 instead of throwing when a row is rejected, so a rejected
	 * row is skipped silently.
	 */
	public void insertToDB(String id, String event, String discipline, String theresult, String team_one_score, String team_two_score, String other_team) {

		ContentValues insertValues = new ContentValues();
		insertValues.put("_id", id);
		insertValues.put("event", event);
		insertValues.put("discipline", discipline);
		insertValues.put("result", theresult);
		insertValues.put("team_one_score", team_one_score);
		insertValues.put("team_two_score", team_two_score);
		insertValues.put("other_team", other_team);

		DataBaseHelper helper = new DataBaseHelper(ResultsActivity.this);

		// SQLiteOpenHelper normally returns a writable database here as well, which replace needs.
		database = helper.getReadableDatabase();
		database.replace("tblResults", null, insertValues);
		database.close();
		}
		}

}
