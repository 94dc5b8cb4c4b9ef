/*
 * Loads a pay page into OtherWebActivity and plays the page's side of the JS bridge to check how
 * the app's handlers respond. pageCalls builds the JSON message a page's callHandler would send
 * and passes it, by reflection, to the object registered as AndroidBridge. It then idles the main
 * looper so the handler runs. Answers are read back from the last evaluated JavaScript or the
 * latest toast, and the link test drives the WebViewClient's shouldOverrideUrlLoading.
 */
package k.daniel.android.util.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.module.other.OtherWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** The page's calls into the app through the JS bridge (WebViewUtil's handlers), payments among them. */
@RunWith(RobolectricTestRunner.class)
public class WebViewUtilTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * page and web are set by openPayPage, so each test calls it before anything else.
     */
    private WebView page;
    private OtherWebActivity web;

    private void openPayPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherWebActivity.showOtherWeb(host, TestServer.start() + "/web/pay.html");
        web = Robolectric.buildActivity(OtherWebActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page = web.findViewById(R.id.wb_content);
    }

    /** What the page's WebViewJavascriptBridge.callHandler(name, data, callback) sends. */
    private void pageCalls(String handler, String data) throws Exception {
        // The bridge object is fetched from the WebView by the name it was added under.
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidBridge");
        Method send = bridge.getClass().getMethod("send", String.class);
        // setAccessible lets the call go through even when the bridge's class itself is not
        // public.
        send.setAccessible(true);
        // The fixed callbackId cb1 is what the app's reply must echo back as responseId.
        send.invoke(bridge, new org.json.JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", "cb1").toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alipayFromThePageIsNotPaid() throws Exception {
        openPayPage();
        // The data is a URL-encoded order string, and the handler's outcome is observed only
        // through the failure toast.
        pageCalls("alipay", "app_id=0&biz_content=%7B%22total_amount%22%3A%222.00%22%7D");
        TestServer.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pageGetsTheUserAndWechatPayNeedsAWholeOrder() throws Exception {
        openPayPage();
        pageCalls("getUserInfo", "");
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // The answer is also the assertion message, so a failure shows what the page received.
        assertTrue(answer, answer.contains("\"responseId\":\"cb1\"") && answer.contains("获取用户信息"));

        // The wxpay data carries only two order fields, and the handler reports an error toast.
        pageCalls("wxpay", "{\"partnerid\":\"0\",\"prepayid\":\"1\"}");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("异常："));
    }

    @Test
    public void linksOpenInThePageAndQqChatNeedsQq() {
        openPayPage();
        String city = TestServer.start() + "/web/city.html";
        // A link on the test server is handled by loading it in the same WebView.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, city));
        assertEquals(city, shadowOf(page).getLastLoadedUrl());

        // another site's page gets no bridge: it opens in the browser
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/"));
        // The other site's URL is not loaded into the page; it leaves as an activity start
        // carrying that URL as data.
        assertEquals(city, shadowOf(page).getLastLoadedUrl());
        assertEquals("https://example.com/", shadowOf(web).getNextStartedActivity().getDataString());

        // A link with the mqqwpa scheme, with no app to take it, gives a toast and leaves the
        // loaded page unchanged.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mqqwpa://im/chat?chat_type=wpa&uin=10000");
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        assertEquals(city, shadowOf(page).getLastLoadedUrl());
    }
}
