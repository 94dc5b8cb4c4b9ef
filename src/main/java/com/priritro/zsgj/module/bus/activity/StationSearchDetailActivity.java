/*
 * Shows electronic stop-board data for a station search in an expandable list, either for one
 * named station or for the stations near a coordinate. onCreate reads the StationSearchBean from
 * the Intent, builds the adapter and calls parseToElectronicStation, where the bean's type picks
 * the data path. Both paths collapse the groups, push the data into the adapter and keep it in
 * allStationRealDatas for row clicks, and each search is written to the search history. Tapping a
 * row or a group's real-time control updates the station history and requests real-time data, and
 * a row tap also opens BusStationLineListActivity for that station.
 */
package com.priritro.zsgj.module.bus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.app.BaseBindingActivity;
import com.priritro.zsgj.databinding.ActivityStationSearchDetailBinding;
import com.priritro.zsgj.module.bus.adapter.NewBusStationExpendAdapter;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationExpendHandler;
import com.priritro.zsgj.module.bus.bean.StationSearchBean;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;
import com.priritro.zsgj.module.bus.model.ElectronicStationModel;
import com.priritro.zsgj.module.bus.model.HistoryStationModel;
import com.priritro.zsgj.module.bus.model.NearbyStationModel;
import com.priritro.zsgj.module.bus.model.SearchStationHistoryModel;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.StatusBarUtil;
import k.daniel.android.util.ToastUtil;

import rx.Observable;

import support.executor.NThreadTask;

public class StationSearchDetailActivity extends
        BaseBindingActivity<ActivityStationSearchDetailBinding> {
    public static final String STATION_SEARCH_BEAN = "StationSearchBean";
    private NewBusStationExpendAdapter newBusStationAdapter;
    private StationSearchBean stationSearchBean;
    private HistoryStationModel historyStationModel;
    private List<ElectronicStationBean> allStationRealDatas;

    /**
     * Shared model instance used for the real-time requests in doRequestStationReal.
     */
    ElectronicStationModel electronicStationModel = ElectronicStationModel.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyStationModel = new HistoryStationModel();
        stationSearchBean = (StationSearchBean) getIntent().getSerializableExtra(STATION_SEARCH_BEAN);
        StatusBarUtil.setBarTextColor(this, true);
        newBusStationAdapter = new NewBusStationExpendAdapter(getApplicationContext(), new ArrayList<>());
        // Supplies a new GroupEventHandler whenever the adapter asks for one, so group clicks call
        // back into this activity.
        newBusStationAdapter.setEventHandlerGetter(() -> new GroupEventHandler());

        parseToElectronicStation(stationSearchBean);
        binding.setBean(stationSearchBean);
        binding.lvContent.setAdapter(newBusStationAdapter);
        // Rows cannot be deleted on this screen.
        newBusStationAdapter.setCanBeDelete(false);
        binding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The row position indexes allStationRealDatas, which holds the same list the
                // adapter was given.
                doRequestStationReal(allStationRealDatas.get(position).getStationName());
                Intent intent = new Intent(StationSearchDetailActivity.this, BusStationLineListActivity.class);
                intent.putExtra("StationName", allStationRealDatas.get(position).getStationName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_search_detail;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 站点搜索转换为电子站牌看
     *
     * @param stationSearchBean 站点搜索实体类
     */
    private void parseToElectronicStation(StationSearchBean stationSearchBean) {
        // Type 0 is a search by station name and is answered at once; type 1 is a nearby search
        // answered through a callback; any other type leaves the list empty.
        switch (stationSearchBean.getType()) {
            case 0: {
                List<String> stationRequestName = new ArrayList<String>();
                stationRequestName.add(stationSearchBean.getName());
                // The model takes a list of names, so the single searched name is wrapped in a
                // one-item list.
                List<ElectronicStationBean> stationRealData = ElectronicStationModel.getInstance().getStationRealData(stationRequestName);
                Observable.from(stationRealData)
                        .forEach(item -> item.setShowingChild(false));
                notifyDataChanged(stationRealData);
                // The fetched data goes to the history step so that a single match can supply the
                // stored address.
                addToHistory(stationSearchBean, stationRealData);
                this.allStationRealDatas = stationRealData;
                break;
            }
            case 1: {
                NearbyStationModel nearbyStationModel = new NearbyStationModel();
                StationSearchDetailActivity activity = this;
                // Registered before requestNearby, so the callback is in place when data arrives;
                // each call replaces the shown list and allStationRealDatas.
                nearbyStationModel.registToDataSource((dataSource, nearbyStationList) -> {
                    List<ElectronicStationBean> nearbyStationRealData = ElectronicStationModel
                            .getInstance()
                            .getStationRealData(nearbyStationList);
                    Observable.from(nearbyStationRealData)
                            .forEach(item -> item.setShowingChild(false));
                    activity.notifyDataChanged(nearbyStationRealData);
                    this.allStationRealDatas = nearbyStationRealData;
                });
                nearbyStationModel.requestNearby(stationSearchBean.getExtra().getLat(), stationSearchBean.getExtra().getLng());
                // No fetched data is passed, so a nearby search is stored in history without an
                // address.
                addToHistory(stationSearchBean, null);
                break;
            }
            default: {

                break;
            }
        }

    }

    private void addToHistory(StationSearchBean stationSearchBean, List<ElectronicStationBean> stationRealData) {
        SearchStationHistoryModel searchStationHistoryModel = new SearchStationHistoryModel();
        // Only a name search with exactly one matching station takes that station's way-line
        // description as its address; with two matches, for example, the address is left as it
        // was.
        if (stationSearchBean.getType() == 0 && stationRealData != null && stationRealData.size() == 1) {
            stationSearchBean.getExtra().setAddress(stationRealData.get(0).getWayLineDescription());
            searchStationHistoryModel.addItem(stationSearchBean);
        }
        searchStationHistoryModel.addItem(stationSearchBean);
    }

    /**
     * 更新listview数据
     *
     * @param newDatas 新数据
     */

    private void notifyDataChanged(List<ElectronicStationBean> newDatas) {
        // A null or empty list keeps the adapter's previous data and only shows a no-stations
        // toast.
        if (newDatas != null && newDatas.size() > 0) {
            newBusStationAdapter.setMainDatas(newDatas);
        } else {
            ToastUtil.show("抱歉，附近未找到公交站点!");
        }
    }

    /**
     * Entry point for other screens; the bean travels as a Serializable extra under
     * STATION_SEARCH_BEAN.
     */
    public static void showStationDetail(Activity activity, StationSearchBean stationSearchBean) {
        Intent intent = new Intent(activity, StationSearchDetailActivity.class);
        intent.putExtra(STATION_SEARCH_BEAN, stationSearchBean);
        activity.startActivity(intent);
    }

    /**
     * Handler for a group's real-time control; getDataBean is cast to ElectronicStationBean, the
     * type the adapter holds.
     */
    public class GroupEventHandler extends BusStationExpendHandler {
        @Override
        public void onClickRequestReal(View view) {
            doRequestStationReal(((ElectronicStationBean) getDataBean()).getStationName());
        }
    }

    private void doRequestStationReal(String stationName) {
        // The history record is updated on a worker thread, while the real-time request starts
        // directly; its result callback does nothing here.
        NThreadTask.quickDoInWorkThread(() -> historyStationModel.updateHistoryRecord(stationName));
        electronicStationModel.requestStationReal(stationName, dataSource -> {
        });
    }
}
