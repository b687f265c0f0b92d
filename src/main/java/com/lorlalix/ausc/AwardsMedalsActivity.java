/*
 * Fetches medal records from a SOAP service, saves them in the local tblMedalsWon table and lists
 * every row of that table with a count. GetMedalsTask calls the service on a worker thread and
 * leaves the reply in resultValue. onPostExecute then runs on the UI thread, parses the reply,
 * stores rows through insertToDB and queries the table. The cursor and database behind the list
 * stay open until onDestroy.
 */
package com.lorlalix.ausc;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.CursorAdapter;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AwardsMedalsActivity extends SherlockActivity {

	private SQLiteDatabase database;
	private CursorAdapter dataSource;
	private static final String[] fields = { "event", "medal"};

	Intent intent;

	/**
	 * Sent as the SOAPAction header for the GetMedals call, so it must be kept in step with
	 * ConnProperties.NAMESPACE and METHOD_NAME.
	 */
	String Reg_SOAP_ACTION = "http://tempuri.org/GetMedals";

	String METHOD_NAME = "GetMedals";

	/**
	 * Written by doInBackground and read by onPostExecute; AsyncTask runs the latter only after
	 * the former completes, so the reply is in place when parsed.
	 */
	SoapObject resultValue;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_awards_medals);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setIcon(R.drawable.ic_launcher);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.top_bar);
		getSupportActionBar().setBackgroundDrawable(bg);

		ConnProperties conProp = new ConnProperties();
		
		GetMedalsTask task = new GetMedalsTask();
		task.execute(conProp.WebResponse);
		
	}
	
	
	public class GetMedalsTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			
			// Stays null when any step of the call throws, which onPostExecute treats as a
			// connection failure; "1" marks success.
			String result = null;
			
			ConnProperties conProp =  new ConnProperties();

			SoapObject request = new SoapObject(conProp.NAMESPACE, METHOD_NAME);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			envelope.setOutputSoapObject(request);
			// Makes ksoap2 encode the request in the style that .NET ASMX services expect.
			envelope.dotNet = true;

			try {
				// The timeout is in milliseconds, so 100000 gives the call 100 seconds before it
				// fails into the catch below.
				final HttpTransportSE androidHttpTransport = new HttpTransportSE(
						conProp.URL, 100000);

				androidHttpTransport.call(Reg_SOAP_ACTION, envelope);
				// If the reply is not a complex object the cast throws, result stays null and the
				// user sees the connection error.
				resultValue = (SoapObject) envelope.getResponse();

				result = "1";

			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return result;
		}
		
		
		@Override
		protected void onPostExecute(String result) {
			TextView txtMedalCount = (TextView) findViewById(R.id.textView1);
			try {

				// A null result makes contains throw, so a failed call lands in the outer catch
				// and shows the connection-error toast.
				if (result.contains("1")) {

					String[] coList = new String[resultValue.getPropertyCount()];
					
					// Each property is a ';'-separated record: id;medal;athlete;position;discipline;event
					for (int i = 0; i < resultValue.getPropertyCount(); i++) {
						
						coList[i] = resultValue.getPropertyAsString(i);
						// Six fields are needed: "7;Gold;x y;1;swimming;50m" yields id "7" and
						// athlete "X Y". split drops trailing empty strings, so a record ending in
						// ";" has too few parts, and the index error ends the loop in the outer
						// catch.
						String[] resultItems = coList[i].split(";");
						
						String id = resultItems[0];
						String medal = resultItems[1];
						String athlete = resultItems[2].toUpperCase();
						String position = resultItems[3];
						String discipline = resultItems[4];
						String event = resultItems[5];
						
						try {
							insertToDB(id, medal, athlete, position, discipline, event);
						} catch (Exception e) {}
					}
					
					DataBaseHelper helper = new DataBaseHelper(AwardsMedalsActivity.this);
					// Reassigns the field to the database behind this cursor, which is the handle
					// onDestroy closes; insertToDB has already closed its own.
					database = helper.getReadableDatabase();
					Cursor data = database.rawQuery("SELECT * FROM tblMedalsWon", null);

					dataSource = new SpecialAdapterMedals(AwardsMedalsActivity.this,
							R.layout.medals_row, data, fields, new int[] { R.id.txtEvent, R.id.txtResult});
					
					// Counts every row in the table, including rows stored by earlier downloads,
					// not just the records in this reply.
					int medalCount = data.getCount();
					
					ListView lstTeams = (ListView) findViewById(R.id.lstTeams);

					lstTeams.setAdapter(dataSource);

					lstTeams.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {}
					});
					
					txtMedalCount.setText(String.valueOf(medalCount));
					Toast.makeText(AwardsMedalsActivity.this, "Results are up to date.", Toast.LENGTH_LONG).show();

				} else if (result.contains("3")) {
					Toast.makeText(AwardsMedalsActivity.this,
							"An error occured at the server, please try again.", Toast.LENGTH_LONG)
							.show();
				}

				Log.i("Connection", result);

			} catch (Exception e) {
				e.printStackTrace();

				Toast.makeText(AwardsMedalsActivity.this,
						"Error connecting to the server, please try again.", Toast.LENGTH_LONG).show();
			}
		}
		
		/**
		 * Stores one record with replace, so when _id is the table's key a repeated record
		 * overwrites its old row instead of adding one. Each call opens and closes its own
		 * database.
		 */
		public void insertToDB(String id, String medal, String athlete, String position, String discipline, String event) {

			ContentValues values = new ContentValues();

			values.put("_id", id);
			values.put("medal", medal);
			values.put("athlete", athlete);
			values.put("position", position);
			values.put("discipline", discipline.toUpperCase());
			values.put("event", event);

			try {
				
				DataBaseHelper helper = new DataBaseHelper(AwardsMedalsActivity.this);
				database = helper.getReadableDatabase();
				database.replace("tblMedalsWon", null, values);
				database.close();
				
			} catch (Exception e) {}
		
		}
		
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The list is there only once a download has succeeded.
		if (dataSource != null) {
			dataSource.getCursor().close();
			database.close();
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
