/*
 * Tests the registration path. Okay on the registration screen stores run = 1 in tblSettings and
 * opens Follow. Follow lists tblTeams sorted by name, and its Okay opens Home.
 */
package com.lorlalix.ausc;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;

public class RegistrationTest extends AppHarness {

	@Test
	public void registrationOkayRecordsTheRunAndOpensFollow() {
		install();
		open(RegistrationActivity.class).findViewById(R.id.cmdOkay).performClick();
		openStarted(FollowActivity.class);

		Cursor settings = database().rawQuery("SELECT run FROM tblSettings", null);
		// The settings table holds a single row here, so the first row is the one Okay wrote.
		settings.moveToFirst();
		assertEquals("1", settings.getString(0));
		settings.close();
	}

	@Test
	public void followListsTheTeamsByNameAndOkayOpensHome() {
		install();
		SQLiteDatabase db = database();
		// Inserted out of order, so the alphabetical list below must come from the screen's own
		// query rather than from insertion order.
		for (String team : new String[] { "Zebras", "Antelopes", "Lions" }) {
			db.execSQL("INSERT INTO tblTeams (team_name) VALUES (?)", new Object[] { team });
		}

		FollowActivity follow = open(FollowActivity.class);
		ListView teams = (ListView) follow.findViewById(R.id.lstTeams);
		assertEquals(Arrays.asList("Antelopes", "Lions", "Zebras"), column(teams, R.id.txtTeamName));

		follow.findViewById(R.id.cmdOkay).performClick();
		openStarted(HomeActivity.class);
	}
}
