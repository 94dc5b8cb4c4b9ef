/*
 * Draws a searched bus line on a Baidu map and adds stations, buses and waiting-room markers to
 * it. setCurrent or changeLine records the line name and end station, drops the cached result and
 * calls requestNewBaiduLine. That method clears the map and starts a line search. Its listener
 * stores the result, installs click and zoom listeners, draws the route, highlights the station
 * nearest the user's location and adds waiting-room markers. Bus positions are fetched separately
 * by addBusMarkerToMap, and the static marker lists are shared by every instance of the class.
 */
package com.priritro.zsgj.module.bus;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.SearchResult;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.BusModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.TXProgressRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.module.Conven.bean.StationToSerializ;
import com.priritro.zsgj.module.Conven.bean.WaitingRoomBean;
import com.priritro.zsgj.module.Conven.bean.WaitingStationBean;
import com.priritro.zsgj.module.Conven.model.WaitingRoomModel;
import com.priritro.zsgj.module.Conven.model.WaitingStationModel;
import com.priritro.zsgj.module.bike.BaiduMapHelper;
import com.priritro.zsgj.module.bus.activity.RealDisplayMapActivity;
import com.priritro.zsgj.module.bus.bean.BusGetGPS;
import com.priritro.zsgj.module.bus.bean.LineStationMap;
import com.priritro.zsgj.thirdparty.baidu.baidumap.BaiduMapUtil;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.thirdparty.baidu.baidumap.PoiBusLine;
import com.priritro.zsgj.thirdparty.baidu.baidumap.overlayutil.BusLineOverlay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import support.json.my.JSON;

/**
 * 百度公交地图工具类
 */

public class BaiduBusLineHelper {
	public static final int INFOWINDOW_POSITION = -110;

	/**
	 * Static, so one set of marker lists is shared by all helpers; the zoom listener and
	 * MyBuslineOverlay show or hide the station markers in allmarker.
	 */
	public static List<Marker> allmarker = new ArrayList<Marker>();//所有站点
	public static List<Marker> busMarker = new ArrayList<Marker>();//公交车图标
	public static List<Marker> busTimemarker = new ArrayList<Marker>();//公交车时间图标

	/**
	 * Last successful search result, reset to null on each line change so refreshStationInMap
	 * skips stations of the old line until the new result arrives.
	 */
	BusLineResult busLineResult;

	final BaiduMapHelper baiduMapHelper;
	/**
	 * Every callback that needs the activity returns early once it has been collected.
	 */
	WeakReference<Activity> activityWeakReference;//使用弱引用避免引起内存泄露
	BitmapDescriptor watiMarkerIcon;
	private final WaitingRoomModel wrModel;
	private final WaitingStationModel wsModel;
	private String lineName;
	private String endStationName;
	int stationPosition = 0;//当前公交站点位置
	/**
	 * Must be set before requestNewBaiduLine runs without a lineName, and before
	 * refreshStationInMap or addWaitMarkerToMap read its bus station.
	 */
	LineStationMap current;
	/**
	 * 线路或终点站与之前不同时，重新画图
	 *
	 * @param bl 线路名
	 * @param el 终点站名
	 */
	public void changeLine(String bl, String el) {
		// An empty or null line name leaves the map as it is.
		if (TextUtils.isEmpty(bl))
			return;

		// TextUtils.equals treats two null end stations as equal, so calling changeLine("8", "A")
		// twice starts only one search.
		if (lineName != null && lineName.equals(bl)&&TextUtils.equals(endStationName, el))
			return;
		lineName = bl;
		endStationName = el;
		busLineResult=null;
		requestNewBaiduLine();
	}
	/**
	 * Zoom level recorded by the status-change listener; it starts at 0, so before any map
	 * movement MyBuslineOverlay treats the map as zoomed out.
	 */
	float mapZoo=0f;
	public void setCurrent(LineStationMap current) {
		if (current==null||current.busLine==null||current.busStation==null)
			return;

		// The same line id counts as no change even if the station differs, so no new search is
		// made.
		if(this.current!=null&&current.busLine.getId()==this.current.busLine.getId()){
			return;
		}
		this.current=current;
		lineName = current.busLine.getLineName();
		endStationName = current.busLine.getEndStation();
		busLineResult=null;
		requestNewBaiduLine();
	}

