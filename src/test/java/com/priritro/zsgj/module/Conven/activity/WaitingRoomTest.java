/*
 * Exercises the waiting-room screens against the local server. The rooms and their stations are
 * synced before each test. In the first test, a room marker on ConvenientWaitActivity's map opens
 * its details, its ad page and its walking route, and the route popup's last step names the room.
 * In the second, a route whose end is the located centre expects the no-result toast and no popup.
 */
package com.priritro.zsgj.module.Conven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.module.Conven.model.WaitingRoomModel;
import com.priritro.zsgj.module.Conven.model.WaitingStationModel;
import com.priritro.zsgj.module.other.WebViewActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Waiting rooms: kept in step with the server, shown on the map, and the walk to one. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** What the app's start does: the position, and the rooms and their stations from the server. */
    @Before
    public void started() {
        // Same order as the app's start: the location service first, then the two update checks,
        // which only start background fetches.
        LocationService.initial(RuntimeEnvironment.getApplication());
        new WaitingRoomModel().checkIsUpdate();
        new WaitingStationModel().checkIsUpdate();
        // The checks return before data arrives; waiting for two rooms, and for two stations of
        // room 2, makes sure both tables are filled before any screen reads them.
        TestServer.waitUntil(() -> new WaitingRoomModel().getAll().size() == 2
                && new WaitingStationModel().getWaiStationByRoomId(2).size() == 2);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen has no such view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRoomOnTheMapItsPageAndTheWalkThere() {
        ConvenientWaitActivity rooms = Robolectric.buildActivity(ConvenientWaitActivity.class).setup().get();
        BaiduMap map = ((MapView) rooms.findViewById(R.id.map_baidu)).getMap();
        // Only markers whose extra info holds the CONVEN key count; get() fails if no such marker
        // was added.
        Marker first = (Marker) map.getOverlays().stream().filter(o -> o instanceof Marker
                && o.getExtraInfo() != null && o.getExtraInfo().containsKey(ConvenientWaitActivity.CONVEN)).findFirst().get();
        map.performMarkerClick(first);
        assertEquals(View.VISIBLE, rooms.findViewById(R.id.rl_details).getVisibility());
        assertEquals("中心广场候车室-0760-0000001", text(rooms, R.id.tv_details_name));
        assertEquals("中心广场公交站东侧", text(rooms, R.id.tv_details_address));

        rooms.findViewById(R.id.tv_details_ad).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());

        rooms.findViewById(R.id.iv_go_btn).performClick();
        // The intent started by the go button is reused unchanged, so the route screen reads
        // exactly the extras the map screen passed.
        WaitRoomLineActivity line = Robolectric.buildActivity(WaitRoomLineActivity.class,
                shadowOf(rooms).getNextStartedActivity()).setup().get();
        // The route text is filled by an asynchronous search and starts with 步行 once a route is
        // found.
        TestServer.waitUntil(() -> text(line, R.id.tv_toilet_line_content).startsWith("步行"));
        line.findViewById(R.id.ll_toilet_line_content).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView steps = pop.getContentView().findViewById(R.id.lv_toilet_line_pop);
        // Asks the adapter for the last row directly, which does not depend on the popup's list
        // having been laid out.
        View end = steps.getAdapter().getView(steps.getAdapter().getCount() - 1, null, steps);
        assertEquals("终点 (中心广场候车室)", ((TextView) end.findViewById(R.id.item_wait_pop)).getText().toString());
    }

    @Test
    public void noRouteToWhereYouStandAndNoStepsToShow() {
        // The end point is the same 40.8289,111.7111 that BikeMainActivityTest gives as the
        // located centre, so the start and end of the route coincide.
        Intent here = new Intent().putExtra("enLat", "40.8289").putExtra("enLng", "111.7111").putExtra("endName", "中心广场候车室");
        WaitRoomLineActivity line = Robolectric.buildActivity(WaitRoomLineActivity.class, here).setup().get();
        TestServer.waitUntil(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        line.findViewById(R.id.ll_toilet_line_content).performClick();
        // With no result, tapping the route row opens no popup at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
