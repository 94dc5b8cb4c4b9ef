/*
 * Builds a transit route request from a start point and a destination and lists earlier requests
 * so they can be searched again or deleted. The static transferBean is recreated in onCreate and
 * holds the request. The start point is prefilled from the current location when one is known.
 * Points picked in the map picker or the POI search come back through onActivityResult, which
 * stores them and tries a search at once. The history list is loaded on a work thread in
 * refreshDisplay on every onStart and after each deletion, and showHistory follows whether that
 * list is empty.
 */
package com.priritro.zsgj.module.bus.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.map.TXLatLng;
import com.priritro.zsgj.databinding.BusFragmentTransferBinding;
import com.priritro.zsgj.module.bus.activity.SelectPointMapActivity;
import com.priritro.zsgj.module.bus.activity.TransitRouteDetailActivity;
import com.priritro.zsgj.module.bus.bean.TransferBean;
import com.priritro.zsgj.module.bus.model.HistoryTransitModel;
import com.priritro.zsgj.module.bus.search.BusSearchBaiduPoiActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.PopupDialog;
import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.log.SimpleLog;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.widget.listview.BaseListAdapter;

/**
 * 功能：公交Fragment - 跳转 <br />
 */
public class BusTransferFragment extends BaseBusFragment {
	public static final String TAG = BusTransferFragment.class.getSimpleName();
	/**
	 * Bound to the inflated content view in onCreate; refreshView and exchangePoint read and
	 * rebind through it.
	 */
	BusFragmentTransferBinding binding;

	/**
	 * REQ_START and REQ_END are passed to startActivityForResult by selectPoint and matched in
	 * onActivityResult. The map picker and the POI search use the same code for the same point, so
	 * both return through the same branch.
	 */
	public static final int REQ_START = 123;
	public static final int REQ_END = 456;
	public static final int REQ_START_POI = 124;
	public static final int REQ_END_POI = 457;

	SimpleLog log=new SimpleLog(this);

	// 跳转请求对象
	public static TransferBean transferBean;

	// 当前定位点
	private PoiInfo currentPoi;

	/**
	 * Replaced as a whole on the work thread in refreshDisplay, then handed to the adapter on the
	 * main thread.
	 */
	public List<TransferBean> historyTransferBeanList = new ArrayList<>();
	private TransitFavAdapter adapter;

	// 跳转查询历史记录
	private HistoryTransitModel historyTransitModel;

