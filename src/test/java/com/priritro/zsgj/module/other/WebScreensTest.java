/*
 * Opens WebViewActivity, OtherWebActivity and WebAdActivity under Robolectric against the test
 * server and checks what they load and display. The value of TestServer.start serves as the
 * server's base address, so tests call it again to build the URLs they expect. Screens are mostly
 * launched the app's way: a static show method is called on a host activity, then the screen is
 * built from the intent that host started. The file-input tests drive OtherWebActivity's
 * WebChromeClient, its picture sheet and a camera result.
 */
package com.priritro.zsgj.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.net.url.HelpUrl;
import com.priritro.zsgj.base.net.volley.TXVolley;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.service.AdManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.json.my.GSON;

/** The web screens: each loads its page from the server replacement and shows its title. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Builds the screen from the given intent, takes it through setup (create, start, resume) and
     * returns the activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void helpPageLoadsItsUrlAndShowsItsTitle() {
        // A bare Activity acts as the host that showWeb starts from, and its next started intent
        // is what the app would launch.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.showWeb(host, HelpUrl.getUrl(HelpUrl.BusHelp), "公交指南");
        WebViewActivity web = open(WebViewActivity.class, shadowOf(host).getNextStartedActivity());

        WebView view = web.findViewById(R.id.wb_content);
        // HelpUrl.BusHelp resolves under the test server's address to /help/help/BusHelp.html.
        assertEquals(TestServer.start() + "/help/help/BusHelp.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("公交指南", ((TextView) web.findViewById(R.id.tv_main_title)).getText().toString());
    }

    @Test
    public void aWebScreenWithoutItsUrlClosesWithAMessage() {
        Intent none = new Intent();
        // An empty intent carries no URL extra, and each of the three screens is expected to
        // finish itself. The toast text is checked only after the first screen.
        assertTrue(open(WebViewActivity.class, none).isFinishing());
        assertEquals("数据异常，请重试.", ShadowToast.getTextOfLatestToast());
        assertTrue(open(OtherWebActivity.class, none).isFinishing());
        assertTrue(open(WebAdActivity.class, none).isFinishing());
    }

    @Test
    public void adPageShowsTheAdTitleAndItsShareButton() {
        // The ad is parsed from JSON shaped like the server's. Its click_url is on the test
        // server, show_in_browser is 0 and share is 1, so it should open in the app with a share
        // button.
        Ad ad = GSON.parseObject("{\"ad_id\":1,\"title\":\"呼和浩特公交欢迎您\",\"click_url\":\""
                + TestServer.start() + "/web/ad1.html\",\"show_in_browser\":0,\"share\":1}", Ad.class);
        // clicked on the screen the user is on (here a help page)
        Activity on = open(WebViewActivity.class, new Intent().putExtra(WebViewActivity.KEY_URL, HelpUrl.getUrl(HelpUrl.UserGuide)));
        // doShowAd starts from the screen the user is on, which is why the ad's intent is taken
        // from the started activities of on.
        AdManager.doShowAd(ad);
        WebAdActivity web = open(WebAdActivity.class, shadowOf(on).getNextStartedActivity());

        assertEquals(TestServer.start() + "/web/ad1.html",
                shadowOf((WebView) web.findViewById(R.id.wb_content)).getLastLoadedUrl());
        assertEquals("呼和浩特公交欢迎您", ((TextView) web.findViewById(R.id.tv_main_title)).getText().toString());
        // share set to 1 makes the share icon visible.
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_share).getVisibility());

        // the app's session goes to its own server, never to an advertiser's site
        String session = TXVolley.getInstance().getCookie();
        // A recognisable session value replaces the real one so the test can see where it gets
        // copied. The saved value is restored right after the screen opens.
        TXVolley.getInstance().setCookie("TXSESSID=ad");
        Ad outside = GSON.parseObject("{\"ad_id\":2,\"click_url\":\"https://ads.example.com/a\"}", Ad.class);
        // This ad's click_url is on another host, and the screen is opened directly with it as the
        // extra.
        open(WebAdActivity.class, new Intent().putExtra(WebAdActivity.KEY_AD, outside));
        TXVolley.getInstance().setCookie(session);
        // The other host gets no cookie, while the test server's page does receive the replaced
        // session.
        assertNull(CookieManager.getInstance().getCookie("https://ads.example.com/a"));
        assertTrue(CookieManager.getInstance().getCookie(TestServer.start() + "/web/ad1.html").contains("TXSESSID=ad"));
    }

    private OtherWebActivity otherWeb() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OtherWebActivity.showOtherWeb(host, TestServer.start() + "/web/sort.html");
        OtherWebActivity web = open(OtherWebActivity.class, shadowOf(host).getNextStartedActivity());
        // Idling lets the page load posted during setup run before the callers inspect the
        // WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    @Test
    public void otherPageAnswersAFileInputWithAPhotoShrunkForUpload() {
        OtherWebActivity web = otherWeb();
        WebView view = web.findViewById(R.id.wb_content);
        assertEquals(TestServer.start() + "/web/sort.html", shadowOf(view).getLastLoadedUrl());
        // Declaring a camera and granting camera and storage permissions keeps the camera path
        // from stopping at feature or permission checks.
        shadowOf(web.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the page's <input type="file">: the sheet offers album or camera; a photo is taken
        Uri[][] answer = new Uri[1][];
        // onShowFileChooser is called directly, as the page's file input would trigger it, with
        // null chooser params. The callback keeps the Uri array the screen answers with.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, value -> answer[0] = value, null);
        // The camera choice on the sheet starts the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pictrue_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera is started for a result, and its EXTRA_OUTPUT Uri is where the screen reads
        // the photo from.
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A 4000 by 3000 JPEG is served at the EXTRA_OUTPUT Uri through the shadow content
        // resolver.
        Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        shadowOf(web.getContentResolver()).registerInputStreamSupplier(
                camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), () -> new ByteArrayInputStream(photo.toByteArray()));
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);

        BitmapFactory.Options sent = new BitmapFactory.Options();
        sent.inJustDecodeBounds = true;
        // Only the bounds of the returned file are decoded. Shrinking 4000 by 3000 to 1280 wide
        // keeps the 4:3 ratio: 4000 / 1280 = 3.125, and 3000 / 3.125 = 960.
        BitmapFactory.decodeFile(answer[0][0].getPath(), sent);
        assertEquals(1280, sent.outWidth);
        assertEquals(960, sent.outHeight);
    }

    @Test
    public void aCancelledFileInputIsAnsweredEmpty() {
        OtherWebActivity web = otherWeb();
        WebView view = web.findViewById(R.id.wb_content);
        boolean[] answered = new boolean[1];
        // The callback records whether the screen answered with null.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, value -> answered[0] = value == null, null);
        // Cancelling the sheet should still answer the chooser, with null.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pictrue_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
    }
}