	public BaiduBusLineHelper(Activity activity, BaiduMapHelper baiduMapHelper) {
		this.activityWeakReference = new WeakReference<>(activity);
		this.baiduMapHelper = baiduMapHelper;
		// Hides the helper's own location display while a line is shown.
		this.baiduMapHelper.setShowCurrentLocation(false);
		this.wrModel = new WaitingRoomModel();
		this.wsModel = new WaitingStationModel();
	}

	//搜索新线路
	public void requestNewBaiduLine() {

		// Clearing first keeps overlays of the previous line from staying under the new one.
		baiduMapHelper.clear();
		baiduMapHelper.zoomTo(LocationService.defaultLatLng);
		PoiBusLine poiLine = new PoiBusLine();
		poiLine.setOnGetBusLineSearchResultListener(new OnGetBusLineSearchResultListener() {
			@Override
			public void onGetBusLineResult(BusLineResult busLineResult) {
				System.out.println(busLineResult);
				// On a search error nothing is drawn and the map stays cleared.
				if (busLineResult.error != SearchResult.ERRORNO.NO_ERROR) {
				} else {
					if (busLineResult != null && busLineResult.getStations() != null &&
							busLineResult.getStations().size() != 0) {
						// A result that arrives after the activity is gone is dropped without
						// being stored.
						if (activityWeakReference.get() == null)
							return;
						BaiduBusLineHelper.this.busLineResult = busLineResult;

						List<BusLineResult.BusStation> busEterm = busLineResult.getStations();
						BusLineOverlay overlay;
						overlay = new MyBuslineOverlay(baiduMapHelper.getmBaiduMap());
						if (baiduMapHelper.getmBaiduMap() != null) {
							//设置地图空白处事件监听者
							baiduMapHelper.getmBaiduMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
								//地图单击事件回调函数
								@Override
								public void onMapClick(LatLng point) {
									// A tap on empty map space hides the details panel and puts
									// the selected waiting-room marker back to the normal icon.
									RealDisplayMapActivity.rlDetails.setVisibility(View.GONE);//将控件隐藏
									if (watiRoomMarker!=null){
										watiRoomMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.convenient_marker_icon));
									}
								}

								//地图内Poi单击事件回调函数
								@Override
								public boolean onMapPoiClick(MapPoi mapPoi) {
									return false;
								}
							});
							//点击候车厅标记
							baiduMapHelper.getmBaiduMap().setOnMarkerClickListener(marker -> {
								// Only markers whose extra bundle carries a "Convenient" room are
								// selectable; every click is reported as handled by returning
								// true.
								Bundle bundle = marker.getExtraInfo();
								WaitingRoomBean r = null;
								if (bundle != null) {
									r = (WaitingRoomBean) bundle.get("Convenient");
									StationToSerializ station = (StationToSerializ) bundle.get("Station");
									String busName = (String) bundle.get("BusID");
									if (r != null) {
										// The previously selected marker is reset before the new
										// one is highlighted, so at most one waiting room shows
										// the selected icon.
										if (watiRoomChecked) {
											watiRoomMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.convenient_marker_icon));
											watiRoomChecked = false;
										}
										marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.convenient_marker_selected_icon));
										watiRoomMarker = marker;
										watiRoomChecked = true;
										RealDisplayMapActivity.showMarkerData(r);
									}
								}
								return true;
							});

							//地图状态变化监听事件
							baiduMapHelper.getmBaiduMap().setOnMapStatusChangeListener(
									new BaiduMap.OnMapStatusChangeListener() {
										public void onMapStatusChangeStart(MapStatus status) {
										}

										public void onMapStatusChangeFinish(MapStatus status) {
											mapZoo = status.zoom;
											// Station markers hide below zoom 16 and show from 16
											// up; for example, zoom 15.5 hides them and zoom 16.0
											// shows them.
											if (status.zoom < 16) {
												//缩放级别小于16时隐藏站点
												if (allmarker.size() > 0) {
													for (int i = 0; i < allmarker.size(); i++)
														allmarker.get(i).setVisible(false);
												}
											} else if (status.zoom >= 16) {
												if (allmarker.size() > 0) {
													for (int i = 0; i < allmarker.size(); i++)
														allmarker.get(i).setVisible(true);
												}
											}
										}

										public void onMapStatusChange(MapStatus status) {
										}
									});
							//覆盖物
							overlay.setData(busLineResult);
							// Draws the route and its station icons from the stored result.
							overlay.addToMap();
							MarkerOptions markerOp;
							markerOp = new MarkerOptions();

							// Highlights the station nearest the user's location; zIndex 10 keeps
							// this marker above the route overlay.
							markerOp.icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_station_selected_icon))
									.position(busEterm.get(getLocationNearBusStation(busLineResult)).getLocation())
									.anchor(0.5f, 0.5f).zIndex(10);
							baiduMapHelper.getmBaiduMap().addOverlay(markerOp);

							// Route station taps go to MyBuslineOverlay.onBusStationClick.
							baiduMapHelper.getmBaiduMap().setOnMarkerClickListener(overlay);
							refreshStationInMap();
							// The icon must be created before the two calls below, because both
							// use it for their waiting-room markers.
							watiMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.convenient_marker_icon);
							addWaitMarkerToMap(current);
							addOnCurLocaMarkerToMap();
						}
					}
				}
			}
		});
		// The search is keyed by line name and end station, and its result arrives in the listener
		// above. current must already be set unless changeLine has given a line name.
		String searchName = lineName != null ? lineName : current.busLine.getLineName();
		String searchEnd = lineName != null ? endStationName : current.busLine.getEndStation();
		poiLine.searchLine(searchName, searchEnd);

	}


	public void addBusMarkerToMap(LineStationMap current) {
		// GPS data for buses is requested by the id of the line passed in, not by the stored
		// current field.
		TXBaseRequest request = new TXProgressRequest(BusModule.GET_GPS.getUrl());
		request.addData("line_id", current.busLine.getId());
		request.setMainThreadCallback(new NetworkCallback() {
			@Override
			public void onSuccess(TXResponse response) {
				super.onSuccess(response);
				if (response.getResult() != null) {
					// Every marker from the helper is cleared before the parsed bus positions are
					// drawn.
					baiduMapHelper.clearAllMarker();
					List<BusGetGPS> gpsList = JSON.parseArray(response.getResult(),
							BusGetGPS.class);
					onBusGpsReturned(gpsList);
				}
			}
		});
		request.disMissExecute();
	}


	/**
	 * Removes the previous bus and bus-time markers from the map so each GPS reply replaces the
	 * last one.
	 */
	protected void onBusGpsReturned(List<BusGetGPS> datas) {
		if (busMarker.size() > 0) {
			for (int i = 0; i < busMarker.size(); i++) {
				busMarker.get(i).remove();
			}
		}
		if (busTimemarker.size() > 0) {
			for (int i = 0; i < busTimemarker.size(); i++) {
				busTimemarker.get(i).remove();
			}
		}
		if (baiduMapHelper != null && datas != null) {
			for (BusGetGPS data : datas) {
				// Each bus gets the bus icon and is rotated by its reported angle; a time label
				// marker is added next to it.
				baiduMapHelper.setDefaultMarkerBitmapDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.marker_bus));
				baiduMapHelper.addBusMarker(data.getLatLng(), data,data.getAngle(), 0, false);
				//加公交时间marker
				baiduMapHelper.showBusTimeOnMarker(activityWeakReference.get(), data);
			}
		}
	}

	/**
	 * 添加候车站到地图上
	 */
	final void addWaitMarkerToMap(LineStationMap current) {
		if (current.busLine != null) {
			// Waiting stations are looked up by the waiting-room id of the current station, and
			// only the room of the first match is drawn.
			List<WaitingStationBean> waits = wsModel.getWaiStationByRoomId(current.busStation.getWaitingRoomId());
			if (waits != null && waits.size() > 0) {
				WaitingRoomBean room = wrModel.getConById(waits.get(0).getRoomId());
				OverlayOptions overlayOptions;
				MarkerOptions markerOptions = new MarkerOptions();
				Bundle bundle = new Bundle();
				if (room != null) {
					// The "Convenient" key is what the marker click listener reads to tell
					// waiting-room markers apart from others.
					bundle.putSerializable("Convenient", room);
					LatLng latLng = new LatLng(room.getLat(), room.getLng());
					overlayOptions = markerOptions.icon(watiMarkerIcon)
							.extraInfo(bundle)
							.position(latLng);
					baiduMapHelper.getmBaiduMap().addOverlay(overlayOptions);
				}
			}
		}
	}

	/**
	 * 添加候车亭标记到当前位置附近
	 */
	final void addOnCurLocaMarkerToMap() {
		// Without a location fix no nearby waiting rooms can be found, so none are added.
		MyLocationData myLocationData = baiduMapHelper.getmBaiduMap().getLocationData();
		if (myLocationData != null) {
			// Longitude is passed before latitude, with 0.01 as the search range around the user.
			List<WaitingRoomBean> waitRooms = wrModel.getNearyByCoords(myLocationData.longitude, myLocationData.latitude, 0.01);
			if (waitRooms.size() > 0) {
				for (int wRoom = 0; wRoom < waitRooms.size(); wRoom++) {
					OverlayOptions nOp;
					MarkerOptions markerOptions = new MarkerOptions();
					Bundle bundle = new Bundle();
					bundle.putSerializable("Convenient", waitRooms.get(wRoom));
					nOp = markerOptions
							.position(new LatLng(waitRooms.get(wRoom).getLat(), waitRooms.get(wRoom).getLng()))
							.icon(watiMarkerIcon).extraInfo(bundle);
					baiduMapHelper.getmBaiduMap().addOverlay(nOp);
				}
			}
		} else {
			System.out.println("定位数据空，无法添加候车厅");
		}

	}


	/**
	 * 站点位置信息
	 */
	public Marker stationMarker = null;

	/**
	 * Stores the position and redraws the station view at once.
	 */
	public void setStationPosition(int stationPosition) {
		this.stationPosition = stationPosition;
		//目前站位置信息变动 地图视图刷新
		refreshStationInMap();
	}

	//目前站位置信息变动 地图视图刷新
	public void refreshStationInMap() {
		if (activityWeakReference.get() == null)
			return;

		if (busLineResult != null && busLineResult.getStations() != null&&busLineResult.getStations().size()>0) {
			//返回站点位置 百度返回
			int position = current.busStation.getStationNo() - 1;
			if (current.busStation.getStationNo() > busLineResult.getStations().size()){

				 position = getPositionByStationName();

			} else if (!busLineResult.getStations().get(position).getTitle().equals(current.busStation.getStationName())) {
				position = getPositionByStationName();
				if (position == -1){
				}
			}
			// Centering and the station info marker both use the station nearest the user's
			// location.
			BusLineResult.BusStation currentLS = busLineResult.getStations().get(getLocationNearBusStation(busLineResult));
			baiduMapHelper.zoomTo(currentLS.getLocation());
			baiduMapHelper.showStationOnMarker(activityWeakReference.get(), busLineResult, getLocationNearBusStation(busLineResult));
		}
	}

	/**
	 * Returns the index of the station closest to the user's location, or 0 when there is no fix.
	 * On equal distances the last index wins: distances [3, 1, 1] give index 2. Callers pass only
	 * results with at least one station, because Collections.min throws on an empty list.
	 */
	final int getLocationNearBusStation( BusLineResult result) {
		MyLocationData myLocationData = baiduMapHelper.getmBaiduMap().getLocationData();
		if (myLocationData == null)
			return 0;
		LatLng center = new LatLng(myLocationData.latitude, myLocationData.longitude);
		List<Double> busStationLength = new ArrayList<>();
		int lineLength = result.getStations().size();
		for (int i = 0; i < lineLength; i++) {
			double stationRange = BaiduMapUtil.getDistance(center, result.getStations().get(i).getLocation()) * 1000;
			busStationLength.add(stationRange);
		}
		double min = Collections.min(busStationLength);
		int position = 0;
		for (int i = 0; i < busStationLength.size(); i++) {
			if (busStationLength.get(i).equals(min)) {
				position = i;
			}
		}
		return position;
	}

	/**
	 * 公交线路覆盖物，缩放级别较小时点击站点显示对应标记
	 */
	class MyBuslineOverlay extends BusLineOverlay {
		public MyBuslineOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		/**
		 * When zoomed out below 16, a tapped station shows its marker; the station index is used
		 * directly as an index into allmarker.
		 */
		@Override
		public boolean onBusStationClick(int index) {
				if (allmarker.size() > 0) {
					if (mapZoo < 16) {
						allmarker.get(index).setVisible(true);
					}
				}
			return true;
		}


	}

	/**
	 * Scans every station by exact title; the last match wins, and -1 means no station has the
	 * current station's name.
	 */
	private int getPositionByStationName() {
		int position = -1;
		//筛选
		for (int i = 0 ; i < busLineResult.getStations().size();i++){
			if (busLineResult.getStations().get(i).getTitle().equals(current.busStation.getStationName())){
				position = i;
			}
		}
		return position;
	}


	/**
	 * The waiting-room marker currently shown as selected; watiRoomChecked tells whether it must
	 * be reset before another one is selected.
	 */
	public Marker watiRoomMarker = null;
	boolean watiRoomChecked;
	boolean checked;
}
