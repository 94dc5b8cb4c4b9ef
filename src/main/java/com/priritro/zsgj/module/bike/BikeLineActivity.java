/*
 * Plans a walking route on a Baidu map from the device's current location to a destination passed
 * as the "enLat"/"enLng" string extras, draws it and shows its time and distance. onCreate sets up
 * the map and starts the search, and the listener callback later stores routeLines and stepList.
 * showPopwindow reads those fields to list the steps in a bottom popup, so it does nothing until a
 * result has arrived. onStart may also lay a one-time guide image over the screen, kept from
 * reappearing by a SharedPreferences flag and the base class guide flags.
 */
package com.priritro.zsgj.module.bike;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.module.cityservice.adapter.ToiletLinePopAdapter;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil.WalkingRouteOverlay;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.ToastUtil;

/**
 * 步行路线查询
 */
public class BikeLineActivity extends BackActivity {
	public static final int DEFAULT_ZOOM=15;
	@ViewInject(R.id.ll_toilet_line_content)
	LinearLayout button_up;
	@ViewInject(R.id.map_toilet_line_baidu)
	MapView mMapView;
	@ViewInject(R.id.rl_toilet_line)
	private RelativeLayout rlContent;//RelativeLayout，帮助页容器
	private int[] guides = { R.drawable.bug_detail_guide_1};
	private int position;//图片索引
	private static final String KEY_Toilet_line = "Toilet_line";

	@ViewInject(R.id.tv_toilet_line_content)
	TextView tvContent;
	private RoutePlanSearch mSearch;
	List<WalkingRouteLine.WalkingStep> stepList;
	private LatLng selectLatLng;
	private ToiletLinePopAdapter toiletLinePopAdapter;
	private BaiduMapHelper baiduMapHelper;
	private List<WalkingRouteLine> routeLines;

