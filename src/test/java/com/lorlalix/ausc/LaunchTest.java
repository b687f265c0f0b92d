/*
 * Tests where the splash screen leads. A first launch installs the database and opens Welcome with
 * no run recorded. Okay on Welcome records the run, so a later launch goes to Home. markAsRun sets
 * what isRegistered reads. Each launch idles 3 s for the splash fade before its next screen
 * starts.
 */
package com.lorlalix.ausc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;

public class LaunchTest extends AppHarness {

	@Test
	public void aFirstLaunchInstallsTheDatabaseAndOpensWelcomeWhenTheFadeEnds() {
		SplashActivity splash = open(SplashActivity.class);
		idle(3000);
		openStarted(WelcomeActivity.class);
		assertTrue(splash.isFinishing());
		Cursor settings = database().rawQuery("SELECT * FROM tblSettings", null);
		// The installed asset has no settings row, so no run is recorded yet.
		assertEquals(0, settings.getCount());
		settings.close();
	}

	@Test
	public void welcomeOkayRecordsTheRunSoTheNextLaunchGoesHome() {
		install();
		WelcomeActivity welcome = open(WelcomeActivity.class);
		welcome.findViewById(R.id.cmdOkay).performClick();
		openStarted(HomeActivity.class);
		assertTrue(welcome.isFinishing());

		open(SplashActivity.class);
		idle(3000);
		// This second launch goes to Home only because Okay stored the run.
		openStarted(HomeActivity.class);
	}

	@Test
	public void markAsRunRecordsTheRun() {
		install();
		SplashActivity splash = open(SplashActivity.class);
		splash.markAsRun();
		assertTrue(splash.isRegistered());
	}

	@Test
	public void aLaunchBeforeOkayShowsWelcomeAgain() {
		install();
		open(SplashActivity.class);
		idle(3000);
		// install alone has run and Okay was never pressed, so Welcome shows again.
		openStarted(WelcomeActivity.class);
	}
}
