/*
 * Base for the Robolectric tests. open and start build an activity through its whole start-up and
 * record its controller, so closeAll can tear every screen down after each test. install runs a
 * first launch so that the database asset is in place. serve starts the ScoresService server once
 * per test on a temporary records folder and routes the app's HTTP through it as a proxy; each
 * later call rewrites one method's records file. The other helpers advance the main looper, wait
 * for conditions or toasts, and read or tap list rows through their adapters.
 */
package com.lorlalix.ausc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import scoresservice.ScoresService;

/**
 * What the tests share: opening screens as the app does, the app's own first-run install, the
 * database, the web-service stand-in on records a test writes, and reading lists and toasts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

	/**
	 * Controllers of every screen opened in this test, in opening order, kept for closeAll.
	 */
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
	private File records;
	private HttpServer service;

	@After
	public void closeAll() {
		for (ActivityController<?> controller : opened) {
			// Runs each screen through onPause, onStop and onDestroy before the test ends.
			controller.pause().stop().destroy();
		}
		if (service != null) {
			service.stop(0);
		}
		// Proxy settings are JVM-wide system properties, so they are cleared to keep one test's
		// server port from reaching the next test.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	protected <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		// start has already added the controller to opened, so screens opened this way are torn
		// down too.
		return start(type, intent).get();
	}

	/** Opens the screen and hands back what pauses and resumes it. */
	protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		opened.add(controller);
		return controller;
	}

	/** Opens the screen that the app asked for last, as Android would. */
	protected Activity openStarted(Class<? extends Activity> expected) {
		Intent intent = nextStarted();
		// Fails with the expected name when nothing was started (null) or a different screen was,
		// before anything is opened.
		assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
		return open(expected, intent);
	}

	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A first launch, which installs the database from the asset. */
	protected void install() {
		open(SplashActivity.class);
		idle(3000);
		// Consumes the intent the splash started, so a test's own nextStarted or openStarted sees
		// only what it causes later.
		nextStarted();
	}

	protected static SQLiteDatabase database() {
		// A new helper on each call; it returns a writable handle onto the installed database
		// file.
		return new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	/** Gives the web-service stand-in these records for the method, and points the app at it. */
	protected void serve(String method, String... lines) throws Exception {
		if (service == null) {
			records = Files.createTempDirectory("records").toFile();
			// Port 0 lets the system choose a free port, which pointAt then reads back from the
			// server's address.
			service = ScoresService.start(records, 0);
			pointAt(service.getAddress().getPort());
		}
		// One text file per method, named method plus .txt, with one record per line; writing
		// again replaces the whole file.
		Files.write(new File(records, method + ".txt").toPath(), Arrays.asList(lines));
	}

	protected static void pointAt(int port) {
		// The app's HTTP requests go to this host and port as their proxy, so whatever host the
		// app names, the local server answers.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Lets the app run, its downloads too, until the condition holds. */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds, each with 50 ms of looper time and 50 ms of real sleep (about 10 s
		// of real time), because downloads run on threads that need wall-clock time.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			idle(50);
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	protected static void awaitToast(String text) throws InterruptedException {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A row of a list as its adapter makes it. */
	protected static View row(ListView list, int position) {
		// A null convertView makes the adapter inflate and bind a fresh row on every call.
		return list.getAdapter().getView(position, null, list);
	}

	/** The text of the view with this id in each row of a list. */
	protected static List<String> column(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	protected static void tapRow(ListView list, int position) {
		// Uses the list's own click path, so the screen's OnItemClickListener receives the row's
		// position and id.
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
	}
}
