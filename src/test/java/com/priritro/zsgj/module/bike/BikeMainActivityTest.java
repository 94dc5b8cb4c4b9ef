/*
 * Follows a public-bike session from BikeMainActivity, starting once a location is known. The map
 * gets a marker per nearby station, and a tap shows that station. The list puts the same station
 * first, and its row opens BikeDetailActivity with number and available count. The favourite icon
 * succeeds, and the go button opens BikeLineActivity, whose route text reads as a walk in metres.
 * markerAt finds a station's marker by exact latitude.
 */
package com.priritro.zsgj.module.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Public bikes from BikeMainActivity: nearby stations, a station's detail with favourite, the walking route. */
@RunWith(RobolectricTestRunner.class)
public class BikeMainActivityTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void nearbyStationDetailFavouriteAndRoute() {
        // the position the app has located by the time the home grid opens the bikes
        TestServer.waitUntil(() -> LocationService.getInstance().hasLocation());
        BikeMainActivity main = Robolectric.buildActivity(BikeMainActivity.class).setup().get();
        // the map tab: a marker per station near the location; a tap shows the station
        BaiduMap map = ((MapView) main.findViewById(R.id.map_baidu)).getMap();
        // Markers appear only when the station answer arrives, so the wait polls markerAt until it
        // stops returning null.
        TestServer.waitUntil(() -> markerAt(map, 40.8293) != null);
        map.performMarkerClick(markerAt(map, 40.8293));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_details).getVisibility());
        assertEquals("中心广场站", ((TextView) main.findViewById(R.id.tv_details_name)).getText().toString());

        ListView list = main.findViewById(R.id.lv_bike);
        // The list adapter is filled from the same asynchronous answer, so it is awaited
        // separately.
        TestServer.waitUntil(() -> list.getAdapter().getCount() > 0);
        // nearest first from the centre 40.8289,111.7111
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_station_name);
        assertEquals("中心广场站", name.getText().toString());

        list.getAdapter().getView(0, null, list).performClick();
        // The started intent is handed unchanged to the detail screen, so it reads the extras the
        // list row set.
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        BikeDetailActivity detail = Robolectric.buildActivity(BikeDetailActivity.class, detailIntent).setup().get();
        assertEquals("编号：HH001", ((TextView) detail.findViewById(R.id.tv_station_number)).getText().toString());
        assertEquals("可用：12", ((TextView) detail.findViewById(R.id.tv_totalCount)).getText().toString());

        detail.findViewById(R.id.iv_fav).performClick();
        TestServer.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.iv_go_btn).performClick();
        BikeLineActivity line = Robolectric.buildActivity(BikeLineActivity.class, shadowOf(detail).getNextStartedActivity())
                .setup().get();
        TextView route = line.findViewById(R.id.tv_toilet_line_content);
        TestServer.waitUntil(() -> route.getText().toString().startsWith("步行"));
        // The shown route text is the assertion message, so a failure prints what was displayed.
        assertTrue(route.getText().toString(), route.getText().toString().endsWith("米"));
    }

    /**
     * Latitudes are compared with ==, so the value must equal the server's exactly; null when no
     * marker matches, which the waits above rely on.
     */
    static Marker markerAt(BaiduMap map, double lat) {
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && ((Marker) o).getPosition().latitude == lat) {
                return (Marker) o;
            }
        }
        return null;
    }
}
