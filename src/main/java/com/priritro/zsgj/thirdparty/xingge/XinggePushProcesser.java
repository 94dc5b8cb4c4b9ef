/*
 * Receives Xinge push callbacks and turns them into in-app behaviour. Text messages go to
 * PushMessageProcessor.processBusNotify with their title and content, the same path the MobPush
 * receiver uses for custom messages. A notification opened from the status bar shows its title and
 * content in a dialog on the current activity. Cleared notifications are only logged. Registration
 * and tag callbacks do nothing, and shown notifications are only printed.
 */
package com.priritro.zsgj.thirdparty.xingge;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.view.AutofitTextView;
import com.priritro.zsgj.service.PushMessageProcessor;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import support.app.AppManager;

/**
 * 信鸽推送
 */
public class XinggePushProcesser extends XGPushBaseReceiver {
    private static final int NOTIFICATION_ID = 1213456;

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // 获取消息内容
        Log.d("应用内部通知", "onTextMessage==" + message.toString());


        PushMessageProcessor.processBusNotify(message.getTitle(), message.getContent());
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {

        String text = "";
        // Only these two action types are told apart, and only an open shows the dialog; any other
        // value leaves text empty and is just logged.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击启动应用事件
            text = "通知被打开 :";
            initXingeDialogView(message.getTitle(), message.getContent());
        } else if (message.getActionType() == 2L) {
            // 通知被清除事件
            text = "通知被清除 :";
        }

        Log.d("应用通知栏点击", "onNotifactionClickedResult==" + text);
    }

    /**
     * Builds a one-off notice dialog on whichever activity AppManager reports as current, so an
     * activity must be in the foreground when the click arrives.
     */
    public void initXingeDialogView(String title, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getInstance().currentActivity());

        View view = LayoutInflater.from(AppManager.getInstance().currentActivity()).inflate(R.layout.layout_notice_dialog, null);

        final AutofitTextView mTitle = (AutofitTextView) view.findViewById(R.id.tv_notice_title);
        final TextView mContent = (TextView) view.findViewById(R.id.tv_notice_content);

        final Button btnPre = (Button) view.findViewById(R.id.btn_notice_pre);
        Button btnNext = (Button) view.findViewById(R.id.btn_notice_next);
        Button btnCancel = (Button) view.findViewById(R.id.btn_notice_cancel);

        // 一个通知不显示上一条下一条
        btnNext.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE hides the previous and next buttons but keeps their space in
        // the layout.
        btnPre.setVisibility(View.INVISIBLE);

        mTitle.setText(title);
        mContent.setText(content);

        builder.setView(view);
        builder.create();

        // show() displays the dialog and returns it; the cancel button below dismisses that
        // instance.
        final AlertDialog noticeDialog = builder.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {

        System.out.println("应用通知栏推送" + message.toString());

    }
}
