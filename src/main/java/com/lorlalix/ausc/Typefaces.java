/*
 * Loads each font once per process and returns the same Typeface for its asset path on every later
 * call.
 */
package com.lorlalix.ausc;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Typefaces from the assets folder, each loaded once and then kept by its file name.
 */
public class Typefaces {

	private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

	public static Typeface get(Context c, String assetPath) {
		// Locking the map makes the check and the put one step, so two threads cannot both load
		// the same file.
		synchronized (cache) {
			if (!cache.containsKey(assetPath)) {
				cache.put(assetPath, Typeface.createFromAsset(c.getAssets(), assetPath));
			}
			return cache.get(assetPath);
		}
	}
}
