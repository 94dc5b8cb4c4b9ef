/*
 * Reads this app's own package entry from PackageManager: version values come through
 * getPackageInfo, and meta-data through getApplicationInfo.
 */
package k.daniel.android.util.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Version and manifest meta-data of this app.
 */
public class AppInfoUtil {

	/**
	 * The manifest's versionName, or "" when the package cannot be read.
	 */
	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * The manifest's versionCode, or 0 when the package cannot be read.
	 */
	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/**
	 * The value of an application-level meta-data entry, typed as the manifest gives it
	 * (Boolean, Integer, String...), or null when absent.
	 */
	public static Object getMetaData(Context context, String key) {
		try {
			// Without GET_META_DATA the returned metaData is null, so every key would read as
			// null.
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			// Bundle.get keeps the manifest's type; for example, android:value="123" comes back as
			// an Integer, not a String.
			return metaData == null ? null : metaData.get(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flag 0 asks for no extra data, since versionName and versionCode are part of the
			// basic PackageInfo.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
