/*
 * Checks the station features against the test server. The nearby mode of BusActivity's station
 * tab lists stations around the device, a station opens its lines, and a line opens its real-time
 * screen. The search screen lists a matching station and reports when nothing is found, and a
 * station page can be favoured only once. idle drains the main looper so that page switches and
 * results posted there are applied before the assertions, while TestServer.waitUntil covers
 * replies that take longer. Each step builds the next activity from the Intent the previous one
 * started.
 */
package com.priritro.zsgj.module.bus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.module.bus.activity.BusActivity;
import com.priritro.zsgj.module.bus.activity.BusStationLineListActivity;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.activity.StationDisplayActivity;
import com.priritro.zsgj.module.bus.activity.StationSearchDetailActivity;
import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.search.SearchStationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Stations (job 4): the station tab of BusActivity, station search and a station's lines. */
@RunWith(RobolectricTestRunner.class)
public class BusStationFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Runs every task queued on the main looper, so work posted by clicks and pager changes has
     * happened when the next line runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nearbyStationOpensItsLinesWithRealTime() {
        // The station tab is page 1 of the pager. The pager attaches its fragments only after the
        // looper runs, so the lookup below comes after idle.
        BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
        ((ViewPager) bus.findViewById(R.id.vp)).setCurrentItem(1);
        idle();
        View tab = null;
        for (Fragment f : bus.getSupportFragmentManager().getFragments()) {
            // If no BusStationFragment is attached, tab stays null and the click below throws.
            if (f instanceof BusStationFragment) tab = ((BusStationFragment) f).getContentView();
        }
        tab.findViewById(R.id.rb_station_near).performClick();
        ListView stations = tab.findViewById(R.id.lv_content);
        // The device stands at the city centre: the server finds the stations within 400 m.
        TestServer.waitUntil(() -> stations.getAdapter().getCount() > 0);
        // The row is inflated straight from the adapter with no recycled view, so the list does
        // not need a layout pass.
        View first = stations.getAdapter().getView(0, null, stations);
        assertEquals("中心广场", ((TextView) first.findViewById(R.id.tv_station_name)).getText().toString());
        // performItemClick with this row and position 0 triggers the list's item listener as a tap
        // would. The started Intent carries the station name as the StationName extra.
        stations.performItemClick(first, 0, 0);
        Intent lines = shadowOf(bus).getNextStartedActivity();
        assertEquals("中心广场", lines.getStringExtra("StationName"));

        BusStationLineListActivity list = Robolectric.buildActivity(BusStationLineListActivity.class, lines).setup().get();
        ListView rows = list.findViewById(R.id.bus_station_line_listview);
        // Exactly 4 lines are expected for this station, the same count the station page shows as
        // 共4条 in aStationIsFavouredOnce.
        TestServer.waitUntil(() -> rows.getAdapter().getCount() == 4);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent real = shadowOf(list).getNextStartedActivity();
        assertEquals(RealDisplayActivity.class.getName(), real.getComponent().getClassName());
        // Only checks that a positive line id was passed on, not which line it is.
        assertTrue(real.getIntExtra(RealDisplayActivity.LINE_ID, 0) > 0);
    }

    @Test
    public void searchFindsAStationOrSaysThereIsNone() {
        SearchStationActivity search = Robolectric.buildActivity(SearchStationActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search_input);
        RecyclerView results = search.findViewById(R.id.lv_search_content);
        input.setText("广场");
        // The search handler is called directly, with the input field standing in for the clicked
        // view.
        search.onClickSearch(input);
        // Unlike the empty search below, the matching search needs only the looper drained before
        // its result is shown.
        idle();
        assertEquals(1, results.getAdapter().getItemCount());
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 480 by 800 before findViewHolderForAdapterPosition can return row 0.
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("中心广场", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The click listener sits on the row's ll_container, not on the item view itself.
        row.findViewById(R.id.ll_container).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(StationSearchDetailActivity.class.getName(), detail.getComponent().getClassName());

        // No station and no place of that name: the map search answers nothing found.
        input.setText("机场");
        search.onClickSearch(input);
        TestServer.waitUntil(() -> "没有找到结果!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aStationIsFavouredOnce() {
        FavStation station = new FavStation();
        station.setStationName("中心广场");
        // Only the station name is set on the bean before it is handed to the page as an extra.
        Intent intent = new Intent().putExtra(StationDisplayActivity.STATION_NAME, station);
        StationDisplayActivity page = Robolectric.buildActivity(StationDisplayActivity.class, intent).setup().get();
        TestServer.waitUntil(() -> ((TextView) page.findViewById(R.id.tv_station_display_count)).length() > 0);
        // The count text is checked only after waitUntil has seen it filled, because the page
        // loads it asynchronously.
        assertEquals("共4条", ((TextView) page.findViewById(R.id.tv_station_display_count)).getText().toString());
        page.findViewById(R.id.iv_title_fav).performClick();
        TestServer.waitUntil(() -> "收藏成功!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The second click on the same icon of the same page must be refused as a duplicate, so
        // the first favour has to be stored before this click is handled.
        page.findViewById(R.id.iv_title_fav).performClick();
        TestServer.waitUntil(() -> "收藏失败,该线路站点已收藏!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
