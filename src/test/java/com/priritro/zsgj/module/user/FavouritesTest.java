/*
 * Checks that favourite stations and frequent addresses in the local database can be backed up to
 * TestServer, wiped locally and restored, and that editing an address replaces it instead of
 * adding another. Rows are written or deleted directly through BaseDaoHelper and
 * FrequentlyAddressHelper, while the screens are driven by clicks. Backup and restore each open a
 * confirmation that confirm answers, after which the test waits for the result toast or list count
 * from the server.
 */
package com.priritro.zsgj.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.FrequentlyAddress;
import com.priritro.zsgj.core.model.temp.FrequentlyAddressHelper;
import com.priritro.zsgj.module.bus.activity.SelectPointMapActivity;
import com.priritro.zsgj.module.bus.bean.FavStation;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void newDevice() {
        UserTests.newDevice();
    }

    /**
     * Presses the positive button of the most recent AlertDialog, so it must come right after the
     * click that opened the backup or restore prompt.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void favouriteStationsAreBackedUpAndRestored() {
        BaseDaoHelper<FavStation> stations = BaseDaoHelper.newInstance(RuntimeEnvironment.getApplication(), FavStation.class);
        FavStation station = new FavStation();
        station.setStationName("新华广场");
        station.setLineName("1路");
        // The station is stored before the screen is built, so the station tab reads it on its
        // first load.
        stations.create(station);

        FavListActivity fav = Robolectric.buildActivity(FavListActivity.class).setup().get();
        ListView list = fav.findViewById(R.id.lv_favlist);
        fav.findViewById(R.id.rb_station_bus_fav).performClick();
        // getView builds row 0 directly from the adapter, so the row can be checked without laying
        // out the list.
        assertEquals("新华广场", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_station_name)).getText().toString());

        fav.findViewById(R.id.tv_backup).performClick();
        confirm();
        TestServer.waitUntil(() -> "备份成功!".equals(ShadowToast.getTextOfLatestToast()));
        stations.deleteAll();
        fav.findViewById(R.id.rb_fav_bus).performClick();
        // Switching away and back reloads the tab from the emptied table, so a count of 0 shows
        // only the backup still holds the station.
        fav.findViewById(R.id.rb_station_bus_fav).performClick();
        assertEquals(0, list.getAdapter().getCount());

        fav.findViewById(R.id.tv_restore).performClick();
        confirm();
        TestServer.waitUntil(() -> list.getAdapter().getCount() == 1);
        // The line name is read back from the database, showing the restore wrote the full record
        // and not only a list row.
        assertEquals("1路", stations.all().get(0).getLineName());
    }

    @Test
    public void addressesAreAddedBackedUpAndRestored() {
        FrequentlyAddressActivity activity = Robolectric.buildActivity(FrequentlyAddressActivity.class).setup().get();
        activity.findViewById(R.id.tv_address_home_wrap).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPointMapActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult plays back the map picker's answer; the name, ADDRESS, LAT and LNG extras
        // are the keys the screen reads from that result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("name", "呼和浩特站")
                .putExtra("ADDRESS", "车站西街").putExtra("LAT", 40.83).putExtra("LNG", 111.70));
        TextView home = activity.findViewById(R.id.tv_address_home);
        assertEquals("呼和浩特站", home.getText().toString());

        activity.findViewById(R.id.btn_backup).performClick();
        confirm();
        TestServer.waitUntil(() -> "备份成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A new helper clears the local table while the screen still shows the home label.
        new FrequentlyAddressHelper(activity).deleteAll();
        activity.findViewById(R.id.btn_restore).performClick();
        confirm();
        TestServer.waitUntil(() -> "恢复成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("呼和浩特站", home.getText().toString());
        // The home address is stored under the key Home, and its street field comes back too, so
        // the restore brings back more than the label.
        FrequentlyAddress restored = new FrequentlyAddressHelper(activity).getAddress("Home");
        assertEquals("车站西街", restored.getAddress());
    }

    @Test
    public void anEditedAddressReplacesTheOldOne() {
        FrequentlyAddressActivity activity = Robolectric.buildActivity(FrequentlyAddressActivity.class).setup().get();
        activity.findViewById(R.id.btn_add_address).performClick();
        // The picker's result creates the first entry in the list of other addresses.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("name", "新华广场").putExtra("ADDRESS", "新华大街").putExtra("LAT", 40.82).putExtra("LNG", 111.66));
        ListView list = activity.findViewById(R.id.lv_frequently_address);
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).performClick();
        // The row's delete icon opens a popup window rather than deleting; its update option
        // reopens the picker for this entry, whose result then replaces it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_updata).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("name", "呼和浩特站").putExtra("ADDRESS", "车站西街").putExtra("LAT", 40.83).putExtra("LNG", 111.70));

        List<FrequentlyAddress> others = new FrequentlyAddressHelper(activity).getOtherAddress("Other");
        // Exactly one Other address remains, with the new name, so the edit replaced the entry
        // rather than adding a second one.
        assertEquals(1, others.size());
        assertEquals("呼和浩特站", others.get(0).getName());
    }
}
