/*
 * Static helpers for device data: a hashed device identifier, screen size, density conversions,
 * and a DeviceInfo bundle built from Build fields, screen size and that identifier. Screen values
 * come from the default display's metrics through one shared helper.
 */
package k.daniel.android.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.common.bean.DeviceInfo;

import support.util.EncryptUtil;

/**
 * 相关设备信息的工具类
 */
public class DeviceInfoUtil
{
	/**
	 * 获取设备标识（设备ID与ANDROID_ID拼接后的md5）
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = "";
		try {
			// A missing READ_PHONE_STATE grant only triggers a toast; the read is still tried, and
			// any exception leaves the phone id out of the string.
			if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show("建议授权访问设备信息,否则将无法正确识别用户");
            }
			// A null id is appended as the text "null".
			deviceId += tm.getDeviceId();
		} catch (Exception e) {
            System.out.println(e.getMessage());
		}
		String myAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		deviceId += myAndroidId;
		// The hash input is the phone id followed by ANDROID_ID; with no phone id it is ANDROID_ID
		// alone.
		return EncryptUtil.md5(deviceId);

	}

	/**
	 * 获取屏幕宽度(px)
	 * 
	 * @return
	 */
	public static int getscreenWidth(Context context)
	{

		DisplayMetrics dm = getDisplayMetrics(context);
		int width = dm.widthPixels;

		return width;
	}

	/**
	 * 获取屏幕高度(px)
	 * 
	 * @return
	 */
	public static int getscreenHeight(Context context)
	{
		DisplayMetrics dm = getDisplayMetrics(context);
		int height = dm.heightPixels;
		return height;
	}

	public static float convertDimension(Context context, int unit, int value)
	{
		return TypedValue.applyDimension(unit, value, getDisplayMetrics(context));
	}

	private static DisplayMetrics getDisplayMetrics(Context context)
	{
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static DeviceInfo generateDeviceInfo(Context context)
	{
		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.setOs_version(android.os.Build.VERSION.RELEASE + "_"
				+ android.os.Build.VERSION.SDK_INT);
		deviceInfo.setManufacturer(android.os.Build.MANUFACTURER);
		deviceInfo.setModel(android.os.Build.MODEL);
		deviceInfo.setCpu_abi(android.os.Build.CPU_ABI);
		// Screen size is read through the application context, not the context passed in.
		deviceInfo.setScreen(getscreenWidth(AppContext.getContext())
				+ "x" + getscreenHeight(AppContext.getContext()));
		deviceInfo.setDevice_id(getDeviceId(context));
		return deviceInfo;
	}

	/**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
         final float scale = context.getResources().getDisplayMetrics().density;
         // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
         return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
         final float scale = context.getResources().getDisplayMetrics().density;
         // Same rounding in reverse: 5px at density 1.5 gives 3.33 + 0.5, truncated to 3dp.
         return (int) (pxValue / scale + 0.5f);
    }

}
