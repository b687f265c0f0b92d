/*
 * Shows a fade-in on the splash text and, when it ends, opens HomeActivity if the first
 * tblSettings row has a "run" value containing "1", or WelcomeActivity if it does not.
 * isRegistered reads that flag through a fresh DataBaseHelper. If the read fails, it falls back to
 * initDatabase, which asks the helper to create and copy the database. Each method stores its
 * handle in the shared database field and closes it before returning.
 */
package com.lorlalix.ausc;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.io.IOException;

public class SplashActivity extends Activity {

	private SQLiteDatabase database;
	/**
	 * Projection for tblSettings queries; only "run" is read by name.
	 */
	private static final String[] fields = {"run", "_id"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		TextView logo2 = (TextView) findViewById(R.id.textView1);
		final Animation fade2 = AnimationUtils.loadAnimation(this,
				R.anim.fade_in2);
		logo2.startAnimation(fade2);
		// Navigation waits for the fade to finish, and both branches call finish() so Back does
		// not return to the splash.
		fade2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (isRegistered()) {
					startActivity(new Intent(SplashActivity.this,
							HomeActivity.class));
					finish();
				} else {
					startActivity(new Intent(SplashActivity.this,
							WelcomeActivity.class));
					finish();
				}
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		TextView logo2 = (TextView) findViewById(R.id.textView1);
		logo2.clearAnimation();

	}

	/**
	 * Adds a new row rather than updating one; isRegistered looks only at position 0, so the flag
	 * counts only when it is the first row.
	 */
	public void markAsRun() {

		ContentValues insertValues = new ContentValues();
		insertValues.put("run", "1");
		DataBaseHelper helper = new DataBaseHelper(this);
		database = helper.getReadableDatabase();
		database.insert("tblSettings", null, insertValues);
		database.close();

	}

	/**
	 * The database is opened before createDataBase and copyDataBase run. If either throws,
	 * copyDataBase is retried once on its own, and a second failure is only printed.
	 */
	public void initDatabase(Context context) throws IOException {
		DataBaseHelper helper = new DataBaseHelper(context);
		database = helper.getReadableDatabase();
		try {
			helper.createDataBase(context);
			helper.copyDataBase();
		} catch (Exception ex) {
			try {
				helper.copyDataBase();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		database.close();
	}

	/**
	 * Returns true only when the first row's "run" text contains "1", for example "1" or "10";
	 * every failure path leaves it false.
	 */
	public boolean isRegistered() {

		boolean regd = false;
		try {
			DataBaseHelper helper = new DataBaseHelper(this);
			database = helper.getReadableDatabase();

			Cursor c = database.query("tblSettings", fields, null, null,
					null, null, null);
			// On an empty table, moveToPosition returns false and getString then throws, as does
			// contains on a null value; either one drops into the catch and triggers initDatabase.
			c.moveToPosition(0);

			if ((c.getString(c.getColumnIndex("run")))
					.contains("1")) {
				regd = true;
			} else {
				regd = false;
			}

			c.close();
			database.close();
		} catch (Exception ex) {

			try {
				ex.printStackTrace();
				// When recovery succeeds, regd stays false, so this launch goes to the welcome
				// screen.
				this.initDatabase(this);
			} catch (Exception e) {

				// Reached only when initDatabase throws: the database is copied again and the
				// first row re-read, and any read error leaves regd false.
				DataBaseHelper helper = new DataBaseHelper(this);
				try {
					helper.copyDataBase();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				Cursor c = database.query("tblSettings", fields, null, null,
						null, null, null);
				try {
					c.moveToPosition(0);

					if ((c.getString(c.getColumnIndex("run")))
							.contains("1")) {
						regd = true;
					} else {
						regd = false;
					}
					c.close();
				} catch (Exception we) {
				}
				c.close();
				database.close();
			}
		}

		return regd;
	}
}
