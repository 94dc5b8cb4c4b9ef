/*
 * Exercises transfer planning from the transfer tab of BusActivity. The end field starts a place
 * search for a result, and the chosen place is handed back through receiveResult. Because the
 * start is already the current location, the tab then opens the route plans, and the first plan's
 * map icon opens a map with the route drawn on it. After the activity is cycled, the planned route
 * appears in the tab's history. The second test checks that planning is refused without an end
 * point, and that two ends at the same coordinates give a "no result" toast and an empty plan
 * list.
 */
package com.priritro.zsgj.module.bus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.map.TXLatLng;
import com.priritro.zsgj.module.bus.activity.BusActivity;
import com.priritro.zsgj.module.bus.activity.TransitResultMapActivity;
import com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity;
import com.priritro.zsgj.module.bus.bean.TransferBean;
import com.priritro.zsgj.module.bus.search.BusSearchBaiduPoiActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Transfers (job 5): the transfer tab of BusActivity, a destination searched on the map, route plans and their map. */
@RunWith(RobolectricTestRunner.class)
public class BusTransferFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Drains the main looper so that pager switches, search results and delivered results take
     * effect before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Page 2 of the pager is the transfer tab. The fragment can be found only after idle lets the
     * pager attach it, and the AssertionError reports its absence directly instead of as a later
     * null pointer.
     */
    private static BusTransferFragment transferTab(BusActivity bus) {
        ((ViewPager) bus.findViewById(R.id.vp)).setCurrentItem(2);
        idle();
        for (Fragment f : bus.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusTransferFragment) return (BusTransferFragment) f;
        }
        throw new AssertionError("no transfer tab");
    }

    @Test
    public void fromHereToASearchedPlaceByBus() {
        // The controller is kept so the same activity can later be taken through pause, stop and
        // resume.
        ActivityController<BusActivity> controller = Robolectric.buildActivity(BusActivity.class).setup();
        BusActivity bus = controller.get();
        BusTransferFragment tab = transferTab(bus);
        tab.getContentView().findViewById(R.id.et_end).performClick();
        // The end field starts its search for a result, so the Intent is read from the for-result
        // queue. That entry is also what receiveResult needs in order to match the request.
        ShadowActivity.IntentForResult pick = shadowOf(bus).getNextStartedActivityForResult();
        assertEquals(BusSearchBaiduPoiActivity.class.getName(), pick.intent.getComponent().getClassName());

        BusSearchBaiduPoiActivity search = Robolectric.buildActivity(BusSearchBaiduPoiActivity.class, pick.intent).setup().get();
        EditText input = search.findViewById(R.id.et_search_input);
        input.setText("科技园");
        // onEditorAction with IME_ACTION_SEARCH calls the field's editor-action listener, as the
        // keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        ListView places = search.findViewById(R.id.lv_search_content);
        View place = places.getAdapter().getView(0, null, places);
        assertEquals("科技园", ((TextView) place.findViewById(R.id.tv_poi_title)).getText().toString());
        // Clicking the place row sets the search screen's result, and the next line delivers that
        // code and data back to BusActivity.
        place.performClick();
        shadowOf(bus).receiveResult(pick.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();

        // The start is the current location (the city centre), so both ends are set and the plans open.
        Intent plans = shadowOf(bus).getNextStartedActivity();
        // Once both ends are set, the tab starts the plans screen by itself, with no further
        // click.
        assertEquals(TransitRouteDetailActivity.class.getName(), plans.getComponent().getClassName());
        TransitRouteDetailActivity detail = Robolectric.buildActivity(TransitRouteDetailActivity.class, plans).setup().get();
        ListView routes = detail.findViewById(R.id.lv_transit);
        TestServer.waitUntil(() -> routes.getAdapter().getCount() > 0);
        View best = routes.getAdapter().getView(0, null, routes);
        assertEquals("1路", ((TextView) best.findViewById(R.id.tv_notice_title)).getText().toString());
        // The map icon of the plan: the first image of the column on its right.
        ((android.view.ViewGroup) ((android.view.ViewGroup) best.findViewById(R.id.ll_right)).getChildAt(0)).getChildAt(0).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        TransitResultMapActivity shown = Robolectric.buildActivity(TransitResultMapActivity.class, map).setup().get();
        // Any overlay on the map means the plan was drawn.
        assertTrue(((MapView) shown.findViewById(R.id.map_baidu)).getMap().getOverlays().size() > 0);

        // Back on the tab, the route heads its history.
        controller.pause().stop().restart().start().resume();
        ListView history = tab.getContentView().findViewById(R.id.lv_fav_transit);
        // A count of exactly 1 expects this test's route to be the only entry in the history.
        TestServer.waitUntil(() -> history.getAdapter().getCount() == 1);
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("科技园", ((TextView) row.findViewById(R.id.tv_end_name)).getText().toString());
    }

    @Test
    public void aPlanNeedsTwoPointsApart() {
        BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
        BusTransferFragment tab = transferTab(bus);
        // Called directly with a null view. No end has been chosen, so the toast is there at once,
        // without waiting.
        tab.onClickSearchTransfer(null);
        assertEquals("请选择终点!", ShadowToast.getTextOfLatestToast());

        TransferBean same = new TransferBean();
        // Start and end get different names but identical coordinates, so what makes them one
        // point is the position, not the name.
        same.setStart("中心广场", new TXLatLng(40.8289, 111.7111));
        same.setEnd("中心广场站", new TXLatLng(40.8289, 111.7111));
        Intent intent = new Intent().putExtra(TransitRouteDetailActivity.TRANSFER_BEAN, same);
        Activity detail = Robolectric.buildActivity(TransitRouteDetailActivity.class, intent).setup().get();
        // Only the start of the toast text is compared.
        TestServer.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("抱歉，未找到结果"));
        // The failed search leaves the plan list empty.
        assertEquals(0, ((ListView) detail.findViewById(R.id.lv_transit)).getAdapter().getCount());
    }
}
