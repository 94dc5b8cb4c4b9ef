// Stand-in for XG push (not served): a receiver turning push broadcasts into the callbacks an app overrides.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Own broadcast form: action {@link #ACTION_PUSH_MESSAGE} delivers a text message,
 * {@link #ACTION_FEEDBACK} a notification event with extra {@link #EXTRA_FEEDBACK_TYPE}
 * ("click", "delete", "show", "register", "unregister", "setTag", "deleteTag").
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    public static final String EXTRA_FEEDBACK_TYPE = "feedbackType";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_TAG = "tagName";
    public static final String EXTRA_TOKEN = "token";

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String tag = intent.getStringExtra(EXTRA_TAG);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, intent.getStringExtra(EXTRA_CUSTOM_CONTENT)));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_FEEDBACK_TYPE);
        if ("click".equals(type)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, title, content));
        } else if ("delete".equals(type)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(XGPushClickedResult.NOTIFACTION_DELETED_TYPE, title, content));
        } else if ("show".equals(type)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(title, content));
        } else if ("register".equals(type)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
        } else if ("unregister".equals(type)) {
            onUnregisterResult(context, errorCode);
        } else if ("setTag".equals(type)) {
            onSetTagResult(context, errorCode, tag);
        } else if ("deleteTag".equals(type)) {
            onDeleteTagResult(context, errorCode, tag);
        }
    }
}
