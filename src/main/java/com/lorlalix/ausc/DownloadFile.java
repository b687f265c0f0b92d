/*
 * Downloads a database file on a worker thread and writes it over the app's local database file at
 * DB_PATH + DB_NAME. Opening the FileOutputStream truncates the old file before copying, and
 * try-with-resources closes both streams even when the copy throws. Errors are only logged and the
 * result is always null, so callers get no signal of success.
 */
package com.lorlalix.ausc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

class DownloadFile extends AsyncTask<String, Integer, String> {

	private static String DB_PATH = "/data/data/com.lorlalix.ausc/databases/";

	private static String DB_NAME = "ausc.db";
	private SQLiteDatabase db;
	private SQLiteDatabase mydatabase;

	private Context mcontext;

	public DownloadFile(Context context) {
		mcontext = context;
	}

	@Override
	protected String doInBackground(String... sUrl) {
		try {
			URL url = new URL("https://files.example/downloads/ss_ql.db");
			URLConnection connection = url.openConnection();

			connection.connect();

			// The downloaded file replaces the app's local database
			String outFileName = DB_PATH + DB_NAME;

			try (InputStream input = connection.getInputStream();
					FileOutputStream output = new FileOutputStream(outFileName)) {
				IOUtils.copy(input, output);
				output.flush();
			}
		} catch (Exception e) {
			Log.e("Download Error", e.getMessage());
		}
		return null;
	}

}
