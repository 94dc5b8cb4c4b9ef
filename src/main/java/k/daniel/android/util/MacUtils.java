/*
 * Reads the device's Wi-Fi hardware address. It first scans the network interfaces for wlan0 and
 * formats its bytes, then falls back to WifiManager's connection info.
 */
package k.daniel.android.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

public class MacUtils {

	/**
	 * The Wi-Fi MAC as "aa:bb:cc:dd:ee:ff": read from the wlan0 interface, else from WifiManager
	 * (which newer systems answer with 02:00:00:00:00:00). "" when neither has one.
	 */
	public static String getMobileMAC(Context context) throws Exception {
		java.util.Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();
		// A null interface list is looped as an empty one, so control goes straight to the
		// WifiManager path.
		for (NetworkInterface nif : nifs == null ? new java.util.ArrayList<NetworkInterface>() : Collections.list(nifs)) {
			if (!"wlan0".equalsIgnoreCase(nif.getName())) {
				continue;
			}
			byte[] mac = nif.getHardwareAddress();
			if (mac != null && mac.length > 0) {
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					if (sb.length() > 0) {
						sb.append(':');
					}
					// Masking with 0xff keeps a negative byte such as -1 from printing as
					// ffffffff; it becomes ff.
					sb.append(String.format("%02x", b & 0xff));
				}
				return sb.toString();
			}
		}
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
	}
}
