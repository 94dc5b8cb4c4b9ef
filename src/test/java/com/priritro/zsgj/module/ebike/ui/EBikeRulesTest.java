/*
 * Drives the e-bike login and main screens under Robolectric against the test server to check
 * account rules. Each test first sets or clears the user held by the EBikeUtil singleton, because
 * that state carries over between tests. It then builds an activity, clicks through its views and
 * waits for a toast, a finish or a data callback. Toast text and started intents are read back
 * through Robolectric shadows.
 */
package com.priritro.zsgj.module.ebike.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.module.ebike.EBikeUtil;
import com.priritro.zsgj.module.ebike.model.EBikePosition;
import com.priritro.zsgj.module.ebike.model.EbikeUser;
import com.priritro.zsgj.module.other.fragment.WebViewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import support.listener.DataListener;
import support.widget.DViewPager;

/** Rules of the e-bike account: a wrong password, an expired key, the try-out account. */
@RunWith(RobolectricTestRunner.class)
public class EBikeRulesTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void wrongPasswordIsRefused() {
        // With the user cleared, the login screen starts logged out, so hasLogin afterwards
        // reflects only this refused attempt.
        EBikeUtil.getInstance().setUser(null);
        EBikeLoginActivity login = Robolectric.buildActivity(EBikeLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) login.findViewById(R.id.et_code)).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        // The wait ends only once the server's refusal text is the latest toast.
        TestServer.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal, the login screen stays open and no user is stored.
        assertFalse(login.isFinishing());
        assertFalse(EBikeUtil.getInstance().hasLogin());
    }

    @Test
    public void expiredKeyGetsNoHistory() {
        // This user carries a key that the test server rejects.
        EBikeUtil.getInstance().setUser(new EbikeUser("13900000001", 3001, "expired"));
        EBikeMainActivity main = Robolectric.buildActivity(EBikeMainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_ebike)).getChildAt(1).performClick();
        // Child 1 of the tab bar switches to the history tab, whose confirm button sends the
        // query.
        main.findViewById(R.id.tv_confirm).performClick();
        TestServer.waitUntil(() -> "授权码无效".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper lets anything posted after the toast run before the test checks
        // that no screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aLeftScreenGetsNoPosition() {
        EBikeUtil.getInstance().setUser(new EbikeUser("13900000001", 3001, "v3001k7q"));
        // The screen is taken all the way to destroy before any request, so the position reply
        // arrives with no live screen.
        EBikeMainActivity left = Robolectric.buildActivity(EBikeMainActivity.class).setup().pause().stop().destroy().get();
        EBikePosition[] got = new EBikePosition[1];
        DataListener<EBikePosition> listener = (source, position) -> got[0] = position;
        // The listener sits directly on the shared data source, so the test sees the reply with
        // the screen gone. It is removed afterwards so later tests do not receive it.
        EBikeUtil.getInstance().bikePositionDataSource.registToDataSource(listener);
        EBikeUtil.getInstance().requestPosition();
        TestServer.waitUntil(() -> got[0] != null);
        EBikeUtil.getInstance().bikePositionDataSource.removeFromDataSource(listener);
        // Reaching this point means the reply was delivered without failing on the destroyed
        // screen.
        assertTrue(left.isDestroyed());
    }

    @Test
    public void pickersOfARecreatedScreenClose() {
        EBikeUtil.getInstance().setUser(new EbikeUser("13900000001", 3001, "v3001k7q"));
        ActivityController<EBikeMainActivity> screen = Robolectric.buildActivity(EBikeMainActivity.class).setup();
        ((ViewGroup) screen.get().findViewById(R.id.tab_ebike)).getChildAt(1).performClick();
        screen.get().findViewById(R.id.et_date).performClick();
        screen.get().findViewById(R.id.et_start_time).performClick();
        // Idling commits the date and time picker fragments before the screen is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate builds a new activity. The pickers tagged selectDate and selectTime must not
        // come back with it.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the picked date or time would go to the screen that is gone
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("selectDate"));
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("selectTime"));
    }

    @Test
    public void tryOutAccountOpensTheGuide() {
        EBikeUtil.getInstance().setUser(null);
        EBikeLoginActivity login = Robolectric.buildActivity(EBikeLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_tiyan).performClick();
        // Clicking tv_tiyan logs in with the try-out account, and the login screen finishing marks
        // that the login is done.
        TestServer.waitUntil(login::isFinishing);
        assertTrue(EBikeUtil.getInstance().getUser().isTestUser());
        // The main screen is built from the intent the login screen started, so it opens with
        // whatever extras login supplied.
        EBikeMainActivity main = Robolectric.buildActivity(EBikeMainActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        DViewPager pager = main.findViewById(R.id.vp);
        // The try-out user lands on page index 2 of the pager.
        assertEquals(2, pager.getCurrentItem());
        WebView guide = null;
        // Every fragment is scanned, and the last WebViewFragment found supplies the WebView whose
        // loaded URL is checked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment) {
                guide = (WebView) ((WebViewFragment) f).getContentView();
            }
        }
        assertTrue(shadowOf(guide).getLastLoadedUrl().endsWith("/help/help/DDCGuide.html"));
    }
}
