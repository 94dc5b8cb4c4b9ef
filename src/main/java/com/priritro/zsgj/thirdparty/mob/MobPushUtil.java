/*
 * Hooks the app into MobPush: init asks for the device registration id, which arrives
 * asynchronously and is kept in a static field, and registers one receiver for incoming pushes.
 * Custom messages carry a JSON body whose title and content go to
 * PushMessageProcessor.processBusNotify. A tapped notification is routed by its extras to
 * PushMessageProcessor.processNotification.
 */
package com.priritro.zsgj.thirdparty.mob;

import android.content.Context;

import com.priritro.zsgj.service.PushMessageProcessor;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

import java.util.HashMap;

import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;

/**
 *
 * 移动推送
 */
public class MobPushUtil {
    /**
     * Stays the empty string until the getRegistrationId callback fires, so code reading it right
     * after init may still see empty.
     */
    public static String registrationId = "";

    /***
     * 初始化
     */
    public static void init() {
        MobPush.getRegistrationId(cid -> {
            registrationId = cid;
            HYLogUtil.v("MobPush RegistrationId:" + cid);
        });

        // Tapping a notification does not open the main activity by itself; the opened handler
        // below decides what happens.
        MobPush.setClickNotificationToLaunchMainActivity(false);

        // 添加推送监听确
        MobPush.addPushReceiver(new MobPushReceiver() {
            @Override
            public void onCustomMessageReceive(android.content.Context context, MobPushCustomMessage mobPushCustomMessage) {
                HYLogUtil.v("MobPush onCustomMessageReceive");
                // The content must be a JSON object with title and content keys; a missing key
                // raises JSONException, which is only printed, and the message is dropped.
                JSONObject jsonObj = JSON.parseObject(mobPushCustomMessage.getContent());
                try {
                    PushMessageProcessor.processBusNotify(jsonObj.getString("title"), jsonObj.getString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNotifyMessageOpenedReceive(android.content.Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                HYLogUtil.v("MobPush onNotifyMessageOpenedReceive");
                try {
                    final HashMap<String, String> params = mobPushNotifyMessage.getExtrasMap();
                    // Integer.decode also accepts hex, so "1" and "0x1" both give 1; a missing
                    // type key yields null and throws into the catch below.
                    int type = Integer.decode(params.get("type"));
                    String content = params.get("extra_content");
                    // Only type 1 is acted on, passing its release_time (decoded the same way),
                    // the title and extra_content.
                    if (type == 1) {
                        Integer time = Integer.decode(params.get("release_time"));
                        PushMessageProcessor.processNotification(mobPushNotifyMessage.getTitle(), content, time);
                    }
                } catch (Exception e) {
                    HYLogUtil.e(e.getMessage());
                }
            }

            @Override
            public void onNotifyMessageReceive(android.content.Context context, MobPushNotifyMessage mobPushNotifyMessage) {
                // Arrival alone is only printed; processing waits until the notification is
                // opened.
                System.out.println("MobPush onNotifyMessageReceive");
                System.out.println(mobPushNotifyMessage);
            }

            @Override
            public void onTagsCallback(android.content.Context context, String[] strings, int i, int i1) {

            }

            @Override
            public void onAliasCallback(android.content.Context context, String s, int i, int i1) {

            }
        });
    }
}
