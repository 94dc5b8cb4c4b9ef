/*
 * Lists the bus lines that pass a station and lets the user open real-time info for one of them or
 * add the station to favourites. The station arrives as a serialized FavStation in the Intent.
 * onCreate loads the helpers and line-station mappings on a worker thread, then fills the list,
 * title and count on the main thread. Tapping a row opens RealDisplayActivity for that line and
 * stop number, and the favourite icon inserts the station through favStationHelper on a worker
 * thread.
 */
package com.priritro.zsgj.module.bus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.db.helper.BaseDaoHelper;
import com.priritro.zsgj.module.bus.BusDataHelper;
import com.priritro.zsgj.module.bus.adapter.SameStationLineDialogAdapter;
import com.priritro.zsgj.module.bus.bean.BusLineStation;
import com.priritro.zsgj.module.bus.bean.FavStation;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.widget.listview.BaseListAdapter;

public class StationDisplayActivity extends BackActivity {
	public static final String STATION_NAME = "STATION_NAME";
	private FavStation favStation;
	private List<LineStationMap> datas;
	@ViewInject(R.id.tv_station_display_title)
	TextView titleTextView;
	@ViewInject(R.id.tv_station_display_count)
	TextView countTextView;
	@ViewInject(R.id.lv_station_count)
	ListView listView;

	private BusDataHelper busDataHelper;
	BaseDaoHelper<FavStation> favStationHelper;

	private SameStationLineDialogAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_station_display);
		ViewUtils.inject(this);
		// Database work stays off the main thread; the UI step reads datas and favStation, which
		// the worker step assigns.
		NExecutor.getInstance().addTask(new ThreadTask() {

			@Override
			public void doInWorkThread() {
				super.doInWorkThread();
				favStationHelper = BaseDaoHelper.newInstance(
						getApplicationContext(), FavStation.class);
				favStation = (FavStation) getIntent().getSerializableExtra(
						STATION_NAME);
				busDataHelper = BusDataHelper
						.getInstance(getApplicationContext());
				datas = busDataHelper.getLineStationMaps(favStation
						.getStationName());
			}

			@Override
			public void doInMainThread() {
				super.doInMainThread();
				List<BusLineStation> lineStations = new ArrayList<>();
				// Each mapping becomes a line-plus-station pair, so the click handler gets both
				// the line id and the stop number.
				for (LineStationMap map : datas) lineStations.add(BusLineStation.create(map.busLine, map.busStation));
				adapter = new SameStationLineDialogAdapter(getApplicationContext(), lineStations);
				listView.setAdapter(adapter);
				titleTextView
						.setText("途经" + favStation.getStationName() + "的线路有");
				// The count is the number of mappings, one per list row.
				countTextView.setText("共" + datas.size() + "条");
				adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<BusLineStation>() {

					@Override
					public void OnItemClick(BaseListAdapter<BusLineStation> dataAdapter,
							int item, View view, BusLineStation dataItem) {
						RealDisplayActivity.showReal(
								StationDisplayActivity.this, dataItem.getBusLine()
										.getId(),
								dataItem.getBusStation().getStationNo());
					}
				});
			}
		});
	}

	@OnClick({ R.id.iv_title_fav })
	public void onClick(View v) {
		if (v.getId() == R.id.iv_title_fav) {
			// favStationHelper is assigned by the onCreate worker task, so this insert depends on
			// that task having run.
			NExecutor.getInstance().addTask(new ThreadTask() {

				@Override
				public void doInWorkThread() {
					super.doInWorkThread();
					int result = favStationHelper.create(favStation);
					// A non-positive insert count is reported as the station already being a
					// favourite.
					if (result > 0) {
						ToastUtil.show("收藏成功!");
					} else {
						ToastUtil.show("收藏失败,该线路站点已收藏!");
					}
				}
			});
		}
	}
}