	// 查询记录清除按钮
	private View clearHistory;
	/**
	 * Set in refreshDisplay after each load: true when at least one history entry exists, false
	 * otherwise.
	 */
	public ObservableBoolean showHistory = new ObservableBoolean();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_fragment_transfer);
		binding = DataBindingUtil.bind(getContentView());

		// Must be created before initialStartPoint runs, because that method writes the start
		// point into this bean.
		transferBean = new TransferBean();
		binding.setDataBean(transferBean);

		// Gives the layout access to this fragment's public members.
		binding.setContainer(this);

		historyTransitModel = new HistoryTransitModel();

		//初始化当前位置点信息
		initialStartPoint();

		// The adapter starts with the still-empty list; real rows arrive when refreshDisplay
		// finishes.
		adapter = new TransitFavAdapter(getActivity(), historyTransferBeanList);
		adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<TransferBean>() {
			@Override
			public void OnItemClick(BaseListAdapter<TransferBean> adpter, int position, View view, final TransferBean transferBean) {
				// A tap on the delete icon removes that entry. A tap anywhere else on the row
				// reruns the saved request directly, without checkDataComplete.
				if(view.getId()==R.id.iv_delete_fav){
					System.out.println("删除的条目："+transferBean.toString());
					NExecutor.getInstance().addTask(new ThreadTask() {
						@Override
						public void doInMainThread() {
							super.doInMainThread();
							// delete returns a count, and only a count above zero counts as
							// success and triggers a reload of the list.
							if (historyTransitModel.delete(transferBean) > 0) {
								ToastUtil.show(R.string.delete_success);
								refreshDisplay();
							} else {
								ToastUtil.show("删除失败.");
							}
						}
					});
				}else{
					searchTransfer(transferBean);
				}
			}
		});
		binding.lvFavTransit.setAdapter(adapter);

		binding.ivDeleteAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for confirmation before deleteHistory runs; the cancel listener does
				// nothing, so the dialog simply closes.
				PopupDialog.create(getActivity(), "提示","删除历史搜索记录", "确认",new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								deleteHistory();
							}
						},"取消", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						},false,false,false).show();

			}
		});

	}

	/**
	 * 初始化'询问输入'起点，初始化为当前定位点，用户可修改
	 */
	private void initialStartPoint(){
		// Reads a position only when LocationService reports a fix; with no fix, or a null POI,
		// the start point stays empty and the user must pick one.
		if(LocationService.getInstance().hasLocation()){
			currentPoi = LocationService.getInstance(getApplicationContext()).getCurrentPoi();
			if(currentPoi !=null){
				transferBean.setStart(currentPoi.name, TXLatLng.parse(currentPoi.location));
			}
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		// Reloads the history on every start, not only when the fragment is created.
		refreshDisplay();
	}


	private void refreshDisplay() {
		NExecutor.getInstance().addTask(new ThreadTask() {
			@Override
			public void doInWorkThread() {
				super.doInWorkThread();
				historyTransferBeanList = historyTransitModel.getAllHistory();
			}

			@Override
			public void doInMainThread() {
				super.doInMainThread();
				adapter.setMainDatas(historyTransferBeanList);
				// Example: an empty result sets showHistory to false, three entries set it to
				// true.
				if (historyTransferBeanList.size() > 0) {
					showHistory.set(true);
				}else {
					showHistory.set(false);
				}
			}
		});
	}

	/**
	 * 地图选点
	 *
	 * @param view
	 */
	public void selectPoint(View view) {
		Intent intent = new Intent(getApplicationContext(), SelectPointMapActivity.class);
		// The icons open the map picker with a start or end marker; the text fields open the POI
		// search instead. An id that matches no case starts nothing.
		switch (view.getId()){
			case R.id.iv_select_start:
				intent.putExtra("MARKER_ICON", R.drawable.marker_start);
				intent.putExtra("type", "start");
				startActivityForResult(intent, REQ_START);
				break;
			case R.id.iv_select_end:
				intent.putExtra("MARKER_ICON",R.drawable.marker_end);
				intent.putExtra("type", "end");
				startActivityForResult(intent, REQ_END);
				break;
			case R.id.et_start:
				intent.setClass(getApplicationContext(), BusSearchBaiduPoiActivity.class);
				intent.putExtra("type","start");
				startActivityForResult(intent, REQ_START);
				break;
			case R.id.et_end:
				intent.setClass(getApplicationContext(), BusSearchBaiduPoiActivity.class);
				intent.putExtra("type","end");
				startActivityForResult(intent, REQ_END);
				break;
		}
	}

	public void onClickSearchTransfer(View view){
		try {
			// checkDataComplete signals a missing point by throwing, and its message is shown as a
			// toast; the search only starts when it returns normally.
			transferBean.checkDataComplete();
			searchTransfer(transferBean);
		} catch (Exception e) {
			ToastUtil.show(e.getMessage());
		}
	}

	private void searchTransfer(TransferBean requestTransferBean){
		System.out.println("跳转线路方案：" + requestTransferBean.toString());
		TransitRouteDetailActivity.showTransferDetail(getActivity(), requestTransferBean);
	}

	public void exchangePoint(View view)
	{
		Animation swapAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_swap);
		view.startAnimation(swapAnim);
		String start = binding.etEnd.getText().toString().trim();
		String end = binding.etStart.getText().toString().trim();
		// The start and end are swapped inside the bean, then refreshView rebinds so the text
		// fields show the swapped values.
		transferBean.exchange();
		refreshView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result leaves the request unchanged. Missing LAT or LNG extras fall back to 0.
		if(data != null){
			double lat = data.getDoubleExtra("LAT", 0);
			double lng = data.getDoubleExtra("LNG", 0);
			String name =data.getStringExtra("name");
			TXLatLng poi=new TXLatLng(lat,lng);
			// Setting either point tries a search immediately. For example, picking the end after
			// a start is set opens the route detail; if the start is still empty, a toast appears
			// instead.
			switch (requestCode){
				case REQ_START://起点地址
					transferBean.setStart(name, poi);
					try {
						transferBean.checkDataComplete();
						searchTransfer(transferBean);
					} catch (Exception e) {
						ToastUtil.show(e.getMessage());
					}
					break;
				case REQ_END://目的地址
					transferBean.setEnd(name, poi);
					try {
						transferBean.checkDataComplete();
						searchTransfer(transferBean);
					} catch (Exception e) {
						ToastUtil.show(e.getMessage());
					}
					break;
			}
			// Rebinds even when the request code matched neither case.
			refreshView();
		}
	}

	private void refreshView(){
		// executePendingBindings pushes the changed bean into the views right away instead of
		// waiting for the next frame.
		binding.setDataBean(transferBean);
		binding.executePendingBindings();
	}

	public void deleteHistory() {
		NExecutor.getInstance().addTask(new ThreadTask() {
			@Override
			public void doInMainThread() {
				super.doInMainThread();
				// deleteAll returns the number of removed rows, so an already empty history
				// reports failure.
				if (historyTransitModel.deleteAll() > 0) {
					ToastUtil.show(R.string.delete_success);
					refreshDisplay();
				} else {
					ToastUtil.show("删除失败.");
				}
			}
		});
	}
}
