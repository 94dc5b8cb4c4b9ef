/*
 * Launches another app or screen from a JSON descriptor and provides the launch helpers it uses.
 * autoJump reads "type" from the top level and the target fields from the nested "android" object.
 * If a package name is given but not installed, it sends the user to the market page instead.
 * Otherwise type 1 opens the package's launcher, 2 an explicit activity, 3 a URI view and 4 an
 * action with a URI. Every intent sets FLAG_ACTIVITY_NEW_TASK so any Context, not only an
 * Activity, can start it.
 */
package com.priritro.zsgj.core.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.List;

import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.GSON;

public class AppUtil {

    public static void autoJump(Context context, String json) throws JSONException {
        JSONObject data = GSON.parseObject(json);
        JSONObject android = data.getJSONObject("android");
        // Missing keys or bad JSON surface as the declared JSONException before any navigation
        // happens.
        int type = data.getInt("type");

        String packageName = android.getString("package_name");
        // An empty or null package name skips the install check, so types 3 and 4, which need no
        // package, still run.
        if (!TextUtils.isEmpty(packageName)) {
            if (!hasInstalled(context, packageName)) {
                HYLogUtil.v("应用" + packageName + "不存在,开始跳转应用市场...");
                toAppStore(context, packageName);
                return;
            }
        }
        HYLogUtil.v("应用" + packageName + "存在,开始跳转...");

        // Any type other than 1 to 4 falls through and does nothing.
        switch (type) {
            case 1:
                jumpTo(context, packageName);
                break;
            case 2:
                String activity = android.getString("activity");
                jumpTo(context, packageName, activity);
                break;
            case 3:
                String uri = android.getString("uri");
                jumpToUri(context, uri);
                break;
            case 4:
                String data1 = android.getString("uri");
                String action = android.getString("action");
                jumpToAction(context, action, data1);
                break;
        }
    }

    public static void toAppStore(Context context, String packageName){
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent("android.intent.action.VIEW");
            // Android requires NEW_TASK when starting an activity from a non-Activity context such
            // as the application context.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setData(Uri.parse(str));
            context.startActivity(localIntent);
        } catch (Exception e) {
            Toast.makeText(context, "打开应用商店失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void jumpToUri(Context context, String uriString){
        Intent intent = new Intent();
        intent.setData(Uri.parse(uriString));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike toAppStore there is no catch here, so an ActivityNotFoundException for an
        // unhandled URI reaches the caller.
        context.startActivity(intent);
    }

    public static void jumpTo(Context context, String packageName){
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // The launch intent is null when the package has no launcher activity, and nothing is
        // started then.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntentForPackage);
        }
    }

    public static void jumpToAction(Context context, String action, String uri){
        Intent intent = new Intent(action, Uri.parse(uri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpTo(Context context, String packageName, String className){
        Intent intent = new Intent();
        // className must be the full class name of an activity exported by that package.
        intent.setClassName(packageName, className);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasInstalled(Context context, String packageName) {
        boolean hasInstalled = false;
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for ( int i = 0; i < pinfo.size(); i++ )
        {
            // Package names are compared case-insensitively; flag 0 asks for no extra package
            // details.
            if(pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return hasInstalled;
    }
}
