/*
 * Shows electronic station boards under a history tab and a nearby tab, keeping each tab's station
 * list in id2Datas keyed by its radio button id. History comes from stored station names. It is
 * loaded on a worker thread in initialData and again when notifyDataNeedReload is asked for the
 * history tab. Nearby data arrives only through onNearbyDataChanged. Both adapters receive the
 * same list, but only newBusStationAdapter is set on the list view. id2Datas is read and written
 * from both worker and main threads, and adapter and view updates are posted to the main thread
 * through NThreadTask.
 */
package com.priritro.zsgj.module.bus.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.BusFragmentStationBinding;
import com.priritro.zsgj.module.bus.activity.BusStationLineListActivity;
import com.priritro.zsgj.module.bus.adapter.BusStationExpendAdapter;
import com.priritro.zsgj.module.bus.adapter.NewBusStationExpendAdapter;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationChildExpendHandler;
import com.priritro.zsgj.module.bus.adapter.handler.BusStationExpendHandler;
import com.priritro.zsgj.module.bus.bean.electronic.ElectronicStationBean;
import com.priritro.zsgj.module.bus.model.ElectronicStationModel;
import com.priritro.zsgj.module.bus.model.FavStationModel;
import com.priritro.zsgj.module.bus.model.HistoryStationModel;
import com.priritro.zsgj.module.bus.search.SearchStationActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import support.executor.NThreadTask;

public class BusStationFragment extends BaseBusFragment
{
	// 当前显示的类型标识
	int currentShowId = R.id.rb_station_history;
	// 存储数据的集合
	Map<Integer, List<ElectronicStationBean>> id2Datas = new HashMap<Integer, List<ElectronicStationBean>>();

	/**
	 * Shared instance that turns station names into ElectronicStationBean lists and requests
	 * real-time data.
	 */
	ElectronicStationModel electronicStationModel = ElectronicStationModel.getInstance();
	FavStationModel favStationModel = new FavStationModel();
	/**
	 * Not set on lvContent, but it is fed the same lists and its group-expand callback still
	 * requests real-time data.
	 */
	private BusStationExpendAdapter busStationAdapter;
	private NewBusStationExpendAdapter newBusStationAdapter;
	private HistoryStationModel historyStationModel = new HistoryStationModel();
	@ViewInject(R.id.ll_collection_no_data)
	LinearLayout noData;
	@ViewInject(R.id.ll_collection_no_data_img)
	ImageView noDataImg;
	@ViewInject(R.id.ll_collection_no_data_text)
	TextView noDataText;
	
