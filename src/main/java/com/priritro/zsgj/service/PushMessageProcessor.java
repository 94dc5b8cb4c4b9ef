/*
 * Turns push payloads into messages for the user: a bus-ride reminder posted as a system
 * notification, and an announcement shown as a dialog over the current activity.
 * createNotificationChannel registers the high-importance channel that processBusNotify posts to,
 * so on Android 8.0 and later it has to run before the first reminder or that reminder is not
 * shown. processBusNotify turns a "lineId:stationNo" payload into a tap action that opens
 * RealDisplayActivity. processNotification fills a notice layout and widens its seconds timestamp
 * to long before scaling to milliseconds, so large values do not overflow int. Both catch and
 * print their own exceptions.
 */
package com.priritro.zsgj.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.view.AutofitTextView;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.Random;

import support.app.AppManager;
import support.util.DateFormatUtil;

public class PushMessageProcessor
{
    /**
     * Channel id shared by createNotificationChannel and the builder in processBusNotify; changing
     * it on one side only would post reminders to a channel that was never registered.
     */
    private static String channelID = "bus_notify";
    private static String channelName = "乘车提醒";
    /**
     * 创建通知通道
     */
    public static void createNotificationChannel()
    {
        Context context = AppContext.getContext();
        // Notification channels exist only from API 26, so on older versions this does nothing and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("乘车提醒推送");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            // getSystemService may return null, so registration is skipped rather than crashing.
            if (notificationManager != null)
            {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    public static void processBusNotify(String content, String data)
    {
        Context context = AppContext.getContext();
        NotificationCompat.Builder mCompatBuilder = new NotificationCompat.Builder(context,channelID);
        mCompatBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mCompatBuilder.setContentText(content);
        mCompatBuilder.setContentTitle("掌上青城");
        // The notification is built before the tap action is known; contentIntent, defaults, flags
        // and sound are then set directly on the built object.
        Notification notification = mCompatBuilder.build();
        // 随机id，使每条通知单独显示; it is also the tap action's request code, so each reminder keeps its own line
        int id = new Random().nextInt(Integer.MAX_VALUE);
        try
        {
            // data 格式为 "线路id:站序"
            String[] values = data.split(":");
            int lineId = Integer.parseInt(values[0]);
            int stationNo = Integer.parseInt(values[1]);
            Intent intent = new Intent(context, RealDisplayActivity.class);
            // The activity is started from the application context rather than from an activity,
            // which needs NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lineId",lineId);
            intent.putExtra("stationNo",stationNo);
            // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent with this
            // reminder's lineId and stationNo.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pendingIntent;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        //初始化设置
        notification.defaults = Notification.DEFAULT_VIBRATE;
        // Auto-cancel removes the reminder from the shade once it is tapped.
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.voice_hint);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }

    /**
     * 弹出公告对话框。
     *
     * @param title     公告标题
     * @param content   公告内容
     * @param date_long 公告时间（秒）
     */
    public static void processNotification(String title, String content, int date_long)
    {
        try
        {
            // Both the builder and the inflater need the foreground activity; if there is none,
            // the exception lands in the catch below and the notice is dropped.
            final AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getInstance().currentActivity());
            final View layout = LayoutInflater.from(AppManager.getInstance().currentActivity()).inflate(R.layout.layout_notice_dialog, null);

            AutofitTextView tv_notice_title = layout.findViewById(R.id.tv_notice_title);
            TextView tv_notice_content = layout.findViewById(R.id.tv_notice_content);
            Button btn_notice_pre = layout.findViewById(R.id.btn_notice_pre);
            Button btn_notice_next = layout.findViewById(R.id.btn_notice_next);
            Button btn_notice_cancel = layout.findViewById(R.id.btn_notice_cancel);
            TextView tv_notice_date = layout.findViewById(R.id.tv_notice_date);

            // Only one notice is shown, so the previous and next buttons are hidden; INVISIBLE
            // keeps the space they take in the layout.
            btn_notice_next.setVisibility(View.INVISIBLE);
            btn_notice_pre.setVisibility(View.INVISIBLE);

            tv_notice_title.setText(title);
            tv_notice_content.setText(content);

            //需要将秒数转换成毫秒
            tv_notice_date.setText(DateFormatUtil.timeToString((long) date_long * 1000, "yyyy/MM/dd HH:mm"));

            builder.setView(layout);
            builder.create();
            // show() returns the dialog, and the cancel listener is attached afterwards so it can
            // close that instance.
            final AlertDialog dialog = builder.show();
            btn_notice_cancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            // Failures are printed and also sent to the app log.
            e.printStackTrace();
            HYLogUtil.e(e.getMessage());
        }
    }
}
