/*
 * Tests the remaining screens against rows a test inserts into the installed database: Home's
 * today list and slide-in menu, with the screen each menu entry opens; the Events tabs and a day's
 * fixtures; the Information map's toast and geo intent; and About's fragment and Up button. Event
 * dates are stored as dd/MM/yy text, so TODAY is formatted the same way for today's events to be
 * found.
 */
package com.lorlalix.ausc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppHarness {

	/**
	 * Formatted once when the class loads, in the same dd/MM/yy form as the stored dates.
	 */
	private static final String TODAY = new SimpleDateFormat("dd/MM/yy").format(new Date());

	/**
	 * Each call opens a new helper and inserts one event row with its date text.
	 */
	private static void addEvent(String event, String date) {
		database().execSQL("INSERT INTO tblEvents (event, actualDate) VALUES (?, ?)",
				new Object[] { event, date });
	}

	@Test
	public void homeListsTodaysEventsAndItsMenuOpensEachScreen() throws Exception {
		install();
		addEvent("FOOTBALL", TODAY);
		// A row on another date, which today's list must leave out.
		addEvent("JUDO", "01/01/01");
		HomeActivity home = open(HomeActivity.class);
		assertEquals(Arrays.asList("FOOTBALL"), column((ListView) home.findViewById(R.id.lstTeams), R.id.txtEvent));

		ListView menu = (ListView) home.findViewById(R.id.lView);
		// The menu starts hidden and shows after one second of looper time; tapping a row hides it
		// and Up shows it again.
		assertFalse(menu.isShown());
		idle(1000);
		assertTrue(menu.isShown());
		tapRow(menu, 0);
		assertFalse(menu.isShown());
		shadowOf(home).clickMenuItem(android.R.id.home);
		assertTrue(menu.isShown());

		assertEquals(Arrays.asList("Home", "Events", "Results", "Awards and Medals", "Team Members",
				"Information", "About App"), column(menu, R.id.row_title));
		assertEquals(R.drawable.ic_home, icon(menu, 0, R.id.row_icon));
		assertEquals(R.drawable.ic_sponsors, icon(menu, 3, R.id.row_icon));
		List<String> opened = new ArrayList<String>();
		// Positions 1 to 6; position 0 is Home, the screen already open.
		for (int position = 1; position < 7; position++) {
			tapRow(menu, position);
			// Each tap only starts a screen, so its short class name is read from the started
			// intent.
			opened.add(nextStarted().getComponent().getShortClassName());
		}
		assertEquals(Arrays.asList(".FixturesMainActivity", ".ResultsActivity", ".AwardsMedalsActivity",
				".TeamsMainActivity", ".InformationActivity", ".AboutActivity"), opened);
	}

	@Test
	public void eventsShowTodayAndTheWeeksDaysEachWithItsEvents() throws Exception {
		install();
		addEvent("ATHLETICS", TODAY);
		// The All Week list below holds ten days starting on a Friday, so position 3 is Monday
		// 08/12/14, which holds SWIMMING and FOOTBALL.
		addEvent("SWIMMING", "08/12/14");
		addEvent("FOOTBALL", "08/12/14");
		addEvent("TENNIS", "09/12/14");
		ActivityController<FixturesMainActivity> controller = start(FixturesMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FixturesMainActivity.class));
		FixturesMainActivity events = controller.get();
		assertEquals(TODAY, ((TextView) events.findViewById(R.id.txtDay)).getText().toString());
		ListView today = (ListView) events.findViewById(R.id.lstTeams);
		assertEquals(Arrays.asList("ATHLETICS"), column(today, R.id.txtEvent));

		// Pausing closes the cursor behind the Today list, and after resuming the same row shows
		// again, so the screen queries anew on resume.
		Cursor shown = ((CursorAdapter) today.getAdapter()).getCursor();
		controller.pause();
		assertTrue(shown.isClosed());
		controller.resume();
		assertEquals(Arrays.asList("ATHLETICS"), column(today, R.id.txtEvent));

		// Selecting All Week replaces the fragment; 100 ms of idling lets the transaction run
		// before lstTeams is looked up again.
		events.getSupportActionBar().getTabAt(1).select();
		idle(100);
		ListView days = (ListView) events.findViewById(R.id.lstTeams);
		assertEquals(10, days.getAdapter().getCount());
		assertEquals(Arrays.asList("Friday", "Saturday", "Sunday", "Monday", "Tuesday", "Wednesday",
				"Thursday", "Friday", "Saturday", "Sunday"), column(days, R.id.row_title));

		tapRow(days, 3);
		Activity monday = openStarted(DayFixtureActivity.class);
		assertEquals("Monday 08/12/14", ((TextView) monday.findViewById(R.id.txtDay)).getText().toString());
		ListView rows = (ListView) monday.findViewById(R.id.lstTeams);
		// Rows come in insertion order, and each event's icon is chosen by its name.
		assertEquals(Arrays.asList("SWIMMING", "FOOTBALL"), column(rows, R.id.txtEvent));
		assertEquals(R.drawable.ic_swimming, icon(rows, 0, R.id.icon));
		assertEquals(R.drawable.ic_football, icon(rows, 1, R.id.icon));
	}

	@Test
	public void informationsMapOpensMapsOrSaysItIsNeeded() {
		install();
		// With activity checks on, an intent that nothing handles throws as on a device, so with
		// no maps app present the first click gives the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		InformationActivity information = open(InformationActivity.class);
		information.findViewById(R.id.imageView1).performClick();
		assertEquals("You need Google Maps to view the full map and get directions.",
				ShadowToast.getTextOfLatestToast());

		ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
		geo.addDataScheme("geo");
		// Registers a maps activity for ACTION_VIEW on geo: URIs, after which the same click
		// starts it with the venue's coordinates.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);
		information.findViewById(R.id.imageView1).performClick();
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(maps, intent.getComponent());
		assertTrue(intent.getDataString().startsWith("geo:-20.144900, 28.529111"));
	}

	@Test
	public void aboutShowsTheAppsInformationAndUpClosesIt() {
		install();
		AboutActivity about = open(AboutActivity.class);
		// The fragment sits directly in android.R.id.content, and that area is visible.
		assertTrue(about.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragInfoApp);
		assertTrue(about.findViewById(android.R.id.content).isShown());

		shadowOf(about).clickMenuItem(android.R.id.home);
		assertTrue(about.isFinishing());
	}

	private static int icon(ListView list, int position, int id) {
		// Reads which drawable resource the row's image was made from.
		return shadowOf(((ImageView) row(list, position).findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
