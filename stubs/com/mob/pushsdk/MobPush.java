// Stand-in for MobPush (not served): no push server; a registration id made once per install, receivers kept.
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {

    private static final String PREFS = "mobpush_standin";
    private static final String KEY_RID = "registrationId";

    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static String registrationId;

    public static void getRegistrationId(MobPushCallback<String> callback) {
        if (registrationId == null) {
            Context context = MobSDK.getContext();
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            registrationId = prefs == null ? null : prefs.getString(KEY_RID, null);
            if (registrationId == null) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString(KEY_RID, registrationId).apply();
                }
            }
        }
        callback.onCallback(registrationId);
    }

    /** No notifications are shown here, so there is no tap to launch anything. */
    public static void setClickNotificationToLaunchMainActivity(boolean launch) {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }
}
