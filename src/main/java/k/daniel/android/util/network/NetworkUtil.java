/*
 * Asks ConnectivityManager for the active network and tests it, treating a missing service or no
 * active network as not connected.
 */
package k.daniel.android.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the active network connection.
 */
public class NetworkUtil {

	/**
	 * True when a network is connected.
	 */
	public static boolean checkNet(Context context) {
		NetworkInfo info = getActiveInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * True when the connected network is Wi-Fi.
	 */
	public static boolean isWiFi(Context context) {
		NetworkInfo info = getActiveInfo(context);
		// A network that is still connecting counts as not connected, and mobile or ethernet
		// connections give false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static NetworkInfo getActiveInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
