/*
 * Checks the two X5 web screens. PiccX5WebActivity takes its URL from a config synced from the
 * test server, while CmccX5WebActivity takes it from the KEY_URL extra and closes from its back
 * icon.
 */
package com.priritro.zsgj.module.picc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The X5 pages of the home grid's jump method 2: the insurance page (address from the server) and the operator page. */
@RunWith(RobolectricTestRunner.class)
public class PiccWebTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void insurancePageLoadsTheAddressTheServerGivesWithoutAContactButton() {
        PiccConfigUtil.syncConfig();
        // The config sync is asynchronous; the page is built only after a non-empty URL is stored,
        // or it could open before any URL is known.
        TestServer.waitUntil(() -> !TextUtils.isEmpty(PiccConfigUtil.getConfig().getUrl()));
        PiccX5WebActivity page = Robolectric.buildActivity(PiccX5WebActivity.class).setup().get();

        X5WebView web = page.findViewById(R.id.x5_web);
        assertEquals(TestServer.start() + "/web/insurance.html", web.getUrl());
        // the server's config has status 0: no consulting phone
        assertEquals(View.GONE, page.findViewById(R.id.iv_picc_contact).getVisibility());
    }

    @Test
    public void operatorPageLoadsTheGridItemsAddressAndCloses() {
        Intent intent = new Intent().putExtra("KEY_URL", TestServer.start() + "/web/city.html");
        CmccX5WebActivity page = Robolectric.buildActivity(CmccX5WebActivity.class, intent).setup().get();

        assertEquals(TestServer.start() + "/web/city.html", ((X5WebView) page.findViewById(R.id.x5_web)).getUrl());
        // A click on iv_web_main must finish the screen.
        page.findViewById(R.id.iv_web_main).performClick();
        assertEquals(true, page.isFinishing());
    }
}
