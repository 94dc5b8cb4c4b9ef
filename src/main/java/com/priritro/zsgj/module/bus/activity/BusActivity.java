/*
 * Hosts the bus module's three tabs (real-time bus, electronic stop board, travel plan) in a
 * ViewPager that is kept in step with a tab bar, and feeds nearby-station data to every tab. While
 * the activity is started it listens to the location service, and both the start itself and each
 * location update ask NearbyStationModel for stations near the current position. The result is
 * passed to each fragment's onNearbyDataChanged. Listeners are registered in onStart and removed
 * in onStop, so callbacks arrive only between those two calls.
 */
package com.priritro.zsgj.module.bus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.app.BaseNoticeActivity;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.view.TitleIconItem;
import com.priritro.zsgj.base.view.TitleIconTabAdapter;
import com.priritro.zsgj.databinding.BusActivityMainBinding;
import com.priritro.zsgj.module.bus.fragment.BaseBusFragment;
import com.priritro.zsgj.module.bus.fragment.BusRealFragment;
import com.priritro.zsgj.module.bus.fragment.BusStationFragment;
import com.priritro.zsgj.module.bus.fragment.BusTransferFragment;
import com.priritro.zsgj.module.bus.model.NearbyStationModel;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;

import java.util.ArrayList;
import java.util.List;

import support.listener.DataListener;
import support.listener.OnPageSelectedListener;

/**
 * 功能描述：公交模块主界面
 */

public class BusActivity extends BaseNoticeActivity {

    private String currentActivity;
    private BusActivityMainBinding binding;
    /**
     * The same list object is given to TabsAdapter, which overwrites its entries with the
     * fragments actually attached, so nearbyListener reaches the live fragments.
     */
    private ArrayList<BaseBusFragment> fragments;
    /**
     * Guide images shown one after another by showFunctionGudie; position is the index of the
     * image currently shown.
     */
    private int guides[] = {
            R.drawable.bug_detail_guide_1,
    };
    private int position;
    private SharedPreferences sp;
    private LocationService locationService;

    /**
     * Ignores the location payload and re-reads the current location through
     * requestNearbyByCurrentLocation.
     */
    DataListener<BDLocation> locationDataListener = (object, data) -> {
        requestNearbyByCurrentLocation();
    };

    private NearbyStationModel nearbyStationModel;

    /**
     * Forwards the nearby station names to every non-null tab fragment.
     */
    DataListener<List<String>> nearbyListener = (object, data) -> {
        for(BaseBusFragment fragment:fragments){
            if(fragment != null){
                fragment.onNearbyDataChanged(data);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bus_activity_main);
        binding.setContainer(this);

        currentActivity = this.getClass().getSimpleName();

        fragments = new ArrayList<>();
        fragments.add(new BusRealFragment());
        fragments.add(new BusStationFragment());
        fragments.add(new BusTransferFragment());

        List<TitleIconItem> items = new ArrayList<>();
        items.add(new TitleIconItem(R.drawable.selector_bus_tab_real,"实时公交"));
        items.add(new TitleIconItem(R.drawable.selector_bus_tab_station,"电子站牌"));
        items.add(new TitleIconItem(R.drawable.selector_bus_tab_transfer,"出行方案"));

        binding.vp.setAdapter(new TabsAdapter(getSupportFragmentManager(),fragments));
        // Swipes move the tab highlight here, and tab taps move the pager below, so either control
        // keeps the other in step.
        binding.vp.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabHost.setSelectedPosition(position);
            }
        });

        TitleIconTabAdapter adapter = new TitleIconTabAdapter(getApplicationContext(), items);
        binding.tabHost.setAdapter(adapter);
        binding.tabHost.setOnTabChangedListener(position -> {
            binding.vp.setCurrentItem(position);
        });

        locationService = LocationService.getInstance(AppContext.getContext());
        nearbyStationModel = new NearbyStationModel();
    }

    public void requestNearbyByCurrentLocation(){
        // No request is made until the service has a location; the location listener registered in
        // onStart triggers the request once one arrives.
        if(locationService.hasLocation()){
            nearbyStationModel.requestNearby(locationService.getCurrentLocation());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The nearby listener is registered before the first request, so a result delivered right
        // away still reaches the fragments.
        nearbyStationModel.registToDataSource(nearbyListener);
        requestNearbyByCurrentLocation();
        locationService.registToDataSource(locationDataListener);
        isShowNoticeIcon();
        showNoticeAlert();
    }

    @Override
    public int getNoticeType() {
        return 0;
    }

    private void showNoticeAlert(){
        noticeDialog.checkNeedShow();
    }

    /**
     * Shows the guide overlay only on the first visit; the runInfo flag is cleared as soon as the
     * overlay is added, so the guide does not return even if the user leaves without tapping
     * through it.
     */
    private void showFunctionGudie(){
        //判断是否第一次进入该页面，若是第一次，则展示指导页
        sp = getSharedPreferences("runInfo", Context.MODE_PRIVATE);
        boolean isFirst = sp.getBoolean("isShowFunctionGuide", true);
        if (isFirst) {
            final ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageResource(guides[position]);
            // Each tap advances to the next image, and past the last one the overlay is removed
            // and the notice alert is shown; with the single image in guides, the first tap
            // removes it.
            view.setOnClickListener(v -> {
                position++;
                if (position < guides.length) {
                    view.setImageResource(guides[position]);
                } else {
                    binding.flConter.removeView(view);
                    showNoticeAlert();
                }
            });
            binding.flConter.addView(view);
            //设置不是第一次进入界面
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isShowFunctionGuide", false);
            editor.commit();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart, so no location or nearby callbacks reach the fragments while the
        // activity is stopped.
        locationService.removeFromDataSource(locationDataListener);
        nearbyStationModel.removeFromDataSource(nearbyListener);
    }

    /**
     * FragmentPagerAdapter over the fragment list it shares with the activity.
     */
    class TabsAdapter extends FragmentPagerAdapter{
        List<BaseBusFragment> fragments = new ArrayList<>();

        public TabsAdapter(FragmentManager fm,List<BaseBusFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem can return a fragment the FragmentManager already holds, for
            // example after recreation, instead of the one from getItem; storing it back keeps the
            // shared list pointing at the attached fragments.
            BaseBusFragment fragment = (BaseBusFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Takes a View so it can be used as a click handler; opens the settings screen.
     */
    public void openSetting(View view){
        Intent intent = new Intent(this,BusSettingActivity.class);
        startActivity(intent);
    }
}
