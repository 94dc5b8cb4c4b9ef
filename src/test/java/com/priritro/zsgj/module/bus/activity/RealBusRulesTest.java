package com.priritro.zsgj.module.bus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.core.model.temp.BusLineUpdateModel;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.priritro.zsgj.module.other.WebViewActivity;
import com.priritro.zsgj.module.bus.search.SearchLineActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the real-time screens rest on: favourites, direction, search, settings, failures, updates. */
@RunWith(RobolectricTestRunner.class)
public class RealBusRulesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Sleeping before every opening keeps the once-a-second limit from swallowing this screen's
     * first request, which would leave the wait below to time out.
     */
    static RealDisplayActivity open(int lineId, int stationNo) throws InterruptedException {
        // RealDisplayActivity sends at most one real-time request a second, whichever screen asks.
        Thread.sleep(1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealDisplayActivity.class);
        intent.putExtra(RealDisplayActivity.LINE_ID, lineId);
        intent.putExtra(RealDisplayActivity.STATION_NO, stationNo);
        RealDisplayActivity display = Robolectric.buildActivity(RealDisplayActivity.class, intent).setup().get();
        // The nearest-bus text stays empty until the first real-time answer is shown, so a
        // non-empty text marks the screen as loaded.
        TestServer.waitUntil(() -> ((TextView) display.findViewById(R.id.tv_lately_bus_details)).length() > 0);
        return display;
    }

    static void click(View view) {
        view.performClick();
        // Idling after each click runs what the click posted, so the next assertion sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search, the view itself first, for the first TextView whose text equals the
     * string; returns null when none matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The alert text RealAlertHelper shows for the current station, after the "+" menu's alert entry. */
    static Dialog alertDialog(RealDisplayActivity display) {
        click(display.findViewById(R.id.ll_add));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.ll_alert));
        // Takes the newest dialog shown, which the alert entry is expected to have opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void favouriteOnAndOff() throws Exception {
        RealDisplayActivity display = open(10, 5);
        click(display.findViewById(R.id.ll_fav));
        assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());
        click(display.findViewById(R.id.ll_fav));
        assertEquals("收藏失败,该线路站点已收藏!", ShadowToast.getTextOfLatestToast());

        BusActivity bus = Robolectric.buildActivity(BusActivity.class).setup().get();
        click(bus.findViewById(R.id.rb_real_fav));
        ListView favourites = bus.findViewById(R.id.lv_content);
        assertEquals(1, favourites.getAdapter().getCount());
        View row = favourites.getAdapter().getView(0, null, favourites);
        assertEquals("1路", ((TextView) row.findViewById(R.id.tv_lineName)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_nearby_station)).getText().toString().contains("文化宫"));

        click(row.findViewById(R.id.iv_delete_fav));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favourites.getAdapter().getCount());
        assertEquals(View.VISIBLE, bus.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void directionSwitchKeepsTheStation() throws Exception {
        RealDisplayActivity display = open(10, 5);
        click(display.findViewById(R.id.iv_reverse));
        assertEquals(11, display.busLineStation.getBusLine().getId());
        assertEquals("火车站", display.busLineStation.getBusLine().getEndStation());
        assertEquals(4, display.busLineStation.getBusStation().getStationNo());
        assertEquals("文化宫", display.binding.tvStationDesc.getText().toString());
    }

    @Test
    public void searchWithNoMatchListsNothing() {
        SearchLineActivity search = Robolectric.buildActivity(SearchLineActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_input)).setText("99");
        // Checked right after typing with no server wait, so line search is answered from the
        // local bus database.
        assertEquals(0, ((ListView) search.findViewById(R.id.lv_search_content)).getAdapter().getCount());
    }

    @Test
    public void noBusComingShowsTheEmptyState() throws Exception {
        // At the first station only a bus standing there is coming; wait out such a bus's stop.
        while (RealBusTest.serverBuses(10, 1).contains(0)) {
            Thread.sleep(2000);
        }
        RealDisplayActivity display = open(10, 1);
        assertEquals("暂无车辆驶来", ((TextView) display.findViewById(R.id.tv_lately_bus_details)).getText().toString());
        assertEquals(View.VISIBLE, display.findViewById(R.id.rl_no_bus).getVisibility());
    }

    @Test
    public void failedRequestKeepsTheShownBuses() throws Exception {
        RealDisplayActivity display = open(10, 5);
        // Kept so that, after the failed refresh, the same text can be required.
        String shown = ((TextView) display.findViewById(R.id.tv_lately_bus_details)).getText().toString();
        String server = System.getProperty("tx.server");
        // Points the app at loopback port 1, where no connection is expected, so the next request
        // fails.
        System.setProperty("tx.server", "http://127.0.0.1:1");
        try {
            // Re-reads the environment so the changed tx.server takes effect; the finally block
            // restores it the same way, so later tests reach the real server again.
            NetEnvironment.initialEnvironment(display);
            // Waits out the once-a-second limit so the refresh actually sends a request.
            Thread.sleep(1000);
            click(display.findViewById(R.id.ll_refresh));
            TestServer.waitUntil(() -> "无法连接到服务器,请检查您的网络!".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(shown, ((TextView) display.findViewById(R.id.tv_lately_bus_details)).getText().toString());
        } finally {
            System.setProperty("tx.server", server);
            NetEnvironment.initialEnvironment(display);
        }
    }

    @Test
    public void alertFollowsTheSettings() throws Exception {
        BusSettingActivity settings = Robolectric.buildActivity(BusSettingActivity.class).setup().get();
        // The two plus taps, the time choice and the confirm store the settings that the alert
        // below follows; a fresh RealRefreshManager reads type 3, so the choice was stored, not
        // just held by the screen.
        click(settings.findViewById(R.id.tv_num_add));
        click(settings.findViewById(R.id.tv_num_add));
        click(settings.findViewById(R.id.rb_time_3));
        click(settings.findViewById(R.id.tv_confirm));
        assertEquals(3, new RealRefreshManager().getRefreshTimeType());

        // Three stations before 文化宫 (5) is 人民医院 (2).
        RealDisplayActivity display = open(10, 5);
        Dialog dialog = alertDialog(display);
        // No alert exists yet, so the menu's alert entry is not selected.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_alert).isSelected());
        assertTrue(withText(dialog.getWindow().getDecorView(), "您将要添加开往\"科技园\"的\"1路\"公交到达\"人民医院\"的提示."
                + "\n(乘车提醒需要开启掌上青城通知权限)") != null);
        click(withText(dialog.getWindow().getDecorView(), "添加提醒"));
        // Adding the alert completes asynchronously, so its success toast is awaited.
        TestServer.waitUntil(() -> "添加提醒成功.".equals(ShadowToast.getTextOfLatestToast()));
        // the "+" menu's alert entry now shows the alert as set
        click(display.findViewById(R.id.ll_add));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_alert).isSelected());

        // At station 2, three stations before would be 2 − 3 = −1, before the line's first
        // station, so the dialog reports the station out of range.
        dialog = alertDialog(open(10, 2));
        assertTrue(withText(dialog.getWindow().getDecorView(), "您设置的站点超出设置范围.") != null);
    }

    @Test
    public void menuOpensHelpAndErrorReport() throws Exception {
        RealDisplayActivity display = open(10, 5);
        // The menu is opened again before the second entry, and each time the latest popup window
        // is the one read.
        click(display.findViewById(R.id.ll_add));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_bus_help));
        assertTrue(shadowOf(display).getNextStartedActivity().getStringExtra(WebViewActivity.KEY_URL).endsWith("BusHelp.html"));
        click(display.findViewById(R.id.ll_add));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_upload_error));
        Intent report = shadowOf(display).getNextStartedActivity();
        assertEquals(ReportBusErrorActivity.class.getName(), report.getComponent().getClassName());
        // The error report carries the current station number, 5, so the report starts at the
        // station being viewed.
        assertEquals(5, report.getIntExtra(RealDisplayActivity.STATION_NO, 0));
    }

    @Test
    public void lineUpdatesAreFetchedAndMarkedDone() throws Exception {
        BusLineUpdateModel model = new BusLineUpdateModel();
        // checkLineDBVersion fetches in the background; the wait ends once the stored last-update
        // time equals the expected value and no line still needs updating.
        model.checkLineDBVersion();
        TestServer.waitUntil(() -> model.getLastUpdateTime() == 1765497600 && model.getNeedUpdateItems().isEmpty());
        // The line was rewritten from the server's detail: its stations are still there.
        assertEquals("科技园", new BusLineStationModel().find(10, 8).getBusStation().getStationName());
    }
}
