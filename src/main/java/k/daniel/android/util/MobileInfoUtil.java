/*
 * Reads the device ID and the subscriber ID from TelephonyManager, and each call fetches the
 * service anew.
 */
package k.daniel.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Phone identifiers. Each needs READ_PHONE_STATE (and on newer systems is refused to ordinary
 * apps); a refused or missing value is returned as "".
 */
public class MobileInfoUtil {

	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm == null ? null : tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			// Catches, among others, the SecurityException thrown when the permission is missing,
			// so callers never see an exception from these methods.
			return "";
		}
	}

	public static String getIMSI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm == null ? null : tm.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (Exception e) {
			return "";
		}
	}
}
