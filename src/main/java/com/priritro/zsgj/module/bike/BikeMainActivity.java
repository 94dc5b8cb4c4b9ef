/*
 * Hosts the public bike screens, a map search, a station search and a service guide, as three
 * fragments in a pager that cannot be swiped. Tabs and pages are kept in step both ways: choosing
 * a tab moves the pager, and a page change selects the tab. The fragments list and the tab items
 * list are matched by index, so their orders must stay the same.
 */
package com.priritro.zsgj.module.bike;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.PopupAdActivity;
import com.priritro.zsgj.base.view.CustomTabHost;
import com.priritro.zsgj.base.view.TitleIconItem;
import com.priritro.zsgj.base.view.TitleIconTabAdapter;
import com.priritro.zsgj.module.bike.fragment.BikeHelpFragment;
import com.priritro.zsgj.module.bike.fragment.BikeMapFragment;
import com.priritro.zsgj.module.bike.fragment.BikeStationFragment;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import support.listener.OnPageSelectedListener;
import support.widget.DViewPager;

public class BikeMainActivity extends PopupAdActivity {

	@ViewInject(R.id.vp)
	DViewPager vp;

	@ViewInject(R.id.tabHost)
	private CustomTabHost customTabHost;
	private LocationService locationService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temp_bike_main);
		List<Fragment> fragments = new ArrayList<>();
		BikeMapFragment mapFragment=new BikeMapFragment();
		BikeStationFragment displayFragment=new BikeStationFragment();
		BikeHelpFragment helpFragment=new BikeHelpFragment();
		fragments.add(mapFragment);
		fragments.add(displayFragment);
		fragments.add(helpFragment);
		List<TitleIconItem> items=new ArrayList();
		items.add(new TitleIconItem(R.drawable.selector_bike_tab_search,"地图查询"));
		items.add(new TitleIconItem(R.drawable.selector_bike_tab_station,"站点查询"));
		items.add(new TitleIconItem(R.drawable.selector_bike_tab_help, "服务指南"));
		TabsAdapter adapter=new TabsAdapter(getSupportFragmentManager(),fragments);
		vp.setAdapter(adapter);
		// Swiping is turned off, so pages change only through tab clicks.
		vp.setSlideable(false);
		vp.setOnPageChangeListener(new OnPageSelectedListener() {

			@Override
			public void onPageSelected(int position) {
				customTabHost.setSelectedPosition(position);
			}

		});
		// A limit of 2 keeps all three fragments alive on either side of the current one, so
		// switching tabs does not recreate them.
		vp.setOffscreenPageLimit(2);
		TitleIconTabAdapter titleTabAdapter = new TitleIconTabAdapter(getApplicationContext(), items);
		customTabHost.setAdapter(titleTabAdapter);

		customTabHost.setOnTabChangedListener(new CustomTabHost.OnTabChangedListener() {

			@Override
			public void onTabChanged(int position) {
				Log.i("tag", "Click " + position);
				vp.setCurrentItem(position);
			}

		});
	}


	/**
	 * Serves the prepared fragments by index; getCount follows the list size, so it grows only if
	 * both lists gain an entry.
	 */
	class TabsAdapter extends FragmentPagerAdapter{
		 List<Fragment> fragments=new ArrayList<>();
		

		public TabsAdapter(FragmentManager fm,List<Fragment> fragments) {
			super(fm);
			this.fragments=fragments;
			
		}


		@Override
		public Fragment getItem(int arg0) {
			
			return fragments.get(arg0);
		}


		@Override
		public int getCount() {
			
			return fragments.size();
		}
		
	}
}
