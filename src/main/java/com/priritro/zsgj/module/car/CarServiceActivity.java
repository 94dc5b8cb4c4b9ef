/*
 * Car-service home screen with two tabs, nearby and favorites. The tabs switch between two
 * fragments that are already in the layout under the fragment0 and fragment1 ids. A tab change
 * hides the other fragment and shows the chosen one in one transaction, and the ad row is visible
 * only on the first tab. The base notice activity gets its type from getNoticeType.
 */
package com.priritro.zsgj.module.car;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.app.BaseNoticeActivity;
import com.priritro.zsgj.base.view.CustomTabHost;
import com.priritro.zsgj.base.view.TitleIconItem;
import com.priritro.zsgj.base.view.TitleIconTabAdapter;
import com.priritro.zsgj.module.other.fragment.CarServiceAdFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class CarServiceActivity extends BaseNoticeActivity {
    private CarServiceAdFragment adFragment;
    private FragmentManager fragmentManager;
    @ViewInject(R.id.ll_car_service_ad)
    LinearLayout ll_car_service_ad;
    @ViewInject(R.id.rl_car_service_fav)
    RelativeLayout rl_car_service_fav;
    @ViewInject(R.id.tab_car_service)
    private CustomTabHost tab_car_service;
    Class[] fragments = new Class[2];
    int[] fragmentIds = new int[]{R.id.fragment0, R.id.fragment1};
    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.car_activity_service);
        ViewUtils.inject(this);
        fragments[0] = CarServiceNearbyFragment.class;
        fragments[1] = CarServiceFavFragment.class;
        fragmentManager = getSupportFragmentManager();
        // Looked up by the class name as tag; findFragmentByTag returns null when no fragment with
        // that tag is attached.
        adFragment = (CarServiceAdFragment) fragmentManager.findFragmentByTag(CarServiceAdFragment.class.getName());

        // init tab host
        List<TitleIconItem> tabs = new ArrayList<>();
        tabs.add(new TitleIconItem(R.drawable.selector_car_service_tab_map, "周边查询"));
        tabs.add(new TitleIconItem(R.drawable.selector_car_service_tab_fav, "我的收藏"));

        TitleIconTabAdapter tabAdapter = new TitleIconTabAdapter(getApplicationContext(), tabs);
        tab_car_service.setAdapter(tabAdapter);


        tab_car_service.setOnTabChangedListener(new CustomTabHost.OnTabChangedListener() {
            @Override
            public void onTabChanged(int index) {
                Log.i("tag", "Click " + index);
                int toShowId = fragmentIds[index];
                // With two tabs, the other fragment is (index + 1) % 2: tab 0 hides fragment1 and
                // tab 1 hides fragment0. This pairing only works for exactly two ids.
                int toHideId = fragmentIds[(index + 1) % 2];
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                Fragment toHide = fragmentManager.findFragmentById(toHideId);
                transaction.hide(toHide);

                Fragment toShow = fragmentManager.findFragmentById(toShowId);
                transaction.show(toShow);

                // The ad row is shown only for the first tab and is removed from layout (GONE) on
                // the second.
                int showWhat = index == 0 ?  View.VISIBLE : View.GONE;
                ll_car_service_ad.setVisibility(showWhat);
                // commit schedules the hide/show to run later, while the ad visibility above
                // changes at once.
                transaction.commit();

            }
        });
    }

    @Override
    public int getNoticeType() {
        // Reports 2 as this screen's notice type to BaseNoticeActivity.
        return 2;
    }
}
