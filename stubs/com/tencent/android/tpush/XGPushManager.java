// Stand-in for XG push (not served): no push service; an activity is never one opened from a push notification.
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {

    /** The click that started this activity from a notification, or null: this stand-in shows no notifications. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }
}
