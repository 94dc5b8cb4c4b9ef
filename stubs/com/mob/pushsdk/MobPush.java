// Stand-in for MobPush (not served): no push server; a registration id made once per install, receivers kept and told of pushes sent as broadcasts.
package com.mob.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Own broadcast form, standing for the push service: action {@link #ACTION_CUSTOM_MESSAGE} with
 * extra "content" delivers a custom message, {@link #ACTION_NOTIFY_OPENED} with "title" and
 * "content" a notification the user opened, its extras being all the intent's string extras.
 */
public class MobPush {

    public static final String ACTION_CUSTOM_MESSAGE = "com.mob.pushsdk.action.CUSTOM_MESSAGE";
    public static final String ACTION_NOTIFY_OPENED = "com.mob.pushsdk.action.NOTIFY_OPENED";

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
                // The id is made on the device as a random UUID without dashes and kept in
                // preferences, and the callback runs at once on the calling thread, whereas
                // MobPush gets the id from its servers.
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
            listen(receiver);
        }
    }

    private static void listen(MobPushReceiver receiver) {
        Context context = MobSDK.getContext();
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(ACTION_CUSTOM_MESSAGE);
        filter.addAction(ACTION_NOTIFY_OPENED);
        // Only custom messages and opened notifications reach a receiver; onNotifyMessageReceive,
        // onTagsCallback and onAliasCallback are never called, whereas MobPush calls them.
        BroadcastReceiver push = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (ACTION_CUSTOM_MESSAGE.equals(intent.getAction())) {
                    receiver.onCustomMessageReceive(c, new MobPushCustomMessage(intent.getStringExtra("content")));
                    return;
                }
                HashMap<String, String> extras = new HashMap<>();
                Bundle bundle = intent.getExtras();
                for (String key : bundle == null ? new HashSet<String>() : bundle.keySet()) {
                    if (bundle.get(key) instanceof String) {
                        extras.put(key, bundle.getString(key));
                    }
                }
                receiver.onNotifyMessageOpenedReceive(c, new MobPushNotifyMessage(intent.getStringExtra("title"),
                        intent.getStringExtra("content"), extras));
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(push, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(push, filter);
        }
    }
}
