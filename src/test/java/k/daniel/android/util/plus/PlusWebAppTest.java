/*
 * Opens the bundled web app the way UserCenter does and builds PlusWebAppActivity from the intent
 * that was started. It then finishes the page load by hand so the host sends its start data. Calls
 * from the page are simulated by invoking exec or execSync on the __plusHost interface, passing
 * HyPlusPlugin, an action and a JSON array of arguments. Synchronous answers come back as return
 * values; asynchronous ones arrive as callbackFromNative scripts read from the WebView shadow.
 */
package k.daniel.android.util.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.v50.user.UserCenter;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** The web app in assets/apps/zsqc runs in PlusWebAppActivity and calls the plug-in HyPlusPlugin. */
@RunWith(RobolectricTestRunner.class)
public class PlusWebAppTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private WebView page;

    /** Opens the web app as UserCenter does and lets its page finish loading. */
    private void openWebApp(Runnable from) {
        // The runnable must start an activity, otherwise getNextStartedActivity gives null and
        // building the host fails.
        from.run();
        PlusWebAppActivity host = Robolectric.buildActivity(PlusWebAppActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        page = host.webview.obtainWebview();
        assertEquals("file:///android_asset/apps/zsqc/www/index.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView does not load pages or fire client callbacks, so onPageFinished is
        // called by hand; the targetPage script checked later follows from it.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }

    /** What the page's plus.bridge.exec / execSync hand to the host. */
    private String call(String how, String action, String args) throws Exception {
        Object host = shadowOf(page).getJavascriptInterface("__plusHost");
        Method m = host.getClass().getMethod(how, String.class, String.class, String.class);
        m.setAccessible(true);
        // execSync returns a JSON-encoded answer, while callers of exec ignore the return value
        // and read the callback script instead.
        String answer = (String) m.invoke(host, "HyPlusPlugin", action, args);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    @Test
    public void loginPageSendsACodeAndGetsTheCountdownBack() throws Exception {
        openWebApp(() -> UserCenter.getInstance().toLogin());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"targetPage\":\"Login\""));
        // The host is returned JSON-quoted and must equal the test server's base address.
        assertEquals(JSONObject.quote(TestServer.start()), call("execSync", "getServerHost", "[]"));

        // The first argument is the page's callback id plus1, and the second is the phone number.
        call("exec", "sendSMS", "[\"plus1\",\"13800000001\"]");
        assertEquals("plus.bridge.callbackFromNative(\"plus1\",{status:1,message:\"60\",keepCallback:true});",
                shadowOf(page).getLastEvaluatedJavascript());
        // the page keeps its callback for each second, until the count ends
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals("plus.bridge.callbackFromNative(\"plus1\",{status:1,message:\"0\",keepCallback:false});",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void userCenterReadsWhatTheWebAppUpdates() throws Exception {
        openWebApp(() -> UserCenter.getInstance().toUserCenter());
        // The argument is a JSON array holding one JSON string of user fields, so the quotes are
        // escaped once for Java and once for the inner JSON; the answer is the quoted string
        // "true".
        assertEquals("\"true\"", call("execSync", "updateUserInfo", "[\"{\\\"user_id\\\":7,\\\"phone\\\":\\\"13800000001\\\"}\"]"));
        assertTrue(UserCenter.getInstance().hasLogin());
        assertTrue(call("execSync", "getUserInfo", "[]").contains("13800000001"));

        // a notice that is not kept cannot be marked read
        assertEquals("false", call("execSync", "noticeRead", "[424242]"));

        // The return value is ignored because the version check reports its result later as a
        // toast.
        call("execSync", "checkAppUpdate", "[]");
        TestServer.waitUntil(() -> "已经是最新版".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void webViewHostOpensThePageItIsGiven() {
        String guide = TestServer.start() + "/web/guide.html";
        PlusWebViewActivity host = Robolectric.buildActivity(PlusWebViewActivity.class,
                new Intent().putExtra("path", guide)).setup().get();
        WebView view = host.webview.obtainWebview();
        // The host first loads about:blank and swaps in the path extra only when onPageStarted
        // fires, which the test triggers by hand.
        assertEquals("about:blank", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageStarted(view, "about:blank", null);
        assertEquals(guide, shadowOf(view).getLastLoadedUrl());
    }
}
