/*
 * Checks the rules of bike favourites and station search. search() builds
 * SearchBikeStationActivity and types a query. One test favourites the single park result twice
 * and expects the second attempt refused, then deletes it from BikeMainActivity's favourites tab.
 * The others expect a no-match query to clear earlier results, and a search without network to
 * show the network toast and list nothing.
 */
package com.priritro.zsgj.module.bike;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Rules of public bikes: a station is favourited once and removed from the favourites; searches with no match or without network. */
@RunWith(RobolectricTestRunner.class)
public class BikeRulesTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * No search button is pressed; the tests rely on the screen reacting to the text change alone.
     */
    static SearchBikeStationActivity search(String text) {
        SearchBikeStationActivity search = Robolectric.buildActivity(SearchBikeStationActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_input)).setText(text);
        return search;
    }

    @Test
    public void favouriteOnceThenRemoved() {
        SearchBikeStationActivity search = search("公园");
        ListView results = search.findViewById(R.id.lv_search_content);
        // Waits for the asynchronous answer and also requires that the query matches exactly one
        // station.
        TestServer.waitUntil(() -> results.getAdapter().getCount() == 1);
        results.getAdapter().getView(0, null, results).findViewById(R.id.ll_item_content).performClick();
        BikeDetailActivity detail = Robolectric.buildActivity(BikeDetailActivity.class, shadowOf(search).getNextStartedActivity())
                .setup().get();
        assertEquals("人民公园站", ((TextView) detail.findViewById(R.id.tv_station_name)).getText().toString());
        detail.findViewById(R.id.iv_fav).performClick();
        TestServer.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same station is refused with the already-favourited toast, so a
        // station is stored only once.
        detail.findViewById(R.id.iv_fav).performClick();
        TestServer.waitUntil(() -> "收藏失败,已经收藏".equals(ShadowToast.getTextOfLatestToast()));

        // the station tab's favourites: the delete icon removes it
        BikeMainActivity main = Robolectric.buildActivity(BikeMainActivity.class).setup().get();
        main.findViewById(R.id.rb_bike_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView favs = main.findViewById(R.id.lv_bike);
        int count = favs.getAdapter().getCount();
        // The favourites list holds every favourited station, so the row is found by name; row
        // stays -1 if the name is absent.
        int row = -1;
        for (int i = 0; i < count; i++) {
            TextView name = favs.getAdapter().getView(i, null, favs).findViewById(R.id.tv_station_name);
            if ("人民公园站".contentEquals(name.getText())) {
                row = i;
            }
        }
        favs.getAdapter().getView(row, null, favs).findViewById(R.id.iv_delete_fav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No server wait here: after one idle, the delete toast must show and the adapter must
        // have exactly one row fewer.
        assertEquals("删除成功.", ShadowToast.getTextOfLatestToast());
        assertEquals(count - 1, favs.getAdapter().getCount());
    }

    @Test
    public void searchWithNoMatchEmptiesTheList() {
        SearchBikeStationActivity search = search("广场");
        ListView results = search.findViewById(R.id.lv_search_content);
        TestServer.waitUntil(() -> results.getAdapter().getCount() == 1);
        ((EditText) search.findViewById(R.id.et_search_input)).setText("机场");
        // The new query replaces the results; the earlier match must not stay listed.
        TestServer.waitUntil(() -> results.getAdapter().getCount() == 0);
    }

    @Test
    public void searchWithoutNetworkIsNotSent() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline before the search is
        // typed.
        shadowOf(cm).setActiveNetworkInfo(null);
        SearchBikeStationActivity search = search("广场");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请检查网络!", ShadowToast.getTextOfLatestToast());
        // The adapter stays empty after idling, so no results were listed without a network.
        assertEquals(0, ((ListView) search.findViewById(R.id.lv_search_content)).getAdapter().getCount());
    }
}
