/*
 * Lists the bus lines that stop at the station named by the "StationName" intent extra and keeps
 * their real-time data current. refreshData looks up that station's line-stations, turns each into
 * a LineStationMap, gives the list to the adapter and asks RealService for real-time data.
 * RealService then calls onCalled, which applies the update to the same list and redraws it.
 * refreshData runs from onCreate, again from every onStart and on each pull-to-refresh, and each
 * run re-registers with RealService and builds a new adapter.
 */
package com.priritro.zsgj.module.bus.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.databinding.ActivityBusStationLineBinding;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.StationRealResult;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.priritro.zsgj.module.bus.model.RealService;
import com.priritro.zsgj.module.other.adapter.HomeBusLineAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k.daniel.android.util.CustomRefreshHeader;

import rx.Observable;

import support.executor.NThreadTask;
import support.listener.DataListener;
import support.listener.DataSource;

public class BusStationLineListActivity extends BackActivity implements DataListener<Map<String, StationRealResult>> {

    private HomeBusLineAdapter busFragmentAdapter;

    private String StationName;

    private List<LineStationMap> nearbyDatas = new ArrayList<>();
    ActivityBusStationLineBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bus_station_line);
        binding.setBusStationLine(this);

        initialData();

        intialView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initialData();
    }

    private void initialData() {
        refreshData();
    }

    private void refreshData() {
        // Registers this activity as the listener, so real-time results for the requested lines
        // arrive in onCalled.
        RealService.getInstance().registToDataSource(this);
        // The adapter is built on the list as it is now; the new list produced below is handed to
        // it later through setData.
        busFragmentAdapter = new HomeBusLineAdapter(nearbyDatas, this);
        binding.busStationLineListview.setAdapter(busFragmentAdapter);
        // StationName must be read here, because onCreate calls intialView only after initialData,
        // and intialView shows this name.
        StationName = getIntent().getStringExtra("StationName");
        if (nearbyDatas != null) {
            BusLineStationModel busLineStationModel = new BusLineStationModel();
            // toBlocking().first() runs the whole chain on the calling thread and waits for it.
            // The one station name expands to every BusLineStation found for it, each maps to one
            // LineStationMap, and toList gathers them. With no match the result is an empty list,
            // not null.
            nearbyDatas = Observable.from(new String[]{StationName})
                    .flatMap(staionName -> Observable.from(busLineStationModel.getByStationName(staionName)))
                    .flatMap(busLineStation -> Observable.just(busLineStation.toLineStationMap())).toList().toBlocking().first();
            // Requests real-time data for the freshly built list; the answers come back through
            // onCalled.
            NThreadTask.quickDoInMainThread(() -> {
                RealService.getInstance().requestLineReal(nearbyDatas);
                busFragmentAdapter.notifyDataSetChanged();
            });
            // setData hands the adapter the new list object, since nearbyDatas was reassigned
            // after the adapter was created.
            NThreadTask.quickDoInMainThread(() -> {
                busFragmentAdapter.setData(nearbyDatas);
                List<LineStationMap> datas = nearbyDatas;
                if (datas == null || datas.size() == 0) {

                } else {
                    busFragmentAdapter.setData(nearbyDatas);
                }
            });
        }

    }

    private void intialView() {
        binding.tvLineName.setText(StationName);
        binding.busStationLineListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes nearbyDatas directly, so this list must be the one the adapter
                // is showing.
                RealDisplayActivity.showReal(BusStationLineListActivity.this, nearbyDatas.get(position).getBusLine().getId(), nearbyDatas.get(position).busStation.getStationNo());
            }
        });

        binding.refreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                // Ends the refresh animation after a 2000 ms delay.
                refreshlayout.finishRefresh(2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more fetches nothing; it only closes the indicator after 2000 ms.
                refreshlayout.finishLoadMore(2000);
            }
        });

    }

    @Override
    public void onCalled(DataSource dataSource, Map<String, StationRealResult> data) {
        // The map argument is not read; RealService applies its latest data to nearbyDatas, and
        // the list is then redrawn.
        RealService.getInstance().updateLineReal(nearbyDatas);
        busFragmentAdapter.notifyDataSetChanged();
    }
}
