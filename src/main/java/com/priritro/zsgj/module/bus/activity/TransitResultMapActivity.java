/*
 * Draws one transit route on a Baidu map. The route is taken from GlobalMemoryCache under a fixed
 * key, not from the Intent, and the activity exits with an error message when that key has no
 * value. The overlay adds the route to the map, handles marker clicks and fits the view to the
 * route before a fixed zoom is applied.
 */
package com.priritro.zsgj.module.bus.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.priritro.zsgj.GlobalMemoryCache;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.module.bus.bean.RouteLineBean;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil.TransitRouteOverlay;

import k.daniel.android.util.log.SimpleLog;

public class TransitResultMapActivity extends BackActivity {

	public static final String KEY_INDEX = "INDEX";
	
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	
	SimpleLog log = new SimpleLog(this);
	LatLng latlng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_activity_transit_result_map);
		// Another screen must store a RouteLineBean under this key before starting this activity.
		if(GlobalMemoryCache.getInstance().hasValue("KEY_SHOW_IN_ROUTE_MAP_DATA")){
			RouteLineBean data = (RouteLineBean) GlobalMemoryCache.getInstance().getValue("KEY_SHOW_IN_ROUTE_MAP_DATA");
			 mMapView = (MapView) findViewById(R.id.map_baidu);
		        mBaiduMap = mMapView.getMap();
		        //普通地图
		        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		        latlng = LocationService.defaultLatLng;
		        TransitRouteOverlay overlay = new TransitRouteOverlay(mBaiduMap);
		        // The overlay is the marker click listener, so taps on its markers are handled by
		        // the overlay.
		        mBaiduMap.setOnMarkerClickListener(overlay);
		        overlay.setData(data.getRouteLine());
		        overlay.addToMap();
		        overlay.zoomToSpan();
		        // Applies a fixed zoom of 14 at once, without animation, after the span fit.
		        MapStatus mMapStatus = new MapStatus.Builder()
		            .zoom(14)
		            .build();
		        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		        mBaiduMap.setMapStatus(mMapStatusUpdate);//一次性
		}
		else {
			exitActivityWithMessage("数据异常");
		}
	}

}
