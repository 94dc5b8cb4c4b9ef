/*
 * Replays a list of EBikeHistory points, passed in the intent, on a Baidu map. onCreate draws
 * start and end markers and a polyline. A TimerHandler then advances index every second, moving a
 * marker, updating an info window with that point's state and time, and syncing the seek bar. The
 * seek bar and the play/pause button steer the same index and timer, and onDestroy stops it.
 */
package com.priritro.zsgj.module.ebike.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.listener.SimpleOnSeekBarChangeListener;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.ebike.TimerHandler;
import com.priritro.zsgj.module.ebike.model.EBikeHistory;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

public class EBikeHistoryActivity extends BackActivity {
    private List<EBikeHistory> eBikeHistoryList;
    public static final String KEY_HISTORY = "KEY_HISTORY";
    @ViewInject(R.id.iv_play_pause)
    ImageView iv_play_pause;
    @ViewInject(R.id.map_baidu)
    MapView map_baidu;
    @ViewInject(R.id.seekbar)
    SeekBar seekbar;
    BaiduMap baiduMap;
    private BaiduMapHelper helper;
    private ArrayList<LatLng> latLngs;
    /**
     * Position of the point being shown; it is shared by the timer, the seek bar and the two point
     * lists, which are kept the same length.
     */
    int index;
    TimerHandler handler = new TimerHandler() {
        @Override
        protected void doWork() {
            // The handler itself is passed as the marker's lookup object, so the first tick adds
            // the moving marker and later ticks move it.
            Marker marder = helper.getMarker(this);
            index++;
            // Wraps to the start: with 3 points, index 2 advances to 3 and becomes 0.
            if (index >= latLngs.size()) {
                index = 0;
            }
            LatLng latlng = latLngs.get(index);
            if (marder == null) {
                helper.addMarker(latlng, this, R.drawable.marker_bike_blue, false);
            } else {
                marder.setPosition(latlng);
            }
            addPositionToMap(eBikeHistoryList.get(index));
            seekbar.setProgress(index);
        }
    };
    private View view;
    private InfoWindowHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebike_history);
        ViewUtils.inject(this);

        // Missing or empty extras close the screen after a toast, so the code below can assume at
        // least one point.
        eBikeHistoryList = (List<EBikeHistory>) getIntent().getSerializableExtra(KEY_HISTORY);
        if (eBikeHistoryList == null) {
            ToastUtil.show("意外的错误,请重试.");
            finish();
        } else if (eBikeHistoryList.size() == 0) {
            ToastUtil.show("没有找到历史数据.");
            finish();
        } else {
            latLngs = new ArrayList();
            for (int i = 0; i < eBikeHistoryList.size(); i++) {
                latLngs.add(eBikeHistoryList.get(i).getLatLng());
            }
            handler.setDelay(1000);
            baiduMap = map_baidu.getMap();
            helper = new BaiduMapHelper(getLifeStateDataSource(), map_baidu);

            helper.zoomTo(latLngs.get(0));
            helper.addMarker(latLngs.get(0), latLngs.get(0), R.drawable.marker_start, false);

            // With a single point there is no route: only the start marker shows and playback
            // never starts.
            if (eBikeHistoryList.size() > 1) {
                // Max equals the point count, one past the last index; a progress of that value
                // wraps to 0 on the next tick.
                seekbar.setMax(latLngs.size());
                seekbar.setOnSeekBarChangeListener(new SimpleOnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        //切换点
                        index = progress;
                        // Restarting delays the next tick by a full interval after a jump.
                        handler.restart();
                    }
                });
                //尾点
                helper.addMarker(latLngs.get(latLngs.size() - 1), latLngs.get(latLngs.size() - 1), R.drawable.marker_end, false);

                OverlayOptions ooPolyline = new PolylineOptions().width(10).color(0xAAFF0000).points(latLngs);
                baiduMap.addOverlay(ooPolyline);
                handler.restart();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so doWork never runs against a destroyed map.
        handler.stop();
    }

    @OnClick(R.id.iv_play_pause)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play_pause:
                // Selected means paused: the first tap stops the timer and the next tap restarts
                // it.
                iv_play_pause.setSelected(!iv_play_pause.isSelected());
                if (iv_play_pause.isSelected()) {
                    handler.stop();
                } else {
                    handler.restart();
                }
                break;
        }
    }

    /**
     * Reuses one inflated info-window view across ticks and re-centres the map only when the point
     * lies outside the visible bounds.
     */
    private void addPositionToMap(EBikeHistory bikePosition) {
        LatLng latlng = new LatLng(bikePosition.getLat(), bikePosition.getLng());
        if (view == null) {
            view = View.inflate(getApplicationContext(), R.layout.ebike_layout_history_infowindows, null);
            holder = new InfoWindowHolder();
            ViewUtils.inject(holder, view);
        }
        boolean isShow = helper.getmBaiduMap().getMapStatus().bound.contains(latlng);
        if (!isShow) {
            helper.zoomTo(latlng);
        }
        holder.tv_state.setText(bikePosition.getState());
        holder.tv_time.setText(bikePosition.getGpst());
        helper.showInfoWindowOnMarker(view, latlng);
    }

    class InfoWindowHolder {
        @ViewInject(R.id.tv_state)
        TextView tv_state;
        @ViewInject(R.id.tv_time)
        TextView tv_time;
    }
}
