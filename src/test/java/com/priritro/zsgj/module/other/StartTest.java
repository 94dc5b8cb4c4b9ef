/*
 * Runs the launcher path end to end: the privacy dialog on SplashActivity, the guide on a first
 * start, then MainActivity once its grid and nearby-line list hold data from the test server. The
 * helpers share the Robolectric application's record of started activities. launch() grants
 * permissions and builds the splash from the real launch intent, agree() accepts the latest
 * dialog, and next() takes the next screen's intent while advancing the main looper. home() chains
 * these and is reused by every test that needs a filled home page.
 */
package com.priritro.zsgj.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.bus.activity.BusActivity;
import com.priritro.zsgj.module.picc.CmccX5WebActivity;
import com.priritro.zsgj.module.user.LoginActivity;
import com.priritro.zsgj.service.AdManager;
import com.priritro.zsgj.service.PrivacyHelper;
import com.priritro.zsgj.v50.user.UserCenter;
import com.priritro.zsgj.v50.user.UserDataSource;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The start from the launcher: privacy consent, splash, guide on the first start, the home page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The launcher activity as the host starts it, on a phone where the user granted the permissions. */
    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front keeps the splash from stopping at permission prompts; any
        // request still made shows up as a started intent, which next() discards.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE");
        // The package's launch intent builds the splash as the launcher would, with its action and
        // category.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (SplashActivity) Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    private static void agree() {
        // Presses the positive button of the most recent dialog, which on a fresh start is the
        // privacy consent; with no dialog shown, the call throws a NullPointerException.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The next screen started, waiting for it (and letting time pass as on a device). */
    private static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.waitUntil(() -> {
            // Each poll advances the main looper by 50 ms so delayed posts such as splash timers
            // can fire. peek leaves the intent queued, so the final getNextStartedActivity still
            // returns it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).peekNextStartedActivity();
            // Permission requests are recorded as started activities with this action; they are
            // consumed and polling goes on, so callers only ever receive a real screen.
            if (next != null && PERMISSION_DIALOG.equals(next.getAction())) {
                shadowOf(app).getNextStartedActivity(); // the system's permission dialog, not a screen
                return false;
            }
            return next != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The action of the framework's permission request intent, compared in next().
     */
    private static final String PERMISSION_DIALOG = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** First start: consent, the guide's last slide, then the home page with its data. */
    private static MainActivity home() {
        launch();
        agree();
        // The guide is built from the intent the splash started, so a first start that leads
        // elsewhere fails here.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next()).setup().get();
        ((ViewPager) guide.findViewById(R.id.viewpagerGuide)).setCurrentItem(2, false);
        // Jumping to page 2 without smooth scrolling and then idling makes the last slide's view
        // exist before the fragment loop runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Only a slide view with a click listener is clicked, and that click is what starts
        // MainActivity.
        for (Fragment slide : guide.getSupportFragmentManager().getFragments()) {
            if (slide.getView() != null && slide.getView().hasOnClickListeners()) {
                slide.getView().performClick();
            }
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        // Home data arrives through separate requests; the page counts as ready only when the
        // first grid page has all 9 entries and the bus line adapter has at least one row.
        TestServer.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return grid(home) != null && grid(home).getAdapter().getCount() == 9 && home.busFragmentAdapter.getCount() > 0;
        });
        return home;
    }

    private static GridView grid(MainActivity home) {
        // The grid pager's first child is taken as the first page's GridView; before layout it may
        // be null, which is why home() checks for null.
        return (GridView) ((ViewPager) home.findViewById(R.id.vp_home_gridview)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherLeadsToTheHomePageWithTheGridAndANearbyLine() {
        MainActivity home = home();
        GridView grid = grid(home);
        // Positions 0 and 8 are the first and last of the nine entries home() waited for.
        assertEquals("实时公交", text(grid.getAdapter().getView(0, null, grid), R.id.entrance_name));
        assertEquals("地图导航", text(grid.getAdapter().getView(8, null, grid), R.id.entrance_name));
        // the location stand-in's position gives the nearest station; its lines come from the bus database
        assertEquals("中心广场", home.tvStationName.getText().toString());
        ListView list = home.findViewById(R.id.home_listview);
        // The first row is rebuilt on every poll because its text fills in only after the
        // station's lines have loaded.
        TestServer.waitUntil(() -> {
            View row = home.busFragmentAdapter.getView(0, null, list);
            return text(row, R.id.item_frag_home_bus_line_location).equals("当前站点: 中心广场")
                    && text(row, R.id.item_frag_home_bus_line_name).endsWith("路");
        });
        // real-time buses from the server: some line shows a coming bus
        TestServer.waitUntil(() -> {
            // A row whose time-distance text contains "m" counts as showing an approaching bus,
            // and the wait ends at the first such row.
            for (int i = 0; i < home.busFragmentAdapter.getCount(); i++) {
                if (text(home.busFragmentAdapter.getView(i, null, list), R.id.item_frag_home_bus_line_time_distance).contains("m")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void refusingConsentStoresItAndGoesNoFurther() {
        SplashActivity splash = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // idle() runs only the tasks already due, so the checks below see the state before the
        // delayed exit.
        shadowOf(Looper.getMainLooper()).idle(); // (the exit follows after a second)
        assertFalse(PrivacyHelper.hasConfirmPrivacy(splash));
        // The preference key is present even though hasConfirmPrivacy is false, which shows that a
        // refusal is stored and not left unanswered.
        assertTrue(splash.getSharedPreferences(PrivacyHelper.PRIVACY_ACCEPT, 0).contains(PrivacyHelper.PRIVACY_ACCEPT));
        // No ad container means the splash never went on to show an ad.
        assertNull(splash.findViewById(R.id.admob_containter));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theGuideShowsOnTheFirstStartOnlyAndTheSplashAdCanBeSkipped() {
        launch();
        agree();
        Intent first = next();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        // The guide is built and started so that its first-start effects run before the second
        // launch.
        Robolectric.buildActivity(GuideActivity.class, first).setup();
        // a later start: consent is kept (no dialog); the server's splash ad counts down, skipped here
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // Waits until AdManager holds exactly one splash ad from the server, so the second splash
        // has an ad to count down.
        TestServer.waitUntil(() -> AdManager.getInstance(RuntimeEnvironment.getApplication()).getSplashAd().size() == 1);
        TXCommonCacheManager.getInstance().setOpenCount(1);
        SplashActivity splash = launch();
        assertEquals(consent, ShadowAlertDialog.getLatestAlertDialog());
        // The skip control is found by a text prefix because its label carries a countdown after
        // the word.
        TextView countDown = find(splash.getWindow().getDecorView(), "关闭");
        countDown.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    private static TextView find(View v, String text) {
        // Depth-first search that returns the first TextView whose text starts with the prefix, or
        // null. The instanceof test in the loop condition ends the loop at once for views that are
        // not ViewGroups.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachGridJumpMethodOpensItsScreen() {
        MainActivity home = home();
        GridView grid = grid(home);
        String base = TestServer.start();
        // 0: a screen of the app by name
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(BusActivity.class.getName(), next().getComponent().getClassName());
        // 1: the web screen
        grid.getAdapter().getView(4, null, grid).performClick();
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(base + "/web/guide.html", web.getStringExtra("KEY_URL"));
        // 2: the X5 web screen (extra not "picc")
        grid.getAdapter().getView(5, null, grid).performClick();
        Intent x5 = next();
        assertEquals(CmccX5WebActivity.class.getName(), x5.getComponent().getClassName());
        assertEquals(base + "/web/city.html", x5.getStringExtra("KEY_URL"));
        // 3: a WeChat mini program; WeChat is not installed here
        grid.getAdapter().getView(6, null, grid).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // The store intent must be consumed, or the next call to next() would return it instead of
        // the screen for position 7.
        next(); // (its store page)
        // 4: the other web screen
        grid.getAdapter().getView(7, null, grid).performClick();
        Intent other = next();
        assertEquals(OtherWebActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(base + "/web/sort.html", other.getStringExtra(OtherWebActivity.SHOP_URL));
        // 5: the extra's own jump, here a map address
        grid.getAdapter().getView(8, null, grid).performClick();
        // The last entry starts an intent whose data is a geo URI with these coordinates.
        assertEquals("geo:40.8289,111.7111", next().getDataString());
    }

    @Test
    public void signingInNeedsALoginThenGivesCredits() {
        MainActivity home = home();
        View signIn = home.findViewById(R.id.main_iv_sign_in);
        // logged out: a prompt that leads to the login page
        signIn.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未登陆，请先登录后再签到", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The login page is reached through an intent whose "page" extra names it.
        assertEquals("Login", next().getStringExtra("page"));

        // logged in: the day's credits
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_code)).setText("abc123");
        // Login goes through the server and finishes the login screen on success.
        login.findViewById(R.id.tv_login).performClick();
        TestServer.waitUntil(login::isFinishing);
        AtomicBoolean synced = new AtomicBoolean();
        // Both the sync callback and UserCenter's login flag must be set before the second click,
        // or the click would still see a logged-out user and show the prompt again.
        UserDataSource.getInstance().sync(u -> synced.set(true));
        TestServer.waitUntil(() -> synced.get() && UserCenter.getInstance().hasLogin());
        signIn.performClick();
        // The sign-in button hides once the server confirms, which signals that the credits text
        // is ready.
        TestServer.waitUntil(() -> signIn.getVisibility() == View.GONE);
        // 5 credits and a streak of 1 day are the expected result of this user's first sign-in on
        // the test server.
        assertEquals("签到成功，获得5积分!\n您已经连续签到1天!", text(home.getWindow().getDecorView(), R.id.tv_jifen));
    }
}
