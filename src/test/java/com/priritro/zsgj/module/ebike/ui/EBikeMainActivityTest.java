/*
 * Walks the e-bike flow against the test server. With no user set, the main screen starts the
 * login. After login succeeds, the login screen starts the main screen again. Its position tab
 * shows the bike's last report in a map info window with the account's phone, and its history tab
 * picks yesterday in a date dialog and confirms. The started playback screen moves the seek bar
 * one point per second until it is paused. Each next screen is built from the Intent its
 * predecessor started.
 */
package com.priritro.zsgj.module.ebike.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.module.ebike.EBikeUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/** E-bike from UserActivity's entry: login, the bike's position, a day's track played back. */
@RunWith(RobolectricTestRunner.class)
public class EBikeMainActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Reads a TextView's text by id under any root view, such as an info window's view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loginPositionAndTrackPlayback() {
        // The user is cleared first, so the flow starts at the login.
        EBikeUtil.getInstance().setUser(null);
        // without an account EBikeMainActivity hands over to the login
        EBikeMainActivity first = Robolectric.buildActivity(EBikeMainActivity.class).setup().get();
        EBikeLoginActivity login = Robolectric.buildActivity(EBikeLoginActivity.class, shadowOf(first).getNextStartedActivity())
                .setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishes once the server accepts the phone and code, and only then is
        // the next Intent taken.
        TestServer.waitUntil(login::isFinishing);
        EBikeMainActivity main = Robolectric.buildActivity(EBikeMainActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();

        // the position tab: the bike's last report, with the account's phone
        BaiduMap map = ((MapView) main.findViewById(R.id.map_baidu)).getMap();
        // The info window appears only after the position has been loaded.
        TestServer.waitUntil(() -> map.getInfoWindow() != null);
        assertEquals("13900000001", text(map.getInfoWindow().getView(), R.id.tv_phone));

        // the history tab: yesterday, the whole day
        ((ViewGroup) main.findViewById(R.id.tab_ebike)).getChildAt(1).performClick();
        main.findViewById(R.id.et_date).performClick();
        // Draining the looper shows the date dialog, so it can be fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH counts from 0, which is also what updateDate expects, so the values pass
        // straight through.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen date is written as yyyy-MM-dd into the field inside the pager.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), text(main.findViewById(R.id.vp), R.id.et_date));
        main.findViewById(R.id.tv_confirm).performClick();
        // The track screen starts after an asynchronous step, so the queue is polled with peek and
        // read afterwards.
        TestServer.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        // playback: a point a second along the seek bar, its state and time above it
        Intent track = shadowOf(main).getNextStartedActivity();
        // The number of track points in the extra sets the seek bar's maximum.
        int points = ((List<?>) track.getSerializableExtra(EBikeHistoryActivity.KEY_HISTORY)).size();
        EBikeHistoryActivity history = Robolectric.buildActivity(EBikeHistoryActivity.class, track).setup().get();
        SeekBar seekBar = history.findViewById(R.id.seekbar);
        assertTrue(points > 1);
        assertEquals(points, seekBar.getMax());
        // Advancing the looper clock by two seconds runs two one-second steps, which gives a
        // progress of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, seekBar.getProgress());
        BaiduMap trackMap = ((MapView) history.findViewById(R.id.map_baidu)).getMap();
        // The info window shows the state of the point reached.
        assertEquals("行驶中", text(trackMap.getInfoWindow().getView(), R.id.tv_state));
        history.findViewById(R.id.iv_play_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the pause, two more seconds leave the progress at 2, so playback has stopped.
        assertEquals(2, seekBar.getProgress());
    }
}
