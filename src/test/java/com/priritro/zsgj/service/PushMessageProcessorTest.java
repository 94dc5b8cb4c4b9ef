/*
 * Drives push handling by broadcasting the intents the push receivers listen for, then draining
 * the main looper so the handlers run before assertions. Reminder messages are checked through the
 * NotificationManager shadow: the count, the channel, and a content intent carrying line and
 * station extras. Notification-open events are checked through the notice dialog shown over a
 * NoticeListActivity created first. Tests that send MobPush broadcasts call MobPushUtil.init()
 * before sending.
 */
package com.priritro.zsgj.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mob.pushsdk.MobPush;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.user.NoticeListActivity;
import com.priritro.zsgj.thirdparty.mob.MobPushUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Push: XG's messages (its receiver in the manifest) and MobPush's, posted as ride reminders or shown as notices. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageProcessorTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * sendBroadcast only queues delivery; idling the main looper delivers the intent and runs
     * whatever the receiver posts.
     */
    static void send(Intent push) {
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent xgMessage(String title, String content) {
        return new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra("title", title).putExtra("content", content);
    }

    /**
     * Returns every notification posted in this test, so counts build up across sends.
     */
    static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void textMessagesPostRideRemindersThatEachOpenTheirLine() {
        send(xgMessage("K3路即将到达师范大学", "30:6"));
        send(xgMessage("1路即将到达中心广场", "10:4"));
        assertEquals(2, posted().size());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification reminder : posted()) {
            // Each reminder must name a channel that exists, which Android O and later require for
            // a notification to show.
            assertNotNull(manager.getNotificationChannel(reminder.getChannelId()));
            boolean k3 = "K3路即将到达师范大学".contentEquals(shadowOf(reminder).getContentText());
            Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
            assertEquals(RealDisplayActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(k3 ? 30 : 10, open.getIntExtra(RealDisplayActivity.LINE_ID, 0));
            assertEquals(k3 ? 6 : 4, open.getIntExtra(RealDisplayActivity.STATION_NO, 0));
        }
    }

    @Test
    public void anOpenedNotificationShowsItsNoticeOnTheScreenInUse() {
        // The notice dialog is shown on the screen in use, so an activity is created first.
        Robolectric.buildActivity(NoticeListActivity.class).setup();
        MobPushUtil.init();
        send(new Intent(MobPush.ACTION_NOTIFY_OPENED).putExtra("title", "临时停运").putExtra("type", "1")
                .putExtra("extra_content", "今日20:00后K3路停运。").putExtra("release_time", "1764633600"));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("临时停运", text(notice, R.id.tv_notice_title));
        assertEquals("今日20:00后K3路停运。", text(notice, R.id.tv_notice_content));
        // Only that release_time produced some date text is checked, not its format.
        assertFalse(text(notice, R.id.tv_notice_date).isEmpty());
        notice.findViewById(R.id.btn_notice_cancel).performClick();
        assertFalse(notice.isShowing());

        // XG: an opened notification shows the same notice dialog
        send(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, "click")
                .putExtra("title", "线路调整").putExtra("content", "2路改道。"));
        // The XG click feedback carries its text as "content", whereas MobPush uses
        // "extra_content".
        assertEquals("2路改道。", text(ShadowDialog.getLatestDialog(), R.id.tv_notice_content));
    }

    @Test
    public void messagesWithoutALineOrOfAnotherKind() {
        Robolectric.buildActivity(NoticeListActivity.class).setup();
        MobPushUtil.init();
        // a reminder whose data names no line is still posted, with nothing to open
        send(xgMessage("即将到站", "无"));
        // get(0) is this reminder because it is the first notification posted in this test.
        assertNull(posted().get(0).contentIntent);
        // MobPush's pass-through message is a reminder too
        send(new Intent(MobPush.ACTION_CUSTOM_MESSAGE).putExtra("content", "{\"title\":\"2路即将到站\",\"content\":\"12:3\"}"));
        // Two in total: the earlier reminder plus the one made from the JSON string.
        assertEquals(2, posted().size());
        // an opened notification of another type shows no notice
        send(new Intent(MobPush.ACTION_NOTIFY_OPENED).putExtra("title", "活动").putExtra("type", "2"));
        // No dialog was shown in this test, so null means type "2" produced no notice.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
