/*
 * Lists bus line and station pairs under favourites, nearby and history tabs, all through one
 * shared adapter, and opens the real-time display for a tapped entry. onCreate binds the layout
 * and creates the models. initialView wires the radio group so each tab change stores currentId
 * and swaps the adapter's data. onStart refreshes whichever tab is current. currentId decides
 * which list is shown, whether rows can be deleted, and which model a delete goes to. The nearby
 * list is only replaced through onNearbyDataChanged.
 */
package com.priritro.zsgj.module.bus.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.databinding.BusFragmentRealBinding;
import com.priritro.zsgj.module.bus.BusDataHelper;
import com.priritro.zsgj.module.bus.activity.RealDisplayActivity;
import com.priritro.zsgj.module.bus.adapter.BusRealAdapter;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.module.bus.model.BusLineStationModel;
import com.priritro.zsgj.module.bus.model.FavRealModel;
import com.priritro.zsgj.module.bus.model.HistoryRealModel;
import com.priritro.zsgj.module.bus.search.SearchLineActivity;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import rx.Observable;

import support.widget.listview.expand.binding.handler.BaseBindingEventHandler;

public class BusRealFragment extends BaseBusFragment
{
	private BusFragmentRealBinding binding;
	private BusRealAdapter realAdapter;
	/**
	 * Radio id of the visible tab. It starts on history and is also passed to the adapter's
	 * constructor.
	 */
	int currentId = R.id.rb_real_history;
	/**
	 * 附近的站点线路数据，仅仅用于页面跳转到附近线路页面后的显示
	 */
	private List<LineStationMap> nearbyDatas = new ArrayList<LineStationMap>();

