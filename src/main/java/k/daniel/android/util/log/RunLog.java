/*
 * Static forwarders to android.util.Log. Each level has an overload taking a tag string that does
 * the logging, and one taking a class whose simple name becomes the tag. v, i and wr also have an
 * overload with no tag, which uses DEFAULT_TAG. wr writes at error level, like e.
 */
package k.daniel.android.util.log;

import android.util.Log;

public class RunLog {
	public static final String START_LINE = "-----------------------START-------------------------";
	public static final String LINE = "-----------------------";
	/**
	 * A tab serves as the tag when the caller gives none.
	 */
	public static final String DEFAULT_TAG = "\t";

	public static void v(String log) {
		v(log, DEFAULT_TAG);
	}

	/**
	 * getSimpleName drops the package, so a class com.x.Foo logs under the tag "Foo".
	 */
	public static void v(String log, Class<?> klass) {
		v(log, klass.getSimpleName());
	}

	public static void v(String log, String tag) {
		Log.v(tag, log);
	}

	public static void i(String log) {
		i(log, DEFAULT_TAG);
	}

	public static void i(String log, Class<?> klass) {
		i(log, klass.getSimpleName());
	}

	public static void i(String log, String tag) {
		Log.i(tag, log);
	}



	public static void w(String log, Class<?> klass) {
		w(log, klass.getSimpleName());
	}

	public static void w(String log, String tag) {
		Log.w(tag, log);
	}



	public static void e(String log, Class<?> klass) {
		e(log, klass.getSimpleName());
	}


	public static void e(String log, String tag) {
		Log.e(tag, log);
	}

	public static void wr(String log) {
		wr(log, DEFAULT_TAG);
	}

	public static void wrs(Class<?> klass) {
		wrs(klass.getSimpleName());
	}
	public static void wrs(String tag) {
	}
	public static void wre(Class<?> klass) {
		wre(klass.getSimpleName());
	}
	public static void wre(String tag) {
	}

	/**
	 * Logged at error level, the same as e(log, tag).
	 */
	public static void wr(String log, String tag) {
		Log.e(tag, log);
	}
}
