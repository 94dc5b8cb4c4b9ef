/*
 * Main e-bike screen, reachable only with a logged-in account; without one it hands over to the
 * login screen and closes. Otherwise it builds three pages (current location, history track and a
 * help web page) in a non-swipeable pager. A matching bottom tab bar drives the pager, so the
 * order of fragments and tab items must stay aligned. A header button switches the account.
 */
package com.priritro.zsgj.module.ebike.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.app.BaseNoticeActivity;
import com.priritro.zsgj.base.net.url.HelpUrl;
import com.priritro.zsgj.base.view.CustomTabHost;
import com.priritro.zsgj.base.view.TitleIconItem;
import com.priritro.zsgj.base.view.TitleIconTabAdapter;
import com.priritro.zsgj.module.ebike.EBikeUtil;
import com.priritro.zsgj.module.other.fragment.WebViewFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import support.widget.DViewPager;

public class EBikeMainActivity extends BaseNoticeActivity {
    @ViewInject(R.id.tab_ebike)
    CustomTabHost bottomTab;
    @ViewInject(R.id.vp)
    DViewPager vp;

    @Override
    public int getNoticeType() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebike);
        ViewUtils.inject(this);

        // hasLogin() also covers a user restored from cache, so a returning user skips the login
        // screen.
        if (!EBikeUtil.getInstance().hasLogin()) {
            startActivity(new Intent(getApplicationContext(), EBikeLoginActivity.class));
            finish();
        } else {
            List<Fragment> fragments = new ArrayList<>();
            EBikeMainActivityLoationFragment loactionFragment = new EBikeMainActivityLoationFragment();
            fragments.add(loactionFragment);
            EBikeMainActivityHistoryFragment bikeMainActivityHistoryFragment = new EBikeMainActivityHistoryFragment();
            fragments.add(bikeMainActivityHistoryFragment);
            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setUrl(HelpUrl.getUrl("DDCGuide.html"));
            fragments.add(webViewFragment);
            vp.setAdapter(new TabsFragmentAdapter(getSupportFragmentManager(), fragments));
            // Swiping is off, so the pager moves only through the tab bar and the two stay in
            // step.
            vp.setSlideable(false);
            // A limit of 2 with three pages keeps every page alive when switching tabs.
            vp.setOffscreenPageLimit(2);

            List<TitleIconItem> items = new ArrayList<>();
            items.add(new TitleIconItem(R.drawable.selector_ebike_location, "当前位置"));
            items.add(new TitleIconItem(R.drawable.selector_ebike_history, "历史轨迹"));
            items.add(new TitleIconItem(R.drawable.selector_ebike_help, "系统指南"));

            TitleIconTabAdapter tabAdapter = new TitleIconTabAdapter(getApplicationContext(), items);
            bottomTab.setAdapter(tabAdapter);
            bottomTab.setOnTabChangedListener(new CustomTabHost.OnTabChangedListener() {
                @Override
                public void onTabChanged(int position) {
                    Log.i("tag", "Click " + position);
                    vp.setCurrentItem(position);
                }
            });

            // getUser() cannot be null here because hasLogin() just returned true; a test account
            // gets the third tab, the help page, selected.
            if (EBikeUtil.getInstance().getUser().isTestUser()) {
                bottomTab.setSelectedPosition(2);
            }
        }
    }

    @OnClick(R.id.iv_switch_account)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_account:
                // Drops the cached account and returns to the login screen, finishing this
                // activity.
                EBikeUtil.getInstance().resetAccount(this);
                break;
        }
    }

    /**
     * ViewPager适配器
     */
    class TabsFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Replaced by the constructor argument; page positions follow that list's order.
         */
        List<Fragment> fragments = new ArrayList<>();

        public TabsFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