	/**
	 * 收藏的站点线路数据,仅用于显示
	 */
	private List<LineStationMap> favDatas = new ArrayList<LineStationMap>();
	/**
	 * 历史记录的站点线路数据，仅用于显示
	 */
	private List<LineStationMap> historyDatas = new ArrayList<LineStationMap>();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_fragment_real);
		binding = DataBindingUtil.bind(getContentView());
		binding.setContainer(this);
		busData = BusDataHelper.getInstance(getActivity());
		favRealModel = new FavRealModel();
		historyRealModel = new HistoryRealModel();
		initialView();
	}

	BusDataHelper busData;
	private FavRealModel favRealModel;
	private HistoryRealModel historyRealModel;

	private void initialView()
	{
		// The adapter starts on the empty historyDatas list; later show methods replace its data
		// with setMainDatas.
		realAdapter = new BusRealAdapter(getActivity(), historyDatas,currentId);
		realAdapter.setEventHandlerGetter(() -> new ItemEventHandler());
		binding.lvContent.setAdapter(realAdapter);
		binding.lvContent.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				ToastUtil.show("长按"+position);
				return true;
			}
		});
		// The lambda parameter shadows the field, so it is copied into this.currentId first.
		// Deletion is enabled on every tab except nearby.
		binding.rgReal.setOnCheckedChangeListener((group, currentId) -> {
			this.currentId = currentId;
			realAdapter.setCanBeDelete(this.currentId != R.id.rb_real_near);
			if (currentId == R.id.rb_real_fav)
			{
				showFavLines();
			} else if (currentId == R.id.rb_real_near)
			{
				toShowNearByLines();
			} else if (currentId == R.id.rb_real_history)
			{
				showHistoryLines();
			}
		});
	}
	
	/**
	 * Deletes from favourites or history depending on the current tab. The list is reloaded and a
	 * toast shown only when the model reports more than zero removed rows. On the nearby tab
	 * nothing happens.
	 */
	private void deleteFavReal(LineStationMap map){
		if(currentId == R.id.rb_real_fav){
			if(favRealModel.delete(map) > 0 )
			{
				ToastUtil.show(R.string.delete_success);
				showFavLines();
			}
		} else if(currentId == R.id.rb_real_history){
			if(historyRealModel.delete(map) > 0)
			{
				showHistoryLines();
				ToastUtil.show(R.string.delete_success);
			}
		}
	}

	private void showReal(LineStationMap map)
	{
		// Entries missing a line or station are ignored. The history record is updated before the
		// real-time screen is opened.
		if (map != null && map.busLine != null && map.busStation != null)
		{
			historyRealModel.updateHistoryRecord(map.busLine.getId(),
					map.busStation.getStationNo());
			RealDisplayActivity.showReal(getActivity(), map.busLine.getId(),
					map.busStation.getStationNo());
		}
	}


	@Override
	public void onNearbyDataChanged(List<String> queryNames)
	{
		// A null list leaves the previous nearby data in place. Each name expands into every
		// result of getByStationName, each converted to a LineStationMap, collected synchronously
		// on the calling thread. For example, two names giving 3 and 2 stations yield 5 entries in
		// name order.
		if(queryNames!= null){
			BusLineStationModel model = new BusLineStationModel();
			List<LineStationMap> realData = Observable.from(queryNames)
					.flatMap(name->Observable.from(model.getByStationName(name)))
					.flatMap(busStation->Observable.just(busStation.toLineStationMap())).toList().toBlocking().first();
			this.nearbyDatas = realData;
			// The adapter switches only when the nearby tab is showing; otherwise the new data
			// waits for the next tab selection.
			if(currentId == R.id.rb_real_near){
				showNearByLines();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads the current tab each time the fragment starts, so changes made on other screens
		// appear.
		refreshDisplay();
	}

	/**
	 * 根据当前选项卡的位置刷新显示
	 */
	private void refreshDisplay()
	{
		if (currentId == R.id.rb_real_fav)
		{
			showFavLines();
		} else if (currentId == R.id.rb_real_near)
		{
			toShowNearByLines();
		} else if (currentId == R.id.rb_real_history)
		{
			showHistoryLines();
		}
		
	}

	/**
	 * Click handler taking a view: only the search view acts, opening SearchLineActivity with a
	 * prompt title extra.
	 */
	public void globalClick(View v)
	{
		int id = v.getId();
		switch (id)
		{
		case R.id.rb_real_fav:
			
		break;
		case R.id.ll_search:
			//搜索按钮点击事件
			Intent intent = new Intent(getActivity(),SearchLineActivity.class);
			intent.putExtra("title", "请输入公交线路");
			startActivity(intent);
			break;
		default:
			
			break;
		}
	}

	/**
	 * 显示收藏页面的数据
	 */
	private void showFavLines()
	{
		// Unlike history, a null favourites result leaves the adapter's previous rows in place
		// while still showing the empty-state view.
		this.favDatas = busData.getFavReals();
		if(favDatas!= null ){
		realAdapter.setMainDatas(favDatas);
		}
		if(this.favDatas != null && this.favDatas.size()>0){
			binding.llNoData.setVisibility(View.GONE);
		}else{
			binding.llNoData.setVisibility(View.VISIBLE);
			binding.llNoDataImg.setBackgroundResource(R.drawable.fav_lines_icon);
		}
	}

	private void showNearByLines()
	{
		// Only hides the empty-state view; showing it for an empty list is left to
		// toShowNearByLines.
		realAdapter.setMainDatas(nearbyDatas);
		if(nearbyDatas != null && nearbyDatas.size()>0){
			binding.llNoData.setVisibility(View.GONE);
		}
	}
	/**
	 * 显示最近附近路数据，附近数据没有的时候进行函数请求来获取
	 */
	private void toShowNearByLines()
	{
		// With no nearby data, the host activity is asked for the current location instead of
		// showing anything.
		if (nearbyDatas == null||nearbyDatas.size() ==0)
		{
			getBusActivity().requestNearbyByCurrentLocation();
		}
		else
		{
			showNearByLines();
		}
		
		// Checked right after the request, so an empty nearby list shows the nearby empty-state
		// image at once.
		if(this.nearbyDatas.size()>0){
			binding.llNoData.setVisibility(View.GONE);
		}else{
			binding.llNoData.setVisibility(View.VISIBLE);
			binding.llNoDataImg.setBackgroundResource(R.drawable.show_near_bylines_icon);
		}
	}

	private void showHistoryLines()
	{
		historyDatas = busData.getHistoryReals();
		// Null becomes an empty list, so the size check and the adapter never see null.
		if(historyDatas == null){
			historyDatas = new ArrayList<LineStationMap>();
		}
		if(this.historyDatas.size()>0){
			binding.llNoData.setVisibility(View.GONE);
		}else{
			binding.llNoData.setVisibility(View.VISIBLE);
			binding.llNoDataImg.setBackgroundResource(R.drawable.show_history_lines_icon);
		}
		realAdapter.setMainDatas(historyDatas);
	}
	
	/**
	 * Row handler produced by the adapter's getter; getDataBean is that row's LineStationMap,
	 * routed to opening or deleting.
	 */
	public  class ItemEventHandler extends BaseBindingEventHandler<LineStationMap>{
		public void showDetail(View view){
			showReal((LineStationMap)getDataBean());
		}
		
		public void deleteItem(View view){
			deleteFavReal((LineStationMap)getDataBean());
		}

	}

}
