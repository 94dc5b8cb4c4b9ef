/*
 * Logs the elapsed wall-clock milliseconds for a named task at debug level.
 */
package k.daniel.android.util;

import android.util.Log;

/**
 * Measures how long a named piece of work takes: s() marks the start, e() logs the milliseconds
 * since the last s().
 */
public class TimeCounter {

	private final String name;
	private long start;

	public TimeCounter(String name) {
		this.name = name;
		// Setting the start here means e() works without s(). e() never resets the start, so
		// repeated calls report growing totals.
		this.start = System.currentTimeMillis();
	}

	public void s() {
		start = System.currentTimeMillis();
	}

	public void e() {
		Log.d("TimeCounter", name + " took " + (System.currentTimeMillis() - start) + "ms");
	}
}
