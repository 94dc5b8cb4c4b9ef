/*
 * Searches public bike stations by name and lists them with their distance from the device. A
 * search goes through toQueryNearByName, which sends the name to the bike module's name query,
 * parses the JSON array result into BikeStationBean objects and hands them to refreshData on the
 * main thread. Tapping a row opens BikeDetailActivity with the chosen station. The adapter takes
 * the current location once when it is built and measures every row against it.
 */
package com.priritro.zsgj.module.bike;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseSearchActivity;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.BikeModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.base.BikeStationBean;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.json.my.JSON;
import support.widget.listview.BaseListAdapter;

public class SearchBikeStationActivity extends BaseSearchActivity<BikeStationBean> {
	
	@Override
	public void onCreate() {
		editText.setHint("请输入公共自行车站点名称");
		// Shows whatever datas the base class already holds before any search has been made.
		refreshData(datas);
	}
	
	/**
	 * 地点检索
	 */
	private void toQueryNearByName(String queryKey) {
		// An empty or null key is refused with a prompt instead of sending a request.
		if (TextUtils.isEmpty(queryKey)) {
			ToastUtil.show("请输入检索位置");
			return;
		}
		TXBaseRequest request = new TXBaseRequest(BikeModule.QUERY_BY_NAME.getUrl());
		request.addData("name", queryKey);
		request.setMainThreadCallback(new NetworkCallback() {
			@Override
			public void onSuccess(TXResponse response) {
				super.onSuccess(response);
				// A null result shows a message and leaves the current list in place; a non-null
				// result replaces it, even when the array is empty.
				if (response.getResult() != null) {
					List<BikeStationBean> bikeList = JSON.parseArray(response.getResult(), BikeStationBean.class);
					refreshData(bikeList);
				} else {
					ToastUtil.show("无法获取附近数据");
				}
			}
		});
		request.execute();
	}
	
	@Override
	public void search(String queryKey) {
		toQueryNearByName(queryKey);
		
	}
	@Override
	public BaseListAdapter<BikeStationBean> getAapter() {
		return new BikeStationAdapter(getApplicationContext(),datas);
	}
	
	@Override
	public void OnItemClick(BaseListAdapter baseListAdapter, int position, View view,
			Object object) {
		// The station is read from the adapter by position and passed to the detail screen as an
		// extra under KEY_BIKE.
		BikeStationBean bikeStation =(BikeStationBean)baseListAdapter.getObject(position);
		Intent i = new Intent(getApplicationContext(), BikeDetailActivity.class);
		i.putExtra(BikeDetailActivity.KEY_BIKE, bikeStation);
		startActivity(i);
	
	}
	
	public class BikeStationAdapter extends BaseListAdapter<BikeStationBean> {
		/**
		 * Captured once in the constructor, so distances do not change as the device moves while
		 * the list is shown.
		 */
		private final LatLng currentLatLng;

		public BikeStationAdapter(Context context, List<BikeStationBean> mainDatas) {
			super(context, mainDatas);
			this.currentLatLng = LocationService.getInstance().getCurrentLatLng();
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_bike_station_search;
		}

		@Override
		public BaseViewHolder getViewHolder(View view) {
			return new CViewHolder(view);
		}

		@Override
		public void onBindViewHolder(BaseViewHolder baseViewHolder, int Position) {
			CViewHolder holder = (CViewHolder) baseViewHolder;
			// The row's station is looked up by the holder's own position field rather than the
			// Position parameter.
			BikeStationBean bikeStationBean =getObject(baseViewHolder.position);

			holder.stationNameTextView.setText(bikeStationBean.getName());
			holder.addressTextView.setText("编号："+bikeStationBean.getNumber() + "  桩位总数："+ bikeStationBean.getTotalCount());
			// Straight-line distance in meters, cut to an int, so 523.8 meters displays as
			// "[约523米]".
			int distance = (int)DistanceUtil.getDistance(currentLatLng, bikeStationBean.getLatLng());
			holder.stationDistanceTextView.setText("["+"约" + distance + "米]");
		}

		/**
		 * The totalCount argument is ignored; only the list is passed on.
		 */
		public void setMainDatas(List<BikeStationBean> maindatas, int totalCount) {
			super.setMainDatas(maindatas);
		}

		class CViewHolder extends BaseListAdapter<BikeStationBean>.BaseViewHolder {

			@ViewInject(R.id.tv_station_name)
			TextView stationNameTextView;

			@ViewInject(R.id.tv_bike_address)
			TextView addressTextView;

			@ViewInject(R.id.tv_station_distance)
			TextView stationDistanceTextView;

			public CViewHolder(View view) {
				super(view);
			}

			/**
			 * Binds the row's content layout to onClick, which defers to the base holder's click
			 * handling.
			 */
			@OnClick(R.id.ll_item_content)
			@Override
			public void onClick(View v) {
				super.onClick(v);
			}
		}
	}


}
