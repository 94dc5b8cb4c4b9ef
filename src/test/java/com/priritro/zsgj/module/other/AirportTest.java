/*
 * Opens the airport screen, checks that its web view loads the server's airport address, and
 * checks that the back key finishes the screen.
 */
package com.priritro.zsgj.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The airport page: loaded from the server, and back on it leaves the screen. */
@RunWith(RobolectricTestRunner.class)
public class AirportTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheAirportPageAndBackLeavesIt() {
        AirportActivity airport = Robolectric.buildActivity(AirportActivity.class).setup().get();
        WebView web = airport.findViewById(R.id.wb_content);
        // The expected address is built from the string TestServer.start() returns, so the
        // comparison follows whatever base the test server uses.
        assertEquals(TestServer.start() + "/zsgj/Service/Airport", shadowOf(web).getLastLoadedUrl());

        // The key event goes straight to onKeyDown, not through the window, so only the activity's
        // own back handling is exercised.
        airport.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(airport.isFinishing());
    }
}
