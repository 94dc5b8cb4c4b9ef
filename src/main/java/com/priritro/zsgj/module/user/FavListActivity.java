/*
 * Screen that lists the user's favourites in three tabs (bus line-station pairs, bus stations,
 * bike stations) sharing one ListView. Each tab switch reloads all three lists from their stores,
 * shows or hides the empty-state panel with a tab-specific image, and installs a new adapter for
 * the chosen list. Backup and restore go through UserCenter. The restore callback re-runs the
 * switch for the tab last shown, so restored data appears without changing tab.
 */
package com.priritro.zsgj.module.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.common.bean.FavBikeStation;
import com.priritro.zsgj.databinding.ActivityFavListBinding;
import com.priritro.zsgj.module.bus.BusDataHelper;
import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.bean.TxPoi;
import com.priritro.zsgj.module.bus.model.FavRealModel;
import com.priritro.zsgj.service.UserCenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

public class FavListActivity extends BackActivity {


    @ViewInject(R.id.lv_favlist)
    ListView mlistView;
    @ViewInject(R.id.tv_restore)
    TextView restoreTextView;
    @ViewInject(R.id.tv_backup)
    TextView backupTextView;


    int currentId = R.id.rb_fav_bus;

    private FavBusListAdapter busAdapter;
    private FavBusStationListAdapter busStationAdapter;
    private FavBikeStationListAdapter bikeStationAdapter;

    private List<FavStation> favStations = new ArrayList<>();
    private List<LineStationMap> favReals = new ArrayList<>();
    private List<FavBikeStation> favBikeStations = new ArrayList<>();
    private List<TxPoi> txPois = new ArrayList<>();

    private FavExpEntity poiGroupEntity;

    BusDataHelper busDataHelper;
    FavRealModel favRealModel;

    BaseDaoHelper<FavStation> favStationHelper;
    private BaseDaoHelper<FavBikeStation> favBikeStationHelper;

    int currentShowId = R.id.rb_fav_bus;

    private ActivityFavListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the content view and passes this activity to the layout as favList.
        // ViewUtils.inject runs afterwards, so the @ViewInject fields are looked up in the
        // inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fav_list);
        binding.setFavList(this);

        ViewUtils.inject(this);
        // The helpers use the application context and must exist before refreshData, which reads
        // from all three stores.
        busDataHelper = BusDataHelper.getInstance(getApplicationContext());
        favStationHelper = BaseDaoHelper.newInstance(getApplicationContext(), FavStation.class);
        favBikeStationHelper = BaseDaoHelper.newInstance(getApplicationContext(), FavBikeStation.class);

        // Startup shows the bus tab, matching the initial currentShowId: favReals decides whether
        // the empty panel shows, and the adapter is built from that freshly loaded list.
        refreshData();
        if (favReals.size() > 0) {
            binding.llFavNoData.setVisibility(View.GONE);
        } else {
            binding.llFavNoData.setVisibility(View.VISIBLE);
        }
        busAdapter = new FavBusListAdapter(this, favReals);
        mlistView.setAdapter(busAdapter);
    }


    private void refreshDisplay() {

        refreshData();
        busAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the three list fields with new lists from the stores rather than refilling the old
     * ones. Any adapter built earlier still points at its old list, so switchAdapterType builds a
     * new adapter after each call.
     */
    private void refreshData() {
        favReals = busDataHelper.getFavReals();

        favStations = favStationHelper.all();

        favBikeStations = favBikeStationHelper.all();


    }


    @OnClick({R.id.tv_backup, R.id.tv_restore})
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.tv_backup:
                UserCenter.getInstance().backupAllFav(this);
                break;
            case R.id.tv_restore:
                // The restore callback ignores its argument and redraws the tab recorded in
                // currentShowId.
                UserCenter.getInstance().restoreAllFav(this, obj -> switchAdapterType(currentShowId));
                break;

        }
    }

    /**
     * Has the RadioGroup checked-change signature; checkedId is the id of the selected radio
     * button and picks the tab.
     */
    public void onTabChanged(RadioGroup group, int checkedId) {
        switchAdapterType(checkedId);

    }

    /**
     * For each known tab id it reloads data and toggles the empty panel, setting the panel's image
     * only when the list is empty. It then sets a new adapter on the list view. Unknown ids reach
     * default and change nothing but currentShowId.
     */
    private void switchAdapterType(int checkedId) {

        // Recorded before the switch, so a later restore redraws this tab, even for an id that
        // matches no case.
        if (currentShowId != checkedId) {
            currentShowId = checkedId;
        }


        switch (checkedId) {
            case R.id.rb_fav_bus:
                refreshData();

                if (favReals.size() > 0) {
                    binding.llFavNoData.setVisibility(View.GONE);
                } else {
                    binding.llFavNoData.setVisibility(View.VISIBLE);
                    binding.llFavNoDataImg.setBackgroundResource(R.drawable.fav_no_bus_icon);
                }

                busAdapter = new FavBusListAdapter(FavListActivity.this, favReals);
                mlistView.setAdapter(busAdapter);

                busAdapter.notifyDataSetChanged();
                break;

            case R.id.rb_station_bus_fav:
                refreshData();

                if (favStations.size() > 0) {
                    binding.llFavNoData.setVisibility(View.GONE);
                } else {
                    binding.llFavNoData.setVisibility(View.VISIBLE);
                    binding.llFavNoDataImg.setBackgroundResource(R.drawable.fav_no_bus_station_icon);
                }

                busStationAdapter = new FavBusStationListAdapter(FavListActivity.this, favStations);
                mlistView.setAdapter(busStationAdapter);
                busStationAdapter.notifyDataSetChanged();

                break;

            case R.id.rb_station_near_fav:
                refreshData();

                if (favBikeStations.size() > 0) {
                    binding.llFavNoData.setVisibility(View.GONE);
                } else {
                    binding.llFavNoData.setVisibility(View.VISIBLE);
                    binding.llFavNoDataImg.setBackgroundResource(R.drawable.fav_no_bike_icon);
                }

                bikeStationAdapter = new FavBikeStationListAdapter(FavListActivity.this, favBikeStations);// 创建一个适配器
                mlistView.setAdapter(bikeStationAdapter);// 为列表设置适配器
                bikeStationAdapter.notifyDataSetChanged();

                break;
            default:
                break;

        }
    }
}
