/*
 * Tests the public-toilet map against the test server. The screen searches around a point and puts
 * one marker there plus one per toilet found. Tapping a toilet marker fills the details panel, and
 * the go button opens a walking route whose steps are listed in a popup. Tapping the map elsewhere
 * searches the new point, and when nothing is near, only that point's marker remains. The last
 * test points the network environment at an unreachable address to check the connection-failure
 * toast, then restores the server address.
 */
package com.priritro.zsgj.module.cityservice.toilet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Public toilets: the ones near a point on the map, and the walking route to one. */
@RunWith(RobolectricTestRunner.class)
public class ToiletTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void located() {
        // Starts the location service before each test and drains the looper, because every test
        // builds the toilet screen, which needs a position.
        LocationService.initial(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Marker> markers(BaiduMap map) {
        // Keeps only the markers among the map's overlays.
        return map.getOverlays().stream().filter(o -> o instanceof Marker).map(o -> (Marker) o).collect(Collectors.toList());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static BaiduMap map(ToiletMainAvtivity toilets) {
        // The toilet screen's map, read from its MapView.
        return ((MapView) toilets.findViewById(R.id.map_toilet_baidu)).getMap();
    }

    @Test
    public void nearbyToiletsAndTheWalkToOne() {
        ToiletMainAvtivity toilets = Robolectric.buildActivity(ToiletMainAvtivity.class).setup().get();
        BaiduMap map = map(toilets);
        // The searched point and the four toilets within reach.
        TestServer.waitUntil(() -> markers(map).size() == 5);
        // The marker is picked by position rather than by index, so these coordinates must equal
        // exactly the ones the marker was placed at.
        LatLng first = new LatLng(40.8294, 111.7123);
        map.performMarkerClick(markers(map).stream().filter(m -> m.getPosition().equals(first)).findFirst().get());
        assertEquals(View.VISIBLE, toilets.findViewById(R.id.rl_details).getVisibility());
        assertEquals("编号：HS-001", text(toilets, R.id.tv_details_name));
        assertEquals("地址：中心广场东侧公厕", text(toilets, R.id.tv_details_address));

        toilets.findViewById(R.id.iv_go_btn).performClick();
        Intent go = shadowOf(toilets).getNextStartedActivity();
        ToiletLineActivity line = Robolectric.buildActivity(ToiletLineActivity.class, go).setup().get();
        // The route text is filled asynchronously, and a text starting with 步行 marks a walking
        // route as loaded.
        TestServer.waitUntil(() -> text(line, R.id.tv_toilet_line_content).startsWith("步行"));
        line.findViewById(R.id.ll_toilet_line_content).performClick();
        // The popup is taken from the application's shadow, which records the most recent popup
        // window shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView steps = pop.getContentView().findViewById(R.id.lv_toilet_line_pop);
        // The start header, the steps and the end footer.
        int last = steps.getAdapter().getCount() - 2;
        assertTrue(last >= 1);
        WalkingRouteLine.WalkingStep end = (WalkingRouteLine.WalkingStep) steps.getAdapter().getItem(last);
        assertTrue(end.getInstructions().endsWith("到达终点"));
    }

    @Test
    public void aPointWithNoToiletNearbyIsTold() {
        ToiletMainAvtivity toilets = Robolectric.buildActivity(ToiletMainAvtivity.class).setup().get();
        BaiduMap map = map(toilets);
        TestServer.waitUntil(() -> markers(map).size() == 5);
        // A point with no toilet within reach of the search.
        map.performMapClick(new LatLng(40.90, 111.80));
        TestServer.waitUntil(() -> "无法获取附近公共卫生间".equals(ShadowToast.getTextOfLatestToast()));
        // Only the clicked point's marker remains, so the earlier toilet markers were cleared.
        assertEquals(1, markers(map).size());
    }

    @Test
    public void aFailedRequestIsToldAndShowsNoToilet() {
        // The returned address is kept so the finally block can put it back.
        String server = TestServer.start();
        // Nothing listens on port 1 of the loopback address, so every request fails to connect.
        System.setProperty("tx.server", "http://127.0.0.1:1");
        // The changed property takes effect only when the environment is initialised again.
        NetEnvironment.initialEnvironment(RuntimeEnvironment.getApplication());
        try {
            ToiletMainAvtivity toilets = Robolectric.buildActivity(ToiletMainAvtivity.class).setup().get();
            TestServer.waitUntil(() -> "无法连接到服务器,请检查您的网络!".equals(ShadowToast.getTextOfLatestToast()));
            // Only the searched point's marker is shown, with no toilets.
            assertEquals(1, markers(map(toilets)).size());
        } finally {
            // Restores the server address and initialises the environment again, so later tests
            // reach the server.
            System.setProperty("tx.server", server);
            NetEnvironment.initialEnvironment(RuntimeEnvironment.getApplication());
        }
    }
}
