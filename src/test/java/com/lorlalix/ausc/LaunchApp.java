/*
 * Drives the app as a person would, for inspection rather than for assertions. start resolves and
 * launches the launcher activity, and settle advances time and follows every activity the app
 * starts. tap finds a visible view by its text or content description and clicks it, a clickable
 * ancestor, or its list row, falling back to the options menu. print and the bitmap step then
 * report the final screen. Opened screens are left as they are when the run ends.
 */
package com.lorlalix.ausc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, not a test (README: run by name): launches the manifest's MAIN/LAUNCHER
 * activity under Robolectric as Android's launcher would and lets the splash fade end; then taps,
 * in order, the buttons, list rows, tabs, images or menu items named in -Dtaps (their texts or
 * descriptions, comma-separated);
 * prints the screen reached with its texts and toasts, and saves a PNG of it in target/start/.
 * -Dservice.proxy=HOST:PORT points the app's downloads at the web-service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class LaunchApp {

	@Test
	public void start() throws Exception {
		String proxy = System.getProperty("service.proxy", "");
		if (!proxy.isEmpty()) {
			System.setProperty("http.proxyHost", proxy.substring(0, proxy.lastIndexOf(':')));
			System.setProperty("http.proxyPort", proxy.substring(proxy.lastIndexOf(':') + 1));
		}
		Application app = RuntimeEnvironment.getApplication();
		// As on a device: starting an activity that nothing on the device offers throws.
		shadowOf(app).checkActivities(true);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// Asks the package manager which activity in this package answers MAIN/LAUNCHER, then
		// names it in the intent so open can load its class.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
		launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);

		Activity screen = open(launch);
		screen = settle(app, screen);
		// Labels are split on commas and trimmed; empty entries, for example from a trailing comma
		// or from no -Dtaps at all, are skipped.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (!tap.trim().isEmpty()) {
				if (!tap(screen, tap.trim())) {
					System.out.println("Nothing to tap named \"" + tap.trim() + "\" on " + name(screen));
					// Stops at the first label that finds nothing, and what follows reports the
					// screen reached so far.
					break;
				}
				// After each tap the app gets time to animate or download, and any screen it
				// started becomes the current one.
				screen = settle(app, screen);
			}
		}

		System.out.println("Screen: " + name(screen));
		print(screen.getWindow().getDecorView());
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
		}
		View decor = screen.getWindow().getDecorView();
		// Draws the whole window, action bar included, at the size the qualifiers give; NATIVE
		// graphics mode makes the drawing produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// Named after the activity, so a later run that ends on the same screen overwrites this
		// picture.
		File png = new File("target/start/" + name(screen) + ".png");
		png.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + png.getAbsolutePath());
	}

	private static Activity open(Intent intent) throws ClassNotFoundException {
		// Loads the class named by the intent's component; a class that is not an Activity makes
		// asSubclass throw ClassCastException.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the screen through create, start, resume and becoming visible, so its views
		// are laid out before taps or drawing.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Lets three seconds of the app's time pass (animations, downloads), then opens what it started. */
	private static Activity settle(Application app, Activity screen) throws Exception {
		// 30 rounds of 100 ms looper time, 3 s in all, each with 20 ms of real sleep for work
		// running off the main thread.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		Intent next = shadowOf(app).getNextStartedActivity();
		// Recurses while screens keep starting others, for example splash then welcome; each new
		// screen gets its own 3 s, and the walk ends when a round starts nothing.
		return next == null ? screen : settle(app, open(next));
	}

	private static boolean tap(Activity screen, String label) {
		// Climbs from the matched view through its parents. A view whose parent is an AdapterView
		// is clicked as a list row; otherwise the first clickable view is clicked. A plain label
		// inside a button therefore taps the button.
		for (View view = find(screen.getWindow().getDecorView(), label); view != null;
				view = view.getParent() instanceof View ? (View) view.getParent() : null) {
			if (view.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) view.getParent();
				int position = list.getPositionForView(view);
				return list.performItemClick(view, position, list.getItemIdAtPosition(position));
			}
			if (view.isClickable()) {
				return view.performClick();
			}
		}
		// Reached only when no view matched or none of its ancestors could take the click; menu
		// titles are compared ignoring case.
		Menu menu = shadowOf(screen).getOptionsMenu();
		for (int i = 0; menu != null && i < menu.size(); i++) {
			if (label.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) {
				return shadowOf(screen).clickMenuItem(menu.getItem(i).getItemId());
			}
		}
		return false;
	}

	private static View find(View view, String label) {
		// A hidden view and its whole subtree are skipped, so only what is on screen can match.
		if (!view.isShown()) {
			return null;
		}
		// TextViews match by their text and other views by content description; a view with no
		// description becomes "null" through String.valueOf.
		if (label.equalsIgnoreCase(String.valueOf(view instanceof TextView
				? ((TextView) view).getText() : view.getContentDescription()))) {
			return view;
		}
		// Depth-first in child order, so when two views share a text, the first one in the layout
		// is tapped.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		// Prints only non-empty texts of shown views, in layout order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static String name(Activity screen) {
		return screen.getClass().getSimpleName();
	}
}
