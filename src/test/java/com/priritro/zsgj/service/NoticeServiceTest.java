/*
 * Before each test, clears NoticeService's private static instance by reflection and empties its
 * static activitis record, which mimics a fresh app start. dialogsOn counts the dialogs shown
 * while one activity is created. The test fetches notices and waits until the stored last-update
 * time is set, then restarts. It checks that the notice appears on MainActivity but not on
 * UserActivity, and that once dismissed it shows neither again nor after another restart.
 */
package com.priritro.zsgj.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.core.helper.UpdateLogHelper;
import com.priritro.zsgj.module.other.MainActivity;
import com.priritro.zsgj.module.user.UserActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Notices from the server pop up once, on the screen each names (show_module 0: the home screen). */
@RunWith(RobolectricTestRunner.class)
public class NoticeServiceTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** As at a start of the app: the service loads the stored notices, no screen has shown its own yet. */
    @Before
    public void start() throws Exception {
        // Nulling the private static field drops the current service so the next getInstance use
        // starts afresh; renaming the field makes this throw NoSuchFieldException.
        Field service = NoticeService.class.getDeclaredField("mNoticeService");
        service.setAccessible(true);
        service.set(null, null);
        // activitis is static and reached without the instance, so it has to be emptied on its own
        // besides the field above.
        NoticeService.activitis.clear();
    }

    static int dialogsOn(Class<? extends android.app.Activity> screen) {
        // Taking the difference from the total already shown isolates this activity's dialogs: 3
        // before and 4 after gives 1.
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(screen).setup();
        // Idling runs anything posted during setup, so a dialog shown later than onResume is still
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().size() - before;
    }

    @Test
    public void aNoticeShowsOnceOnTheScreenItNames() throws Exception {
        // the notices are fetched at one start and shown from the next
        NoticeService.getInstance().checkNoticeUpdate(RuntimeEnvironment.getApplication());
        // Waiting until the stored time equals the server's value shows that the fetch completed
        // and was saved.
        TestServer.waitUntil(() -> UpdateLogHelper.getLastUpdateNoticeTime() == 1764720000);
        // Resetting here stands for the next launch, when the stored notices are loaded.
        start();

        assertEquals(0, dialogsOn(UserActivity.class));
        assertEquals(1, dialogsOn(MainActivity.class));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("线路调整通知", ((TextView) notice.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("K3路自下周一起首班车调整为7:00。", ((TextView) notice.findViewById(R.id.tv_notice_content)).getText().toString());
        notice.findViewById(R.id.btn_notice_cancel).performClick();
        assertFalse(notice.isShowing());

        // read: not again, neither now nor at the next start
        assertEquals(0, dialogsOn(MainActivity.class));
        // A second reset checks that the read state survives a new service.
        start();
        assertEquals(0, dialogsOn(MainActivity.class));
    }
}
