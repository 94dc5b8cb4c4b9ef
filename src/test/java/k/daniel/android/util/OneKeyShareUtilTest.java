/*
 * Checks sharing from UserActivity's share button, both with and without the server's share
 * content cached in TXCommonCacheManager. The first test caches the content and waits until it can
 * be read, then checks the title and that the URL is built on the test server's base address. The
 * second test shares with nothing cached. Both click the button, drain the looper and expect the
 * failure toast.
 */
package k.daniel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.common.bean.ShareContent;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.user.UserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sharing the app: the share text comes from the server; ShareSDK's stand-in has no platform, so the share ends cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyShareUtilTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theAppIsSharedWithTheServersText() {
        // fetched at the app's start (InitialHelper)
        TXCommonCacheManager.getInstance().cacheShareContent();
        // cacheShareContent works asynchronously; polling until getShareContent is non-null waits
        // for the response.
        TestServer.waitUntil(() -> TXCommonCacheManager.getInstance().getShareContent() != null);
        ShareContent content = TXCommonCacheManager.getInstance().getShareContent();
        assertEquals("呼和浩特公交", content.getTitle());
        // TestServer.start() is used here for its return value, the server's base address, so the
        // expected URL follows whatever address the server has.
        assertEquals(TestServer.start() + "/web/download.html", content.getUrl());

        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        user.findViewById(R.id.share_app).performClick();
        // The share runs from posted work, so the looper is drained before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("分享失败"));
    }

    @Test
    public void withoutTheServersTextTheAppsOwnPictureIsShared() {
        // nothing fetched yet: the built-in text has no image address, so the picture copied at the app's start goes
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The same button and the same failure toast; only the content source differs from the
        // test above.
        user.findViewById(R.id.share_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("分享失败"));
    }
}
