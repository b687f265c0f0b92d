/*
 * Gives the app its SQLite database. The constructor names ausc.db at version 1 with rollback
 * journaling. createDataBase opens the database once so that an empty file and its folder exist,
 * and copyDataBase then overwrites that file byte for byte from the asset of the same name.
 * onCreate and onUpgrade do nothing, so every table comes from the copied asset. createDataBase is
 * called first because the FileOutputStream in copyDataBase needs the folder to exist.
 */
package com.lorlalix.ausc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the app's database, ausc.db in the databases folder. The database itself ships as the
 * asset ausc.db, which copyDataBase installs over the file.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "ausc.db";

	private final Context myContext;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		myContext = context;
		// Rollback journal, not WAL: a connection still open when copyDataBase replaces the file
		// then has no write-ahead log that it could later write back into the copied database.
		setWriteAheadLoggingEnabled(false);
	}

	/**
	 * Creates the (empty) database, and its folder, so that it can be copied over.
	 */
	public void createDataBase(Context context) throws IOException {
		// Opening the database is what makes SQLiteOpenHelper create the databases folder and an
		// empty version-1 file.
		getReadableDatabase();
	}

	/**
	 * Copies assets/ausc.db over the database file and removes the journal files left beside it,
	 * which belong to the file that was there before.
	 */
	public void copyDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		OutputStream myOutput = new FileOutputStream(dbFile);
		try {
			// Copies in 1 KB chunks; read returns -1 at the end of the asset, which ends the > 0
			// loop.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		} finally {
			myOutput.close();
			myInput.close();
		}
		// Leftover ausc.db-journal, -wal or -shm files describe the replaced file, and SQLite
		// could apply them to the copy on the next open; delete simply returns false when a file
		// is absent.
		for (String journal : new String[] { "-journal", "-wal", "-shm" }) {
			new File(dbFile.getPath() + journal).delete();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
