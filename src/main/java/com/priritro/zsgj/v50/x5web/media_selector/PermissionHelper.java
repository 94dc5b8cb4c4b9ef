/*
 * Checks runtime permissions and runs code once they are granted or denied. runOnPermissionGranted
 * runs the granted action at once if every permission is already held. Otherwise it stores both
 * actions in two static maps under a fresh request code and asks the system. The hosting activity
 * must forward its permission results to onRequestPermissionsResult. That method looks up the
 * code, posts the matching action to the main thread, and removes both entries.
 * verifyStoragePermissions separately requests storage access with fixed code 1 and registers no
 * action.
 */
package com.priritro.zsgj.v50.x5web.media_selector;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.Hashtable;
import java.util.Map;

public class PermissionHelper {
    /**
     * Request code for storage permission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Permissions required to read and write to storage.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * A permission counts as missing only when it is reported as PERMISSION_DENIED. With no
     * permissions passed, the loop is skipped and the result is true.
     */
    public static boolean isPermissionGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            //获取是否有权限
            int hasPermission = ContextCompat.checkSelfPermission(context, permission);
            if (hasPermission == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The granted map and the denied map always share keys: both are filled and both are removed
     * together for the same request code.
     */
    private static Map<Integer, Runnable> mRunnableOnPermissionGranted = new Hashtable<>();
    private static Map<Integer, Runnable> mRunnableOnPermissionDenied = new Hashtable<>();
    /**
     * This counter starts at 0 and grows by one per request that actually goes to the system. For
     * example, the first two prompts use codes 0 and 1.
     */
    private static int mRequestCode = 0;

    public static void runOnPermissionGranted(Activity activity, Runnable runnableOnPermissionGranted,
                                              Runnable runnableOnPermissionDenied, String... permissions) {
        if (isPermissionGranted(activity, permissions)) {
            // Posting instead of calling directly means the action runs after the caller has
            // returned, even when it is already on the main thread.
            new Handler(Looper.getMainLooper()).post(runnableOnPermissionGranted);
        } else {
            mRunnableOnPermissionGranted.put(mRequestCode, runnableOnPermissionGranted);
            mRunnableOnPermissionDenied.put(mRequestCode, runnableOnPermissionDenied);
            ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
            mRequestCode++;
        }
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes never registered by runOnPermissionGranted are ignored here.
        if (mRunnableOnPermissionGranted.containsKey(requestCode)) {
            boolean allGranted = false;
            // An empty grantResults, as the system returns when the request is interrupted, leaves
            // allGranted false, so the denied action runs.
            if (grantResults.length != 0) {
                allGranted = true;
                for (int grantResult : grantResults) {
                    // A single denial among several results makes the whole request count as
                    // denied.
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                    }
                }
            }

            if (allGranted) {
                new Handler(Looper.getMainLooper()).post(mRunnableOnPermissionGranted.get(requestCode));
            } else {
                new Handler(Looper.getMainLooper()).post(mRunnableOnPermissionDenied.get(requestCode));
            }
            // Removing both entries makes each request code fire one action at most once.
            mRunnableOnPermissionGranted.remove(requestCode);
            mRunnableOnPermissionDenied.remove(requestCode);
        }
    }

    /**
     * Checks if the app has permission to write to device storage
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Only write access is checked, but both read and write access are requested.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
