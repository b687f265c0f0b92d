/*
 * Shows a fixed list of eight sports, and tapping one opens TeamViewActivity with that row's text
 * as "theSport". Meanwhile, onCreate starts GetPeopleTask, which calls the GetPeople SOAP service
 * in the background. Back on the UI thread, the task splits each returned record on ";" and writes
 * it into tblPeople, which TeamViewActivity reads. resultValue is the state shared between the two
 * task phases: doInBackground sets it and onPostExecute reads it. A result of "1" marks success
 * and null marks failure.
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
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class TeamsMainActivity extends SherlockListActivity { 
	private SQLiteDatabase database;
	private static final String[] fields = {"event", "medal"};
	
	/**
	 * SOAPAction sent with every call; METHOD_NAME names the request element.
	 */
	String Reg_SOAP_ACTION = "http://tempuri.org/GetPeople";
	String METHOD_NAME = "GetPeople";
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background write
	 * visible to onPostExecute.
	 */
	SoapObject resultValue;
	
	private CursorAdapter dataSource;

	Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_teams);

		// This sets the actionbar to the top_bar background
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		
		ConnProperties conProp = new ConnProperties();
		GetPeopleTask task = new GetPeopleTask();
		// The task runs while the list is being built, so the sports appear before the download
		// finishes. doInBackground ignores the parameter passed here.
		task.execute(conProp.WebResponse);

		ListView lv = getListView();

		// Upper-case names match the sport values stored in tblPeople and queried by
		// TeamViewActivity.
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
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The sport is read from the tapped row's text, so the extra always equals the
				// displayed label.
				TextView txtSport = (TextView) view.findViewById(R.id.txtEvent);
				String theSport = txtSport.getText().toString();

				Intent i = new Intent(TeamsMainActivity.this,
						TeamViewActivity.class);
				i.putExtra("theSport", theSport);
				startActivity(i);
			}
		});
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal;
		switch(item.getItemId()){
		case android.R.id.home:
			finish();
			retVal = true;
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}

		return retVal;
	}
	
	public class GetPeopleTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			ConnProperties conProp = new ConnProperties();

			SoapObject request = new SoapObject(conProp.NAMESPACE, METHOD_NAME);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			envelope.setOutputSoapObject(request);
			envelope.dotNet = true;
			try {
				HttpTransportSE androidHttpTransport = new HttpTransportSE(conProp.URL, 100000);
				androidHttpTransport.call(Reg_SOAP_ACTION, envelope);
				resultValue = (SoapObject) envelope.getResponse();
				result = "1";
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// A null result makes contains throw, which the outer catch turns into the
				// connection-error toast.
				if (result.contains("1")) { 
					String[] coList = new String[resultValue.getPropertyCount()];
					// Parsing each ;-separated record
					for (int i = 0; i < resultValue.getPropertyCount(); i++) {
						coList[i] = resultValue.getPropertyAsString(i);
						String[] resultItems = coList[i].split(";");
						String id = resultItems[0];
						String theName = resultItems[1];
						String gender = (resultItems[2]).toUpperCase().trim();
						String sport = (resultItems[3]).toUpperCase().trim();
						String type = resultItems[4]; 
						try {

							// Any exception from a single insert is swallowed, so the loop moves
							// on to the next record.
							insertToDB(id, theName, gender, sport, type);
						}catch (Exception e){}
 
					}

				} else if (result.contains("3")) {
					CharSequence text = "An error occured at the server, please try again.";
					int duration = Toast.LENGTH_LONG;
					Toast toast = Toast.makeText(TeamsMainActivity.this, text, duration);
					toast.show();
				}
				Log.i("Connection", result);
			} catch (Exception ex) {
				ex.printStackTrace();
				CharSequence text = "Error connecting to the server, please try again.";
				int duration = Toast.LENGTH_LONG;
				Toast toast = Toast.makeText(TeamsMainActivity.this, text, duration);
				toast.show();
			}
		}

		/**
		 * Runs on the UI thread, since onPostExecute calls it, and opens and closes the database
		 * once per record. Any exception from opening the database is discarded.
		 */
		public void insertToDB(String id, String theName, String gender, String sport, String type) {
			
			ContentValues insertValues = new ContentValues();
			insertValues.put("_id", id);
			insertValues.put("theName", theName);
			insertValues.put("gender", gender);
			// The caller has already upper-cased sport, so this leaves it unchanged.
			insertValues.put("sport", sport.toUpperCase());
			insertValues.put("type", type);

			try {
				DataBaseHelper helper = new DataBaseHelper(
						TeamsMainActivity.this);
				// A row already stored under the same _id is replaced. SQLiteDatabase.replace
				// reports any other failure by returning -1, not by throwing, so such rows are
				// dropped without notice.
				database = helper.getReadableDatabase();
				database.replace("tblPeople", null, insertValues);
				database.close();
			} catch (Exception exception) {
			}
			
		}

	}

}
