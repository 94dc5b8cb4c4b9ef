/*
 * Walks the real-time flow end to end, building each screen from the intent the previous one
 * started, so the extras passed along are the app's own. The server moves buses while a screen
 * loads, so the positions shown are compared with server answers read just before and just after
 * opening. serverBuses() reads the server's real-time answer directly and maps each bus to an item
 * position. The item list is measured and laid out by hand so its children exist to be read.
 */
package com.priritro.zsgj.module.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.databinding.ItemRealDisplayBinding;
import com.priritro.zsgj.module.bus.BaiduBusLineHelper;
import com.priritro.zsgj.module.bus.search.SearchLineActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The real-time job as the app joins it: BusActivity's search opens SearchLineActivity, a line found
 * in the bus database opens RealDisplayActivity, which shows the server's buses at their stations,
 * its map shows the line and the buses, and BusRealFragment's history then lists the line.
 */
@RunWith(RobolectricTestRunner.class)
public class RealBusTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** Item positions (TxStationReal.stationNo2position) of the buses the server reports for a station. */
    static Set<Integer> serverBuses(int lineId, int stationNo) throws Exception {
        // start() returns the cached URL once running, so this helper works from any test class
        // that has started the server.
        URL url = new URL(TestServer.start() + "/zsgj/Service/Bus/getRealNew?line_id=" + lineId + "&station_no=" + stationNo);
        try (InputStream in = url.openStream()) {
            JSONArray buses = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("result").getJSONArray("real_data");
            Set<Integer> positions = new HashSet<>();
            for (int i = 0; i < buses.length(); i++) {
                // Each station takes two item positions: even for a bus at the station (flag 0),
                // odd for the stretch after it (flag 1). station_no 3 with flag 1 gives (3 − 1) ×
                // 2 + 1 = 5.
                positions.add((buses.getJSONObject(i).getInt("station_no") - 1) * 2 + buses.getJSONObject(i).getInt("flag"));
            }
            return positions;
        }
    }

    @Test
    public void searchedLineShowsItsStationsAndBuses() throws Exception {
        BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
        bus.findViewById(R.id.ll_search).performClick();
        SearchLineActivity search = Robolectric.buildActivity(SearchLineActivity.class,
                shadowOf(bus).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search_input)).setText("1路");
        ListView lines = search.findViewById(R.id.lv_search_content);
        assertEquals(2, lines.getAdapter().getCount());
        View row = lines.getAdapter().getView(0, null, lines);
        assertEquals("1路", ((TextView) row.findViewById(R.id.tv_single_text)).getText().toString());
        row.performClick();

        // Buses can move between the two snapshots, so the shown positions must equal one of them.
        Set<Integer> before = serverBuses(10, 4);
        Intent real = shadowOf(search).getNextStartedActivity();
        RealDisplayActivity display = Robolectric.buildActivity(RealDisplayActivity.class, real).setup().get();
        TestServer.waitUntil(() -> ((TextView) display.findViewById(R.id.tv_lately_bus_details)).length() > 0);
        Set<Integer> after = serverBuses(10, 4);

        RecyclerView list = display.findViewById(R.id.gv_real);
        // A RecyclerView creates children only when measured and laid out; 4000 pixels is wide
        // enough for all 15 items to be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 600);
        // 8 stations and the 7 stretches between them; no stop chosen opens the middle one.
        assertEquals(15, list.getChildCount());
        List<String> stations = new ArrayList<>();
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemRealDisplayBinding item = DataBindingUtil.getBinding(list.getChildAt(i));
            // Only station items show the name view; stretch items hide it, which is how 15 items
            // yield 8 names.
            if (item.tvStationName.isShown()) {
                stations.add(item.tvStationName.getText().toString());
            }
            // Children are read in order from 0, so the child index is the same position number
            // serverBuses produces.
            if (item.llRealArea.getVisibility() == View.VISIBLE) {
                shown.add(i);
            }
        }
        assertEquals("[火车站, 人民医院, 市政府, 中心广场, 文化宫, 体育馆, 大学城, 科技园]", stations.toString());
        assertTrue(shown + " vs " + before + "/" + after, shown.equals(before) || shown.equals(after));
        assertEquals("中心广场", display.binding.tvStationDesc.getText().toString());

        display.findViewById(R.id.ll_map).performClick();
        RealDisplayMapActivity map = Robolectric.buildActivity(RealDisplayMapActivity.class,
                shadowOf(display).getNextStartedActivity()).setup().get();
        MapView mapView = map.findViewById(R.id.map);
        // Bus markers come from a later real-time answer, so the wait ends once any of
        // BaiduBusLineHelper's bus markers is on this map.
        TestServer.waitUntil(() -> BaiduBusLineHelper.busMarker.stream().anyMatch(mapView.getMap().getOverlays()::contains));
        List<Overlay> overlays = mapView.getMap().getOverlays();
        long polylines = overlays.stream().filter(o -> o instanceof Polyline).count();
        long busesOnMap = BaiduBusLineHelper.busMarker.stream().filter(overlays::contains).count();
        assertEquals(1, polylines);
        // The marker count is checked against either snapshot for the same reason as the item
        // positions above.
        assertTrue(busesOnMap == before.size() || busesOnMap == after.size());

        // Back on BusActivity, the history tab lists the line that was opened.
        BusActivity again = Robolectric.buildActivity(BusActivity.class).setup().get();
        ListView history = again.findViewById(R.id.lv_content);
        assertEquals(1, history.getAdapter().getCount());
        View line = history.getAdapter().getView(0, null, history);
        assertEquals("1路", ((TextView) line.findViewById(R.id.tv_lineName)).getText().toString());
        assertTrue(((TextView) line.findViewById(R.id.tv_nearby_station)).getText().toString().contains("中心广场"));
    }
}
