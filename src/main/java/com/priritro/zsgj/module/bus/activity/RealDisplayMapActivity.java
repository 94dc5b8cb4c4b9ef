/*
 * Map screen for one line at one station. It takes a LineStationMap passed under "CURRENT" by
 * showLineInMap and sets up a Baidu map with no zoom buttons, no rotate or overlook gestures, and
 * zoom 17. It gives the LineStationMap to BaiduBusLineHelper, and a Timer redraws the bus markers
 * every 20 seconds, starting at once. onDestroy cancels the timer and clears the helpers. The
 * static members fill a shared details panel for a WaitingRoomBean and start follow-up screens.
 */
package com.priritro.zsgj.module.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.databinding.ActivityRealDisplayMapBinding;
import com.priritro.zsgj.module.Conven.activity.WaitRoomLineActivity;
import com.priritro.zsgj.module.Conven.bean.WaitingRoomBean;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.bus.BaiduBusLineHelper;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.other.WebViewActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Timer;
import java.util.TimerTask;

import support.app.AppManager;

public class RealDisplayMapActivity extends BackActivity {

    public static final String LINE_ID = "lineId";
    public static final String STATION_NO = "stationNo";

    @ViewInject(R.id.tv_end_station)
    private TextView tv_end_station;

    /**
     * These panel views are static so the static showMarkerData can reach them without an activity
     * instance.
     */
    @ViewInject(R.id.rl_details)
    public static RelativeLayout rlDetails;
    @ViewInject(R.id.tv_details_name)
    private static TextView detailsName;
    @ViewInject(R.id.tv_details_address)
    private static TextView detailsAddress;
    @ViewInject(R.id.tv_details_ad)
    private static TextView toADWeb;
    @ViewInject(R.id.iv_go_btn)
    private static ImageView detailsGoBtn;

    private BaiduMapHelper baiduMapHelper;

    private MapView mMapView;

    private BaiduBusLineHelper baiduBusLineHelper;

    private ActivityRealDisplayMapBinding realDisplayMapBinding;
    private LineStationMap current;

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        realDisplayMapBinding = DataBindingUtil.setContentView(this, R.layout.activity_real_display_map);

        mMapView = (MapView) findViewById(R.id.map);
        baiduMapHelper = new BaiduMapHelper(getLifeStateDataSource(), mMapView);
        baiduMapHelper.showZoomControls(false);
        baiduMapHelper.setRotateGesturesEnabled(false);
        baiduMapHelper.setOverlookingGesturesEnabled(false);
        baiduMapHelper.setZoom(17);
        baiduBusLineHelper = new BaiduBusLineHelper(this, baiduMapHelper);

        // The extra must hold a LineStationMap under "CURRENT", as showLineInMap puts it there.
        current = (LineStationMap) getIntent().getSerializableExtra("CURRENT");
        realDisplayMapBinding.setLineStationMap(current);

        // Set before setTimerTask, because the first marker update runs with no delay and reads
        // current.
        baiduBusLineHelper.setCurrent(current);

        setTimerTask();

        tv_end_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so no new ticks are scheduled. Clearing the helper
        // afterwards makes any tick already running find null and do nothing.
        timer.cancel();
        baiduBusLineHelper = null;
        baiduMapHelper = null;
        mMapView.onDestroy();

        super.onDestroy();
    }

    private void setTimerTask() {
        // Guards against scheduling a second repeating task on the same activity.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Copied to a local so the null check and the call see the same reference
                    // while onDestroy may clear the field on the UI thread.
                    BaiduBusLineHelper helper = baiduBusLineHelper;
                    if (helper != null) {
                        helper.addBusMarkerToMap(current);
                    }
                }
            }, 0, 20 * 1000);
        } else {
            Log.d("error", "timer已初始化!!");
        }
    }

    public static void showMarkerData(final WaitingRoomBean item) {
        rlDetails.setVisibility(View.VISIBLE);
        // getPhone and getUrl must not be null, since equals is called on them. An empty phone
        // shows the name alone; otherwise the text is e.g. "Hall-12345".
        if (item.getPhone().equals("")) {
            detailsName.setText(item.getName());
        } else {
            detailsName.setText(item.getName() + "-" + item.getPhone());
        }
        // Concatenating with "" turns a null address into the text "null" instead of throwing.
        detailsAddress.setText("" + item.getAddress());
        if (item.getUrl().equals("")) {
            // INVISIBLE hides the link but keeps its space in the layout.
            toADWeb.setVisibility(View.INVISIBLE);
        } else {
            toADWeb.setVisibility(View.VISIBLE);
        }
        // The listener keeps item and opens the URL from whichever activity AppManager reports as
        // current when it is clicked.
        toADWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    if (!item.getUrl().equals("")) {
                        WebViewActivity.showWeb(AppManager.getInstance().currentActivity(), item.getUrl(), item.getName());
                    }
                }
            }
        });
        detailsGoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a route to this item's coordinates, with its name as the destination.
                intentLatLng(AppManager.getInstance().currentActivity(), item.getLat(), item.getLng(), item.getName());
            }
        });

    }

    /**
     * The coordinates travel as strings made by String.valueOf, so a null Double arrives as
     * "null".
     */
    public static void intentLatLng(Activity activity, Double lat, Double lng, String name) {
        Intent intent = new Intent(activity, WaitRoomLineActivity.class);
        intent.putExtra("enLat", String.valueOf(lat));
        intent.putExtra("enLng", String.valueOf(lng));
        intent.putExtra("endName", name);
        activity.startActivity(intent);
    }

    /**
     * Entry point for this screen; the line-station is passed as a Serializable extra under
     * "CURRENT".
     */
    public static void showLineInMap(Activity activity, LineStationMap current) {
        Intent intent = new Intent(activity, RealDisplayMapActivity.class);
        intent.putExtra("CURRENT", current);
        activity.startActivity(intent);

    }
}
