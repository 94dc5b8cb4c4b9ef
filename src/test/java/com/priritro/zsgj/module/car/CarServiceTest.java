/*
 * Covers the car-service screens against the test server. A cell of the category panel opens the
 * nearby-points screen for that category, which lists points nearest first, switches to a map with
 * markers and info windows, and opens a driving route to a point. The annual-survey cell opens its
 * own list and its notes page, a point can be favoured only once and then shows in the favourites
 * tab, and a searched place with nothing nearby keeps the earlier list. The position comes from
 * the location service started before each test.
 */
package com.priritro.zsgj.module.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.view.CustomTabHost;
import com.priritro.zsgj.module.bus.search.SearchBaiduPoiActivity;
import com.priritro.zsgj.module.other.WebViewActivity;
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

import support.widget.Panel;

/** Car services: the categories, the nearby points of one, the route to a point and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class CarServiceTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The position comes from the location service, which the home screen starts. */
    @Before
    public void located() {
        // Started before every test, because the screens need a position. Draining the looper lets
        // the service's first work run before an activity is built.
        LocationService.initial(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the Intent from the queue, so each call returns the next
     * activity that was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The panel's children are TableRows, and row and column pick one cell. For example, (0, 1)
     * opens the gas-station list in the first test, and the Intent it starts builds the
     * NearbyPOIActivity.
     */
    private static NearbyPOIActivity nearby(int row, int column) {
        CarServiceActivity service = Robolectric.buildActivity(CarServiceActivity.class).setup().get();
        Panel panel = service.findViewById(R.id.panel);
        ((TableRow) panel.getChildAt(row)).getChildAt(column).performClick();
        return Robolectric.buildActivity(NearbyPOIActivity.class, next(service)).setup().get();
    }

    /**
     * Inflates a fresh row with no recycled view, so a returned row keeps the listeners that the
     * adapter set and can be clicked later.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Keeps only the markers among the overlays, leaving out lines and other drawings.
     */
    private static List<Marker> markers(BaiduMap map) {
        return map.getOverlays().stream().filter(o -> o instanceof Marker).map(o -> (Marker) o).collect(Collectors.toList());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void gasStationsNearestFirstAndTheDrivingRouteToOne() {
        NearbyPOIActivity gas = nearby(0, 1);
        assertEquals("加油站", ((TextView) gas.findViewById(R.id.tv_main_title)).getText().toString());
        ListView list = gas.findViewById(R.id.lv_content);
        // Exactly three stations are expected, and the list is assumed to be sorted nearest first,
        // as the next two names show.
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 3);
        View first = row(list, 0);
        assertEquals("昭乌达路加油站", text(first, R.id.tv_poi_name));
        assertEquals("新华大街加油站", text(row(list, 1), R.id.tv_poi_name));

        // The map mode: the position and the three stations, each with its info window.
        gas.findViewById(R.id.tv_change_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("列表", ((TextView) gas.findViewById(R.id.tv_change_mode)).getText().toString());
        BaiduMap poiMap = ((MapView) gas.findViewById(R.id.baidu_map)).getMap();
        // Four markers: the position plus the three stations. The marker at index 1 is expected to
        // be the first listed station.
        TestServer.waitUntil(() -> markers(poiMap).size() == 4);
        poiMap.performMarkerClick(markers(poiMap).get(1));
        assertEquals("昭乌达路加油站", text(poiMap.getInfoWindow().getView(), R.id.tv_poi_name));

        // The row inflated before the mode switch still carries its go listener.
        first.findViewById(R.id.tv_poi_go).performClick();
        // The route screen starts only after an asynchronous step, so the queue is polled with
        // peek, which leaves the Intent for next to take.
        TestServer.waitUntil(() -> shadowOf(gas).peekNextStartedActivity() != null);
        ShowRouteLineActivity route = Robolectric.buildActivity(ShowRouteLineActivity.class, next(gas)).setup().get();
        MapView map = route.findViewById(R.id.map_baidu);
        assertTrue(map.getMap().getOverlays().stream().anyMatch(o -> o instanceof Polyline));
    }

    @Test
    public void annualSurveyListsTheInspectionStationsAndItsNotes() {
        CarServiceActivity service = Robolectric.buildActivity(CarServiceActivity.class).setup().get();
        Panel panel = service.findViewById(R.id.panel);
        ((TableRow) panel.getChildAt(1)).getChildAt(2).performClick();
        AnnualSurveyPOIActivity survey = Robolectric.buildActivity(AnnualSurveyPOIActivity.class, next(service)).setup().get();
        ListView list = survey.findViewById(R.id.lv_content);
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("市政府机动车检测站", text(row(list, 0), R.id.tv_poi_name));

        survey.findViewById(R.id.tv_need_know).performClick();
        // The notes button opens a web page screen.
        assertEquals(WebViewActivity.class.getName(), next(survey).getComponent().getClassName());
    }

    @Test
    public void aPointIsFavouredOnceAndListedInTheFavouritesTab() {
        NearbyPOIActivity park = nearby(0, 0);
        ListView list = park.findViewById(R.id.lv_content);
        TestServer.waitUntil(() -> list.getAdapter().getCount() > 0);
        View first = row(list, 0);
        first.findViewById(R.id.tv_poi_fav).performClick();
        // The toast is read right after the click with no wait, and the same row's second click is
        // refused.
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.tv_poi_fav).performClick();
        assertEquals("收藏失败，已收藏.", ShadowToast.getTextOfLatestToast());

        // A new CarServiceActivity is built, so the favourite has to outlive the nearby screen
        // that created it.
        CarServiceActivity service = Robolectric.buildActivity(CarServiceActivity.class).setup().get();
        CustomTabHost tabs = service.findViewById(R.id.tab_car_service);
        // Child 1 of the tab host is the favourites tab, and idle lets the tab switch take effect.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View favourites = service.findViewById(R.id.fragment1);
        ListView favs = favourites.findViewById(R.id.lv_content);
        assertEquals(View.VISIBLE, favourites.getVisibility());
        assertEquals(1, favs.getAdapter().getCount());
        // The favourites row shows the same name under tv_name that the list row shows under
        // tv_poi_name.
        assertEquals(text(first, R.id.tv_poi_name), text(row(favs, 0), R.id.tv_name));
    }

    @Test
    public void aPlaceWithNoPointNearbyIsToldAndTheListKeepsItsPoints() {
        NearbyPOIActivity park = nearby(0, 0);
        ListView list = park.findViewById(R.id.lv_content);
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 3);

        park.findViewById(R.id.ll_search).performClick();
        Intent search = next(park);
        assertEquals(SearchBaiduPoiActivity.class.getName(), search.getComponent().getClassName());
        // Earlier toasts are cleared, so the wait below only matches a toast raised by this
        // search.
        ShadowToast.reset();
        // Delivers the result the search screen would return: a name plus LAT and LNG extras for a
        // place with no points nearby.
        shadowOf(park).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra("name", "四子王旗").putExtra("LAT", 41.53).putExtra("LNG", 111.70));
        TestServer.waitUntil(() -> "没有获取到附近数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("四子王旗", ((TextView) park.findViewById(R.id.tv_search)).getText().toString());
        // The failed search leaves the three earlier points in place while the search field shows
        // the new name.
        assertEquals(3, list.getAdapter().getCount());
    }
}