	/**
	 * Receives the route search results; only the walking callback does any work, since only
	 * walkingSearch is ever called on mSearch.
	 */
	OnGetRoutePlanResultListener OnGetRoutePlanResultListener=new OnGetRoutePlanResultListener() {
		
		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
			if(walkingRouteResult!=null&&walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR){
				if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR){
					return ;
				}
				if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR){
					WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMapHelper.getmBaiduMap());
					// Kept in a field so showPopwindow can rebuild the same summary and step list
					// later.
					routeLines= walkingRouteResult.getRouteLines();
					if (routeLines == null || routeLines.isEmpty()) {
						ToastUtil.show("抱歉，未找到结果");
						return;
					}
					// Only the first route line is used, both for the steps in the popup and for
					// the drawn overlay.
					stepList = routeLines.get(0).getAllStep();
					overlay.removeFromMap();
					overlay.setData(routeLines.get(0));
					overlay.addToMap();
					overlay.zoomToSpan();
					// The duration in seconds is divided by 60 to show minutes, so a 130 second
					// route reads as 2 minutes; the distance is shown in meters.
					tvContent.setText("步行"+"  "+routeLines.get(0).getDuration()/60 + "分钟"+"  "+routeLines.get(0).getDistance()+"米");
				}
			}else{
				ToastUtil.show("抱歉，未找到结果");
			}
		}
		
		@Override
		public void onGetTransitRouteResult(TransitRouteResult arg0) {
			
		}
		
		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult arg0) {
			
		}
		
		@Override
		public void onGetBikingRouteResult(BikingRouteResult arg0) {
			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toilet_line);
		baiduMapHelper = new BaiduMapHelper(getLifeStateDataSource(),mMapView);
		baiduMapHelper.showZoomControls(false);
		baiduMapHelper.startMyLocation();
		// The start point is fixed at creation from LocationService, not from the location updates
		// started on the line above.
		selectLatLng=LocationService.getInstance().getCurrentLatLng();
		baiduMapHelper.zoomTo(LocationService.getInstance().getCurrentLatLng(), DEFAULT_ZOOM);
		button_up.setOnClickListener(v -> {
			showPopwindow();
		});
		mSearch = RoutePlanSearch.newInstance();
		// The listener is registered before walkingSearch runs so the result is delivered to
		// onGetWalkingRouteResult.
		mSearch.setOnGetRoutePlanResultListener((OnGetRoutePlanResultListener)OnGetRoutePlanResultListener);
		Intent intent = getIntent();
			// Both extras must be present and parse as decimal numbers, otherwise Double.valueOf
			// throws and onCreate fails.
			Double enLat = Double.valueOf(intent.getStringExtra("enLat"));
			Double enLng = Double.valueOf(intent.getStringExtra("enLng"));
			LatLng stLatLng = selectLatLng;
			LatLng enLatLng = new LatLng(enLat,enLng);
			PlanNode stNode = PlanNode.withLocation(stLatLng);
			PlanNode enNode = PlanNode.withLocation(enLatLng);
			mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
		
	}
	
	/**
	 * 判断是否需要显示引导页
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the screen becomes visible, but the guide only appears when the
		// base class flag says so and the "runInfo" preference below is still true.
		if (isNeedShowGuide("IS_FIRST_TOILET_LINE_VERSION", "tx.is_need_show_toilet_line_guide")) {
			showFunctionGudie();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The route search object is released here since it was created in onCreate.
		mSearch.destroy();
		baiduMapHelper=null;
		mMapView=null;
	}
	/**
	 * 显示功能引导页，第一次使用该版本时有效
	 */
	private void showFunctionGudie() {
		SharedPreferences sp = this.getSharedPreferences("runInfo", this.MODE_PRIVATE);
		// The preference defaults to true, so the guide shows on first use and is then turned off
		// further down.
		boolean isFirst = sp.getBoolean(KEY_Toilet_line, true);
		if (isFirst) {
			final ImageView guideView = new ImageView(this);
			guideView.setScaleType(ImageView.ScaleType.FIT_XY);
			guideView.setImageResource(guides[position]);
			guideView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			// Each tap moves to the next guide image and removes the overlay after the last one;
			// with the single entry in guides, the first tap makes position 1, which is not below
			// 1, so the overlay goes away.
			guideView.setOnClickListener(v -> {
				position++;
				if (position < guides.length) {
					guideView.setImageResource(guides[position]);
					}else{
						rlContent.removeView(guideView);
					}
			});
			rlContent.addView(guideView);
			// Both flags are written as soon as the guide is added, so it will not show again even
			// if the screen closes before it is tapped away.
			setHasShowGuide("IS_FIRST_TOILET_LINE_VERSION", "tx.is_need_show_toilet_line_guide");
			// 将isFirst设置为false
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean(KEY_Toilet_line, false);
			editor.commit();
		
	}
	}
	
	/**
	 * 显示popwindow
	 */
	private void showPopwindow() {
		// 路线尚未查询到时无内容可显示
		if (routeLines == null || routeLines.isEmpty()) {
			return;
		}
		// The first child of the content frame serves as the anchor view for showAtLocation.
		final View view = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		View popview = View.inflate(this, R.layout.toilet_line_pop, null);
        LinearLayout layout_content=(LinearLayout)popview.findViewById(R.id.ll_toilet_line_content_pop);
        TextView tv_content=(TextView)popview.findViewById(R.id.tv_toilet_line_content);
        ListView listview=(ListView)popview.findViewById(R.id.lv_toilet_line_pop);
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout headerView = (LinearLayout) inflater
				.inflate(R.layout.item_toilet_pop_start, null);
		LinearLayout footView = (LinearLayout) inflater
				.inflate(R.layout.item_toilet_pop_end, null);
		// Header and footer rows mark the start and end of the route and are added before
		// setAdapter so they show around the steps.
		listview.addHeaderView(headerView);
		listview.addFooterView(footView);
        toiletLinePopAdapter =new ToiletLinePopAdapter(stepList,this);
        listview.setAdapter(toiletLinePopAdapter);
		tv_content.setText("步行"+"  "+routeLines.get(0).getDuration()/60 + "分钟"+"  "+routeLines.get(0).getDistance()+"米");
		int width = BikeLineActivity.this.getResources().getDisplayMetrics().widthPixels;
		//计算整个app的可见高度，popwindow的高度为其减去50dp
		Rect r = new Rect();   
		BikeLineActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		// The popup leaves 50dp of the visible window uncovered; for example a 1800px visible
		// height at density 3 gives 1800 - 150 = 1650px.
		int height=r.height()-DeviceInfoUtil.dip2px(BikeLineActivity.this, 50);
		final PopupWindow popWindow = new PopupWindow(popview, width, height);
        popWindow.setAnimationStyle(R.style.toilet_line_anim);
        // Focusable with outside touches off, so the popup is closed by the back key or by tapping
        // layout_content, not by touching outside it.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        layout_content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popWindow.dismiss();
			}
		});
        // A background drawable, here a translucent black, is set so the focusable popup can react
        // to back and show a dim backdrop.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000)); 
        popWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);	
      
	}

}
