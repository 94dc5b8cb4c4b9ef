/*
 * Lets the user pick a point on a Baidu map and returns it to the caller as a result Intent.
 * onCreate centres the map on the located or default POI, places a draggable marker there and
 * shows the location dot. Each map movement moves the marker to the new centre and requests a
 * reverse geocode. The first POI of a successful result replaces currentPoi and its name fills the
 * label. The confirm button returns currentPoi's coordinates, name and address, so currentPoi is
 * the state shared by the map, geocoder and click callbacks.
 */
package com.priritro.zsgj.module.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

import k.daniel.android.util.log.SimpleLog;

public class SelectPointMapActivity extends BackActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener{
	/**
	 * Keys for the extras written into the result Intent; KEY_MARKER_ICON is instead read from the
	 * incoming Intent.
	 */
	public static final String KEY_LAT = "LAT";
	public static final String KEY_LNG = "LNG";
	public static final String KEY_ADDRESS = "ADDRESS";
	public static final String KEY_NAME = "name";
	public static final String KEY_MARKER_ICON = "MARKER_ICON";


	@ViewInject(R.id.tv_location_name)
	TextView textView;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private UiSettings mUiSettings;
	/**
	 * Point returned on confirm: set in onCreate, then replaced by each reverse-geocode result
	 * that holds at least one POI.
	 */
	PoiInfo currentPoi;
	InfoWindow infoWindow;
	
	SimpleLog log = new SimpleLog(this);
	/**
	 * Marker kept at the map centre; its position is used on confirm only when currentPoi is null.
	 */
	Marker marker;
	MarkerOptions option;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_point_map);
		ViewUtils.inject(this);
		mMapView = (MapView) findViewById(R.id.map_baidu);
		mBaiduMap = mMapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Falls back to the LocationService default POI when no current POI is available yet.
        currentPoi = LocationService.getInstance(getApplicationContext()).getCurrentPoi();
        if(currentPoi==null) currentPoi = LocationService.defaultPOI;
        // A caller may pass a drawable resource id under KEY_MARKER_ICON; without it the standard
        // marker icon is used.
        BitmapDescriptor markerIconId = BitmapDescriptorFactory.fromResource(getIntent().getIntExtra(KEY_MARKER_ICON, R.drawable.icon_marker));
		option = new MarkerOptions()
        		.position(currentPoi.location)
        		.icon(markerIconId)
        		.draggable(true);
		// addOverlay returns the general overlay type; the cast keeps a Marker handle so
		// onMapStatusChange can move it.
		marker = (Marker) mBaiduMap.addOverlay(option);
        //地图初始化
        MapStatus mMapStatus = new MapStatus.Builder()
        	.target(currentPoi.location)
            .zoom(15)
            .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);//动画移至
        
        //UI
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setAllGesturesEnabled(true);
        //定位我的位置
        startMyLocation(currentPoi.location);
        mBaiduMap.setOnMapStatusChangeListener(this);
        // Created here and released in onDestroy; onMapStatusChange uses it on every map movement.
        geoCoder = GeoCoder.newInstance();
        if(currentPoi!=null) showPoi(currentPoi);
	}

	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		geoCoder.destroy();
		super.onDestroy();
	}

	@OnClick(R.id.btn_confirm)
	public void onClick(View v) {
		// Returns currentPoi's data when present, otherwise the marker position labelled as my
		// location. The incoming Intent is reused, so extras the caller sent come back with the
		// result.
		if(v.getId()==R.id.btn_confirm){
			LatLng pos = marker.getPosition();
			Intent intent = getIntent();
			if(currentPoi==null){
				intent.putExtra(KEY_LAT, pos.latitude);
				intent.putExtra(KEY_LNG, pos.longitude);
				intent.putExtra(KEY_NAME, "我的位置");
				intent.putExtra(KEY_ADDRESS, "我的位置");
			}else{
				intent.putExtra(KEY_LAT, currentPoi.location.latitude);
				intent.putExtra(KEY_LNG, currentPoi.location.longitude);
				intent.putExtra(KEY_NAME, currentPoi.name);
				intent.putExtra(KEY_ADDRESS, currentPoi.address);
			}
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	
	private void startMyLocation(LatLng currentLatLng){
		MyLocationConfiguration lConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
		mBaiduMap.setMyLocationConfigeration(lConfiguration);
		mBaiduMap.setMyLocationEnabled(true);
		MyLocationData data = new MyLocationData.Builder()
	         .latitude(currentLatLng.latitude)
	         .longitude(currentLatLng.longitude)
	         .accuracy(30).build();
		mBaiduMap.setMyLocationData(data);
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
		// Fires repeatedly while the map moves; pinning the marker to the map centre means panning
		// the map is how a point is picked.
		marker.setPosition(status.target);
		
		if(currentPoi==null){
			currentPoi.location = status.target;
			currentPoi.name = "未知地点";
			currentPoi.address = "未知地点";
		}
		// A reverse geocode is requested for each status change and answered in
		// onGetReverseGeoCodeResult; setting the listener again each time leaves the same listener
		// in place.
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
		
	}
	
	

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// Failed results leave currentPoi and the label untouched. A successful result with no
		// POIs still refreshes the label, but with the previous name.
		if(result!=null && result.error == SearchResult.ERRORNO.NO_ERROR){
			List<PoiInfo> poiList = result.getPoiList();
			if(poiList!=null && poiList.size()>0) currentPoi = poiList.get(0);
			Log.d(SelectPointMapActivity.class.getSimpleName(), "--------------------------");
			showPoi(currentPoi);
		}
	}
	
	GeoCoder geoCoder;
	private void showPoi(PoiInfo poi){
		// Shows currentPoi's name after a fixed label, so the text follows the latest selection.
		textView.setText("【当前位置】\t\t"+currentPoi.name);
	}
}
