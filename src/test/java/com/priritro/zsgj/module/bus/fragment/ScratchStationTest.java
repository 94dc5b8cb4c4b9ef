package com.priritro.zsgj.module.bus.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.module.bus.activity.*;
import com.priritro.zsgj.module.bus.activity.BusActivity;
import com.priritro.zsgj.module.bus.search.*;
import com.priritro.zsgj.module.bus.bean.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchStationTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static void pump(int n) throws Exception {
        for (int i = 0; i < n; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
    }

    static void dump(View v, String indent) {
        String s = indent + v.getClass().getSimpleName() + (v.getId() > 0 ? " #" + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()) : "") + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.getVisibility() != View.VISIBLE ? " [hidden]" : "");
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    Activity run(Class<? extends Activity> c, Intent i) throws Exception {
        System.out.println("==== " + c.getSimpleName());
        try {
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            pump(30);
            dump(a.getWindow().getDecorView(), "");
            Intent next = shadowOf(a).getNextStartedActivity();
            System.out.println("NEXT " + next);
            return a;
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            return null;
        }
    }

    static void installDb() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (String n : new String[]{"tx_data.db", "tx_data_db.db"}) {
            java.io.File f = app.getDatabasePath(n);
            f.getParentFile().mkdirs();
            java.nio.file.Files.copy(app.getAssets().open(n), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    android.support.v4.app.FragmentActivity host(android.support.v4.app.Fragment f) throws Exception {
        android.support.v4.app.FragmentActivity a = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        pump(30);
        return a;
    }
    @Test public void b2() throws Exception {
        com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService ls = com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService.getInstance();
        System.out.println("HASLOC " + ls.hasLocation());
        org.robolectric.android.controller.ActivityController<BusActivity> c = Robolectric.buildActivity(BusActivity.class).create();
        java.lang.reflect.Field f = BusActivity.class.getDeclaredField("nearbyStationModel"); f.setAccessible(true);
        ((com.priritro.zsgj.module.bus.model.NearbyStationModel) f.get(c.get())).registToDataSource((src, d) -> System.out.println("NEARBY " + d + " " + Thread.currentThread().getName()));
        ls.registToDataSource((src, d) -> System.out.println("LOC " + d.getLatitude()));
        c.start().resume().visible(); System.out.println("HASLOC2 " + ls.hasLocation());
        pump(40);
    }
    @Test public void b1() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("DBDIR " + com.priritro.zsgj.base.core.enviroment.FileEnvironment.DB_DIR_PATH + " " + app.getDatabasePath("tx_data_db.db") + " exists=" + app.getDatabasePath("tx_data_db.db").exists() + " len=" + app.getDatabasePath("tx_data_db.db").length());
        System.out.println("PREF " + app.getSharedPreferences("runInfo", 0).getAll());
        try { java.lang.reflect.Method m = com.priritro.zsgj.base.core.AppContext.class.getDeclaredMethod("onMainApplicationCreate"); m.setAccessible(true); m.invoke(app); } catch (Throwable t) { t.printStackTrace(System.out); }
        try { java.lang.reflect.Method m = com.priritro.zsgj.base.core.base.BaseAppContext.class.getDeclaredMethod("getCurProcessName", android.content.Context.class); m.setAccessible(true); System.out.println("PROC " + m.invoke(app, app)); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("DBDIR2 " + com.priritro.zsgj.base.core.enviroment.FileEnvironment.DB_DIR_PATH + " exists=" + app.getDatabasePath("tx_data_db.db").exists() + " len=" + app.getDatabasePath("tx_data_db.db").length());
    }
    @Test public void b0() throws Exception {
        try { com.priritro.zsgj.module.bus.activity.BusActivity a = Robolectric.buildActivity(com.priritro.zsgj.module.bus.activity.BusActivity.class).setup().get(); pump(20); dump(a.getWindow().getDecorView(), ""); } catch (Throwable t) { t.printStackTrace(System.out); }
        View v = android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.bus_activity_main, null);
        dump(v, "");
        System.out.println("VP " + v.findViewById(R.id.vp) + " " + R.id.vp);
        Object b = android.databinding.DataBindingUtil.bind(v);
        System.out.println("BIND " + b + " " + ((com.priritro.zsgj.databinding.BusActivityMainBinding) b).vp);
    }
    @Test public void f1() throws Exception { installDb();
        BusStationFragment f = new BusStationFragment();
        android.support.v4.app.FragmentActivity a = host(f);
        dump(a.getWindow().getDecorView(), "");
        f.onNearbyDataChanged(java.util.Arrays.asList("中心广场", "文化宫")); pump(20);
        a.findViewById(R.id.rb_station_near).performClick(); pump(20);
        dump(a.getWindow().getDecorView(), "");
        android.widget.ListView lv = a.findViewById(R.id.lv_content);
        lv.performItemClick(lv.getChildAt(0), 0, 0); pump(20);
        System.out.println("NEXT " + shadowOf(a).getNextStartedActivity().getExtras());
        a.findViewById(R.id.rb_station_history).performClick(); pump(20);
        dump(a.getWindow().getDecorView(), "");
        a.findViewById(R.id.tv_search).performClick(); System.out.println("NEXT " + shadowOf(a).getNextStartedActivity());
    }
    @Test public void f2() throws Exception { installDb();
        BusTransferFragment f = new BusTransferFragment();
        android.support.v4.app.FragmentActivity a = host(f);
        dump(a.getWindow().getDecorView(), "");
        a.findViewById(R.id.et_end).performClick(); Intent n = shadowOf(a).getNextStartedActivity(); System.out.println("NEXT " + n + n.getExtras());
        Activity s = run(com.priritro.zsgj.module.bus.search.BusSearchBaiduPoiActivity.class, n);
        android.widget.EditText et = s.findViewById(R.id.et_search_input); et.setText("科技"); et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); pump(20);
        dump(s.getWindow().getDecorView(), "");
        android.widget.ListView lv = s.findViewById(R.id.lv_search_content); lv.getChildAt(0).performClick();
        System.out.println("RESULT " + shadowOf(s).getResultCode() + " " + shadowOf(s).getResultIntent().getExtras());
        f.onActivityResult(BusTransferFragment.REQ_END, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent()); pump(20);
        n = shadowOf(a).getNextStartedActivity(); System.out.println("NEXT " + n);
        dump(a.getWindow().getDecorView(), "");
    }
    @Test public void a4() throws Exception { installDb(); FavStation f = new FavStation(); f.setStationName("中心广场"); Intent i = new Intent(); i.putExtra("STATION_NAME", f); Activity a = run(StationDisplayActivity.class, i);
        a.findViewById(R.id.iv_title_fav).performClick(); pump(10); System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_title_fav).performClick(); pump(10); System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.widget.ListView lv = a.findViewById(R.id.lv_station_count); lv.getChildAt(1).performClick(); System.out.println("NEXT " + shadowOf(a).getNextStartedActivity().getExtras());
    }
    @Test public void a6() throws Exception { installDb(); 
        TransferBean t = new TransferBean(); t.setStart("火车站", new com.priritro.zsgj.base.map.TXLatLng(40.8454, 111.6913)); t.setEnd("科技园", new com.priritro.zsgj.base.map.TXLatLng(40.8107, 111.7371));
        Intent i = new Intent(); i.putExtra("TransferBean", t); Activity a = run(TransitRouteDetailActivity.class, i); pump(40); dump(a.getWindow().getDecorView(), "");
        android.widget.ListView lv = a.findViewById(R.id.lv_transit); lv.getChildAt(0).findViewById(R.id.iv_show_in_map).performClick();
        Intent n = shadowOf(a).getNextStartedActivity(); System.out.println("NEXT " + n);
        Activity m = run(TransitResultMapActivity.class, n);
        com.baidu.mapapi.map.MapView mv = m.findViewById(R.id.map_baidu); System.out.println("OVERLAYS " + mv.getMap().getOverlays().size());
    }
    @Test public void a7() throws Exception { installDb(); Intent i = new Intent(); i.putExtra("type", "start"); Activity a = run(SelectPointMapActivity.class, i);
        com.baidu.mapapi.map.MapView mv = a.findViewById(R.id.map_baidu);
        mv.getMap().setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(40.8107, 111.7371))); pump(10);
        dump(a.getWindow().getDecorView(), ""); a.findViewById(R.id.btn_confirm).performClick(); System.out.println("RESULT " + shadowOf(a).getResultCode() + " " + shadowOf(a).getResultIntent().getExtras());
    }
}