	private BusFragmentStationBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_fragment_station);
		binding = DataBindingUtil.bind(getContentView());
		binding.setContainer(this);
		intialView();
		initialData();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Refetches history on a worker thread; the adapters only change if history is the tab
		// currently showing.
		notifyDataNeedReload(R.id.rb_station_history);
		collapseAll();
	}

	private void switchAdapterType(int currentShowId)
	{
		// Collapsing and the delete flag change only on a real tab switch. After the assignment
		// the parameter and the field hold the same id, and the nearby tab disables deletion.
		if (this.currentShowId != currentShowId)
		{
			NThreadTask.quickDoInMainThread(()->collapseAll());
			this.currentShowId = currentShowId;
			newBusStationAdapter.setCanBeDelete(this.currentShowId != R.id.rb_station_near);
		}
		// Requires id2Datas to hold a list for this id, which initialData guarantees for both tab
		// ids. Each bean's child view is marked hidden.
		Observable.from(id2Datas.get(currentShowId)).forEach(bean->{
			bean.setShowingChild(false);
		});
		// Posted to the main thread because initialData calls this method from a worker thread.
		NThreadTask.quickDoInMainThread(()->{
			
			//设置主界面暂无数据时的提示显示的图片与隐藏显示
			if (id2Datas.get(currentShowId).size()>0){
				noData.setVisibility(View.GONE);
			}else{
				noData.setVisibility(View.VISIBLE);
				switch (currentShowId) {
				case R.id.rb_station_history:
					noDataImg.setBackgroundResource(R.drawable.show_bus_station_icon);
					noDataText.setText("还没有查看过电子站牌\n点击搜索框查询你想知道的站点");
					break;
				case R.id.rb_station_near:
					noDataImg.setBackgroundResource(R.drawable.show_bus_station_icon2);
					noDataText.setText("附近没有公交站点\n点击搜索框查询你想知道的站点");
					break;
				}
			}
		});
		System.out.println("数据："+id2Datas.get(currentShowId).toString());
		// The list is captured now, so both adapters get the same list even if the map entry is
		// replaced before the post runs.
		List<ElectronicStationBean> datas = id2Datas.get(currentShowId);
		NThreadTask.quickDoInMainThread(()->{
			busStationAdapter.setMainDatas(datas);
			newBusStationAdapter.setMainDatas(datas);
		});
	}

	/**
	 * 将数据按照类型设置到adapter中
	 */
	private void updateDataToAdapter()
	{
		// Runs on the main thread, posted by notifyDataNeedReload. Clearing showing-child keeps
		// newly loaded rows collapsed.
		Observable.from(id2Datas.get(currentShowId)).forEach(bean->{
			bean.setShowingChild(false);
		});
		busStationAdapter.setMainDatas(id2Datas.get(currentShowId));
		newBusStationAdapter.setMainDatas(id2Datas.get(currentShowId));
	}

	private void collapseAll()
	{
		busStationAdapter.getGroupCount();
	}

	private void intialView()
	{
		busStationAdapter = new BusStationExpendAdapter(getApplicationContext(), new ArrayList<ElectronicStationBean>());

		busStationAdapter.setEventHandlerGetter(() -> new GroupEventHandler());
		busStationAdapter.setChildEventHandlerGetter(() -> new ChildEventHandler());
		// Expanding a group requests real-time data for that group's station.
		busStationAdapter.setOnGroupExpand((position) -> {
			doRequestStationReal(busStationAdapter.getGroup(position).getStationName());
		});

		newBusStationAdapter = new NewBusStationExpendAdapter(getApplicationContext(), new ArrayList<ElectronicStationBean>());
		newBusStationAdapter.setEventHandlerGetter(()->new GroupEventHandler());
		binding.lvContent.setAdapter(newBusStationAdapter);
		binding.lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id)
			{
				// The click records the station in history and requests real-time data, then opens
				// the line list with the station name as the "StationName" extra.
				doRequestStationReal(id2Datas.get(currentShowId).get(position).getStationName());
				System.out.println("点击的"+id2Datas.get(currentShowId).get(position).getStationName());
				Intent intent = new Intent(getActivity(), BusStationLineListActivity.class);
				intent.putExtra("StationName",id2Datas.get(currentShowId).get(position).getStationName());
				startActivity(intent);
			}
		});
	}

	private void initialData()
	{
		// Both entries exist before the worker starts, so main-thread lookups never find a missing
		// key. Nearby stations that arrived before this fragment was created are kept.
		id2Datas.putIfAbsent(R.id.rb_station_near, new ArrayList<ElectronicStationBean>());
		id2Datas.put(R.id.rb_station_history,new ArrayList<ElectronicStationBean>());
		// 填充当前页面数据
		new NThreadTask().setWorkThreadTask(() -> {
			if(id2Datas.get(R.id.rb_station_near)== null){
				id2Datas.put(R.id.rb_station_near, new ArrayList<ElectronicStationBean>());
			}
			// History is built from the station names the history model has stored.
			id2Datas.put(R.id.rb_station_history, electronicStationModel.getStationRealData(historyStationModel.getStationNames()));
			// Called from the worker thread, which is why switchAdapterType posts its UI work to
			// the main thread.
			switchAdapterType(currentShowId);
			Observable.from(busStationAdapter.getMainDatas()).forEach(bean->{
				bean.setShowingChild(false);
			});
		}).execute();
	}

	/**
	 * Takes the checked radio id as the new tab.
	 */
	public void onTabChanged(RadioGroup group, int id)
	{
		switchAdapterType(id);
	}
	
	public void  doSearch(View view){
		startActivity(new Intent(getApplicationContext(),SearchStationActivity.class));
	}
	
	@Override
	public void onNearbyDataChanged(List<String> stationNames)
	{
		// The conversion runs on a worker thread. A null result keeps the previous nearby list;
		// otherwise the list is stored and pushed if the nearby tab is showing.
		new NThreadTask().setWorkThreadTask(()->{
			List<ElectronicStationBean>stationData = electronicStationModel
					.getStationRealData(stationNames);
			if(stationData != null){
				id2Datas.put(R.id.rb_station_near, stationData);
				notifyDataNeedReload(R.id.rb_station_near);
			}
		}).execute();
	}
	
	private void notifyDataNeedReload(int id)
	{
		// Only history is refetched here; for nearby, the caller has already stored the list. For
		// example, nearby data arriving while history is shown only updates the map, and the
		// adapters pick it up on the next tab switch.
		NThreadTask.quickDoInWorkThread(() -> {
			if (id == R.id.rb_station_history)
			{
				id2Datas.put(R.id.rb_station_history, electronicStationModel.getStationRealData(historyStationModel.getStationNames()));
			}
			if (id == currentShowId)
			{
				NThreadTask.quickDoInMainThread(() -> updateDataToAdapter());
			}
		});

	}
	
	private void doRequestStationReal(String stationName){
		// The callback is empty, so the real-time result is not used here.
		electronicStationModel.requestStationReal(stationName, (data) -> {
		});
		// The history record is written on a worker thread; afterwards, on the main thread, the
		// history list is refetched only when another tab is showing.
		NThreadTask.create().setWorkThreadTask(()->{
			historyStationModel.updateHistoryRecord(stationName);
		}).setMainThreadTask(()->{
			if (currentShowId != R.id.rb_station_history){
				notifyDataNeedReload(R.id.rb_station_history);
			}
		}).execute();
	}
	
	/**
	 * Handles group row actions for both adapters, resolving the station from the row's bound
	 * bean.
	 */
	public class GroupEventHandler extends BusStationExpendHandler{

		@Override
		public void onClickRequestReal(View view)
		{
			doRequestStationReal(((ElectronicStationBean)getDataBean()).getStationName());
		}
		
		@Override
		public void onClickDelete(View view)
		{
			deleteByStationName(((ElectronicStationBean) getDataBean()).getStationName());
		}
		
		@Override
		public void onClickFavStation(View view)
		{
			super.onClickFavStation(view);
		}
	}
	
	/**
	 * Child row handler, registered only on busStationAdapter.
	 */
	public class ChildEventHandler extends BusStationChildExpendHandler{

		@Override
		public void refreshAdapter()
		{
			busStationAdapter.refreshAdapter();
		}
		
	}
	
	private void deleteByStationName(String stationName){
		// Only the history tab removes stored data; on the nearby tab the call just pushes the
		// current list to the adapters again.
		if(currentShowId == R.id.rb_station_history){
			historyStationModel.delete(stationName);
		}
		notifyDataNeedReload(currentShowId);
	}
}
