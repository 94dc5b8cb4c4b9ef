/*
 * Station list screen with two tabs, nearby and favourites, served by one adapter. Nearby stations
 * come from the inherited network query: once at creation if a location fix exists, then on every
 * location update while the listener is registered between onStart and onPause. Favourites are
 * reloaded from local storage on start and after each deletion. currentId tracks the checked radio
 * button, and setDatasToAdapter pushes the matching list and mode into the adapter whenever either
 * list or the tab changes.
 */
package com.priritro.zsgj.module.bike.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.map.TXLatLng;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.priritro.zsgj.common.bean.base.BikeStationBean;
import com.priritro.zsgj.core.model.temp.BikeStationHelper;
import com.priritro.zsgj.core.model.temp.FavBikeStationHelper;
import com.priritro.zsgj.module.bike.BikeDetailActivity;
import com.priritro.zsgj.module.bike.SearchBikeStationActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.listener.DataListener;
import support.listener.DataSource;
import support.widget.listview.BaseListAdapter;

public class BikeStationFragment extends BaseBikeFragment {

    BikeStationAdapter adapter;
    @ViewInject(R.id.ll_search)
    LinearLayout inputEditText;
    @ViewInject(R.id.rg_bike)
    RadioGroup menuRadioGroup;
    @ViewInject(R.id.lv_bike)
    ListView listView;
    private FavBikeStationHelper favBikeStationHelper;
    List<FavBikeStation> favStations = new ArrayList<>();
    List<FavBikeStation> nearByStations = new ArrayList<>();
    private BikeStationHelper helper;
    private LocationService locationService;
    /**
     * Starts on the nearby tab; it must equal one of the two radio ids, or setDatasToAdapter
     * changes nothing.
     */
    int currentId = R.id.rb_bike_near;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_bike_station);

        favBikeStationHelper = new FavBikeStationHelper(getApplicationContext());
        // Must run after setContentView, because it uses the injected list view and radio group.
        intialView();

        helper = new BikeStationHelper(this.getApplicationContext());

        locationService = LocationService.getInstance();

        // With no fix yet, the first nearby query waits for locationDataListener instead.
        if (locationService.hasLocation())
            this.toQueryNearBy(TXLatLng.parse(locationService.getCurrentLocation()));

        this.setFavStation();
    }

    @Override
    public void onBikeStationReturned(List<BikeStationBean> data) {
        // The list is refilled in place, so the adapter, which was built with this list, sees the
        // same object. Each server bean is wrapped as a FavBikeStation so both tabs share one row
        // type.
        nearByStations.clear();
        for (int i = 0; i < data.size(); i++) {
            FavBikeStation favBikeBean = new FavBikeStation(data.get(i));
            nearByStations.add(favBikeBean);
        }

        setDatasToAdapter();
    }

    private void setFavStation() {
        // Replaces the list reference with a fresh load from storage on every call.
        favStations = favBikeStationHelper.getAllFav();
        setDatasToAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();

        // 注册自定位回调
        locationService.registToDataSource(locationDataListener);

        setFavStation();
    }

    @Override
    public void onPause() {
        super.onPause();
        locationService.removeFromDataSource(locationDataListener);
    }

    DataListener<BDLocation> locationDataListener = new DataListener<BDLocation>() {

        @Override
        public void onCalled(DataSource source, BDLocation data) {
            // Each location update sends a new nearby request; results replace the nearby list
            // through onBikeStationReturned.
            toQueryNearBy(TXLatLng.parse(data));
        }
    };

    private void intialView() {
        // ListView
        adapter = new BikeStationAdapter(this.getApplicationContext(), nearByStations, currentId);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {

            @Override
            public void OnItemClick(BaseListAdapter adapter, int position, View v, Object data) {
                FavBikeStation bean = (FavBikeStation) adapter.getObject(position);
                switch (v.getId()) {
                case R.id.iv_delete_fav:
                    // deleteBy returns the number of removed rows, so a result above 0 means the
                    // favourite with this station number existed and was deleted; the favourites
                    // are then reloaded to refresh the list.
                    if (favBikeStationHelper.deleteBy("number", bean.getNumber()) > 0) {
                        ToastUtil.show("删除成功.");
                        setFavStation();
                    } else {
                        ToastUtil.show("删除失败.");
                    }
                    break;
                default:
                    // Any click other than the delete icon opens the detail screen.
                    showBikeDetail(bean);
                }

            }
        });

        // RadioGroup
        menuRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs only swaps which list is shown; no network request is made.
                currentId = checkedId;
                setDatasToAdapter();
            }
        });
    }

    /**
     * Converts the list item back into a BikeStationBean, because the detail activity takes that
     * type under KEY_BIKE.
     */
    private void showBikeDetail(FavBikeStation bean) {

        BikeStationBean bikeStationBean = new BikeStationBean();
        bikeStationBean.setFavBikeBean(bean);

        Intent intent = new Intent(getApplicationContext(), BikeDetailActivity.class);
        intent.putExtra(BikeDetailActivity.KEY_BIKE, bikeStationBean.getBikeStationBean());
        startActivity(intent);
    }

    /**
     * Only the two tab ids are handled; any other currentId leaves the adapter unchanged.
     */
    private void setDatasToAdapter() {
        switch (currentId) {
        case R.id.rb_bike_fav:
            adapter.setMainDatas(favStations, currentId);
            break;
        case R.id.rb_bike_near:
            adapter.setMainDatas(nearByStations, currentId);
            break;
        }
    }

    @OnClick({ R.id.ll_search })
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_search:
            this.startActivity(new Intent(getApplicationContext(), SearchBikeStationActivity.class));
            break;
        default:
            break;
        }
    }

}
