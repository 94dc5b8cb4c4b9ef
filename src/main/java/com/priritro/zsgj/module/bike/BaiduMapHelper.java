/*
 * Wraps a Baidu MapView and its BaiduMap for one screen. The constructor ties the map to the
 * host's LifeState source, turns on the my-location layer and animates to a starting point.
 * Markers added through addMarker or addBusMarker are indexed both ways, key to marker and marker
 * to key, so a click the map reports reaches OnMarkerClickListener with the caller's key. Station
 * labels live in a separate map, and several methods also append markers to static lists on
 * BaiduBusLineHelper. After DESTROY mBaiduMap is null, so any call that dereferences it would then
 * throw a NullPointerException.
 */
package com.priritro.zsgj.module.bike;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.LifeState;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.module.Conven.bean.WaitingRoomBean;
import com.priritro.zsgj.module.bus.BaiduBusLineHelper;
import com.priritro.zsgj.module.bus.bean.BusGetGPS;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import support.listener.DataListener;
import support.listener.DataSource;
import support.util.UnixTimeUtil;

public class BaiduMapHelper implements BaiduMap.OnMarkerClickListener {

    /**
     * Icon used when a marker is added with resource id 0. If it was never set, the first such
     * call loads icon_marker and caches it here.
     */
    BitmapDescriptor defaultMarkerBitmapDescriptor;
    /**
     * Caller key to marker. Putting a second marker under an existing key replaces the entry, and
     * the earlier marker stays on the map.
     */
    Map<Object, Marker> keyMarkers = new ConcurrentHashMap<>();
    /**
     * Station label markers, keyed by the station's LatLng. They are filled by showStationOnMarker
     * and emptied only through removeBusStationMarker or clearBusStationMarker, so clearAllMarker
     * leaves them in place.
     */
    Map<Object, Marker> busStationMarkers = new ConcurrentHashMap<>();
    /**
     * Reverse index of keyMarkers. onMarkerClick reads it to turn a clicked Marker back into its
     * key.
     */
    Map<Marker, Object> valuleMarkers = new ConcurrentHashMap<>();
    OnMarkerClickListener onMarkerClickListener;
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * Defaults to true, so the constructor enables the location layer and subscribes to
     * LocationService.
     */
    private boolean showCurrentLocation = true;

    /**
     * Holds the options list built by the latest showStationOnMarker call.
     */
    public List<OverlayOptions> overlayOptions = null;

    BaiduBusLineHelper baiduBusLineHelper;

    private LocationClient mLocClient;

    public BaiduMapHelper(DataSource<LifeState> lifeStateDataSource, MapView mMapView) {
        lifeStateDataSource.registToDataSource(lifeStateListener);

        this.mMapView = mMapView;
        // Must be assigned before updateCurrentLocation runs, because that method uses it and may
        // push a cached fix at once.
        this.mBaiduMap = mMapView.getMap();

        updateCurrentLocation();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(this);

        // Fixed starting view at zoom 17. Callers such as BikeDetailActivity animate away from it
        // straight after construction.
        zoomTo(new LatLng(40.815598, 111.668364), 17);
    }


    public BaiduMap getmBaiduMap() {
        return mBaiduMap;
    }

    public MapView getmMapView() {
        return mMapView;
    }

    public void setmMapView(MapView mMapView) {
        this.mMapView = mMapView;
    }

    public BitmapDescriptor getDefaultMarkerBitmapDescriptor() {
        return defaultMarkerBitmapDescriptor;
    }

    public void setDefaultMarkerBitmapDescriptor(BitmapDescriptor defaultMarkerBitmapDescriptor) {
        this.defaultMarkerBitmapDescriptor = defaultMarkerBitmapDescriptor;
    }

    public void setDefaultMarkerBitmapDescriptor(int bitmapDescriptorId) {
        this.defaultMarkerBitmapDescriptor = BitmapDescriptorFactory.fromResource(bitmapDescriptorId);
    }

    /**
     * Acts only on a real change, so repeating the same value neither re-registers the listener
     * nor rebuilds the configuration.
     */
    public void setShowCurrentLocation(boolean showCurrentLocation) {
        if (this.showCurrentLocation != showCurrentLocation) {
            this.showCurrentLocation = showCurrentLocation;
            updateCurrentLocation();
        }
    }

    /**
     * When on, it enables the layer with the SDK's default icon (null descriptor) and subscribes
     * locationDataListener. It then replays the service's cached fix, so the dot appears without
     * waiting for the next update. When off, it disables the layer and unsubscribes.
     */
    private void updateCurrentLocation() {
        if (showCurrentLocation) {
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    com.baidu.mapapi.map.MyLocationConfiguration.LocationMode.NORMAL, true, null));

            LocationService.getInstance().registToDataSource(locationDataListener);
            if (LocationService.getInstance().hasLocation()) {
                locationDataListener.onCalled(null, LocationService.getInstance().getCurrentLocation());
            }
        } else {
            mBaiduMap.setMyLocationEnabled(false);
            LocationService.getInstance().removeFromDataSource(locationDataListener);
        }
    }

    /**
     * Animates to latLng and level together rather than jumping.
     */
    public void zoomTo(LatLng latLng, int level) {
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng).zoom(level).build());
        mBaiduMap.animateMapStatus(status);
    }

    /**
     * Forwards host lifecycle events to the MapView. On DESTROY it drops the map reference and
     * unsubscribes from location updates, so later fixes never reach a destroyed map. Other
     * LifeState values fall through the switch and do nothing.
     */
    DataListener<LifeState> lifeStateListener = new DataListener<LifeState>() {
        @Override
        public void onCalled(DataSource dataSource, LifeState extra) {
            switch (extra) {
                case RESUME:
                    mMapView.onResume();
                    break;
                case PAUSE:
                    mMapView.onPause();
                    break;
                case DESTROY:
                    mMapView.onDestroy();
                    mBaiduMap = null;
                    LocationService.getInstance().removeFromDataSource(locationDataListener);
                    break;
            }
        }
    };

    /**
     * Turns each BDLocation fix into MyLocationData, with the fix radius becoming the accuracy
     * circle. The null check covers fixes that arrive after DESTROY has cleared mBaiduMap.
     */
    private final DataListener<BDLocation> locationDataListener = new DataListener<BDLocation>() {
        @Override
        public void onCalled(DataSource dataSource, BDLocation extra) {
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(extra.getRadius())
                    .direction(extra.getDirection())
                    .latitude(extra.getLatitude())
                    .longitude(extra.getLongitude())
                    .build();
            if (mBaiduMap != null)
                mBaiduMap.setMyLocationData(locData);
        }
    };

    /**
     * Builds a status with only a zoom level, so the current centre is kept.
     */
    public void setZoom(int level) {
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(level).build());
        mBaiduMap.animateMapStatus(status);
    }

    /**
     * Reads the zoom at call time and keeps it. For example, a map at level 15 pans to latLng and
     * stays at 15.
     */
    public void zoomTo(LatLng latLng) {
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng).zoom(mBaiduMap.getMapStatus().zoom).build());
        mBaiduMap.animateMapStatus(status);
    }

    public void showZoomControls(boolean bool) {
        mMapView.showZoomControls(false);
    }

    /**
     * Swaps the location dot to location_icon and sets a fixed accuracy of 30 from the service's
     * last LatLng. It does nothing while no position is known. Later fixes through
     * locationDataListener still replace this data with the real radius.
     */
    public void startMyLocation() {
        LatLng currentLatLng = LocationService.getInstance().getCurrentLatLng();
        if (currentLatLng != null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.location_icon);
            mBaiduMap
                    .setMyLocationConfigeration(new MyLocationConfiguration(
                            MyLocationConfiguration.LocationMode.NORMAL, true, bitmap));
            mBaiduMap.setMyLocationEnabled(true);

            MyLocationData locData = new MyLocationData.Builder()
                    .latitude(currentLatLng.latitude)
                    .longitude(currentLatLng.longitude).accuracy(30).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    /**
     * The position itself serves as the key.
     */
    public Marker addMarker(LatLng latLng) {
        return addMarker(latLng, latLng);
    }

    public Marker addMarker(LatLng latLng, Object key) {
        // Resource id 0 selects the default icon.
        return addMarker(latLng, key, 0, false);
    }

    /**
     * Icon order: a nonzero id wins, then defaultMarkerBitmapDescriptor, and otherwise icon_marker
     * is loaded once and cached as the default. The marker is registered in both index maps so
     * that clicks and removeMarker can find it.
     */
    public Marker addMarker(LatLng latLng, Object key, int bitmapDescriptorId, boolean draggable) {

        BitmapDescriptor bitmapDescriptor;
        if (bitmapDescriptorId != 0) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(bitmapDescriptorId);
        } else if (defaultMarkerBitmapDescriptor != null) {
            bitmapDescriptor = defaultMarkerBitmapDescriptor;
        } else {
            defaultMarkerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker);
            bitmapDescriptor = defaultMarkerBitmapDescriptor;
        }
        OverlayOptions overlayOptions = new MarkerOptions().position(latLng).draggable(draggable).perspective(true).icon(bitmapDescriptor);
        Marker marker = null;
        if (overlayOptions != null) {
            marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            keyMarkers.put(key, marker);
            valuleMarkers.put(marker, key);
        }
        return marker;
    }

    /**
     * Uses the same icon order as addMarker but draws at zIndex 1000, above station labels at 999.
     * It turns the marker by bearing parsed as a float, so "90" rotates it by 90. The marker is
     * also appended to the static BaiduBusLineHelper.busMarker list. Any exception, such as a null
     * or non-numeric bearing, is logged and null is returned.
     */
    public Marker addBusMarker(LatLng latLng, Object key, String bearing, int bitmapDescriptorId, boolean draggable) {
        Marker marker = null;
        BitmapDescriptor bitmapDescriptor = null;
        try {
            if (bitmapDescriptorId != 0) {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(bitmapDescriptorId);
            } else if (defaultMarkerBitmapDescriptor != null) {
                bitmapDescriptor = defaultMarkerBitmapDescriptor;
            } else {
                defaultMarkerBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_marker);
                bitmapDescriptor = defaultMarkerBitmapDescriptor;
            }

            OverlayOptions overlayOptions = new MarkerOptions().
                    position(latLng).draggable(draggable)
                    .icon(bitmapDescriptor).zIndex(1000);

            if (overlayOptions != null) {
                marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                BaiduBusLineHelper.busMarker.add(marker);
                marker.setRotate(Float.valueOf(bearing));
                keyMarkers.put(key, marker);
                valuleMarkers.put(marker, key);
            }
        } catch (Exception e) {
            HYLogUtil.e(e);
            return null;
        }

        return marker;
    }

    /**
     * Removes entries while walking the key set. ConcurrentHashMap's weakly consistent iterator
     * allows this without a ConcurrentModificationException. Labels are never put in
     * valuleMarkers, so only one map needs cleaning.
     */
    public void clearBusStationMarker() {

        for (Object key : busStationMarkers.keySet()) {
            System.out.println("删除" + key.toString());
            removeBusStationMarker(key);
        }
    }

    /**
     * An unknown key is a no-op. The marker is taken off the map before its entry is dropped.
     */
    public void removeBusStationMarker(Object key) {
        Marker marker = null;
        if ((marker = busStationMarkers.get(key)) != null) {
            marker.remove();
            busStationMarkers.remove(key);
        }
    }


    /**
     * Walks keyMarkers while removeMarker deletes from it, which the concurrent map permits.
     * Station labels in busStationMarkers are not touched.
     */
    public void clearAllMarker() {
        for (Object key : keyMarkers.keySet()) {
            removeMarker(key);
        }
    }


    /**
     * Removes the marker from the map and from both indexes, keeping them in step. An unknown key
     * does nothing.
     */
    public void removeMarker(Object key) {
        Marker marker = null;
        if ((marker = keyMarkers.get(key)) != null) {
            marker.remove();
            valuleMarkers.remove(marker);
            keyMarkers.remove(key);
        }
    }

    public Marker getMarker(Object key) {
        return keyMarkers.get(key);
    }

    /**
     * Markers created outside addMarker and addBusMarker, such as labels, time tags and
     * convenToMarker options, have no entry in valuleMarkers. For those the listener receives a
     * null extra.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (onMarkerClickListener != null)
            onMarkerClickListener.onMarkerClick(valuleMarkers.get(marker), marker);
        return false;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener;
    }

    public void setZoomGesturesEnabled(boolean isZoomGesturesEnabled) {
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(false);
    }

    public void setOverlookingGesturesEnabled(boolean isOverlookingGesturesEnabled) {
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
    }

    public void setRotateGesturesEnabled(boolean isRotateGesturesEnabled) {
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    /**
     * extra is the key given when the marker was added, or null for markers this class did not
     * index.
     */
    public interface OnMarkerClickListener {
        public void onMarkerClick(Object extra, Marker sender);
    }

    /**
     * Removes every overlay straight from BaiduMap. The index maps in this class are left as they
     * are.
     */
    public void clear() {
        mBaiduMap.clear();
    }


    /**
     * 在地图上的marker显示infoWindow
     *
     */
    public void showInfoWindowOnMarker(Context context, LatLng latLng, String text) {

        // Delegates with a yOffset of -110.
        showInfoWindowOnMarker(context, latLng, text, -110);
    }

    /**
     * 在地图上的marker显示infoWindow
     *
     */
    public void showInfoWindowOnMarker(View view, LatLng latLng) {

        // Restyles the caller's view with the green rounded background and shows it as an
        // InfoWindow at offset -110.
        view.setBackgroundResource(R.drawable.rect_rounded_green_bg);
        InfoWindow infoWindow = new InfoWindow(view, latLng, -110);
        mBaiduMap.showInfoWindow(infoWindow);
    }


    /**
     * 在地图上的marker显示infoWindow
     *
     */
    public void showInfoWindowOnMarker(Context context, LatLng latLng, String text, int yOffset) {
        // Renders the TextView into a bitmap marker whose bottom centre (anchor 0.5, 1) sits on
        // latLng. yOffset is not read on this path. The marker is not indexed, so only clear()
        // removes it.
        TextView tv = new TextView(context);
        tv.setBackgroundResource(R.drawable.rect_rounded_green_bg);
        tv.setTextColor(0xff000000);
        tv.setPadding(15, 15, 15, 15);
        tv.setText(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaiduMap.hideInfoWindow();
            }
        });
        OverlayOptions option = new MarkerOptions()
                .position(latLng).anchor(0.5f, 1f).zIndex(1000)
                .icon(BitmapDescriptorFactory.fromView(tv));
        mBaiduMap.addOverlay(option);
    }

    /**
     * 在地图slist的marker显示infoWindow
     *
     */
    public void showStationOnMarker(Context context, BusLineResult busLineResult, int clickPosition) {

        // Inflates one label per station, using the orange layout only where the index equals
        // clickPosition; a value such as -1 leaves every label plain. The static allmarker list is
        // emptied before refilling, but markers it held earlier remain on the map. Two stations at
        // the same location share one busStationMarkers entry, and the later one wins.
        ArrayList<OverlayOptions> list = new ArrayList<>();
        Marker marker = null;
        BaiduBusLineHelper.allmarker.clear();
        for (int i = 0; i < busLineResult.getStations().size(); i++) {
            View popwindow;
            if (clickPosition == i) {
                popwindow = View.inflate(AppContext.getContext(), R.layout.layout_dialog_bus_line_orange, null);
            } else {
                popwindow = View.inflate(AppContext.getContext(), R.layout.layout_dialog_bus_line, null);

            }

            TextView tv = (TextView) popwindow.findViewById(R.id.item_bus_station_name);
            tv.setText(busLineResult.getStations().get(i).getTitle());

            OverlayOptions option = new MarkerOptions()
                    .position(busLineResult.getStations().get(i).getLocation()).anchor(0.5f, 1f).zIndex(999)
                    .icon(BitmapDescriptorFactory.fromView(popwindow));
            list.add(option);
            marker = (Marker) mBaiduMap.addOverlay(option);
            BaiduBusLineHelper.allmarker.add(marker);
            busStationMarkers.put(busLineResult.getStations().get(i).getLocation(), marker);
        }
        // Keeps the options so callers can read what was drawn, for example to fit the map to
        // them.
        overlayOptions = list;


    }

    /**
     * 在地图slist的marker显示公交车time
     *
     */
    public void showBusTimeOnMarker(Context context, BusGetGPS busGetGPS) {
        // getTime is parsed with Integer.valueOf, so a non-numeric time throws
        // NumberFormatException to the caller. The tag is stored in the static busTimemarker list
        // rather than the index maps.
        TextView tv = new TextView(context);
        tv.setBackgroundResource(R.drawable.rect_rounded_white_bg);
        tv.setTextColor(0xff000000);
        tv.setText(UnixTimeUtil.toDateTime(Integer.valueOf(busGetGPS.getTime())));
        tv.setPadding(15, 0, 15, 10);

        // Shifts the tag 0.001 degrees west, so a bus at longitude 111.668 gets its label at
        // 111.667. Anchor (1, 1) then puts the label's bottom-right corner there, placing it to
        // the left of the bus.
        LatLng latLng = new LatLng(busGetGPS.getLatLng().latitude, busGetGPS.getLatLng().longitude - 0.001);

        OverlayOptions option = new MarkerOptions()
                .position(latLng).anchor(1.0f, 1f).zIndex(999)
                .icon(BitmapDescriptorFactory.fromView(tv));
        Marker addOverlay = (Marker) mBaiduMap.addOverlay(option);
        BaiduBusLineHelper.busTimemarker.add(addOverlay);

    }


    /**
     * 在地图上的marker显示infoWindow
     *
     */
    public void showInfoWindowOnMarker3(Context context, View view, LatLng latLng, String text, int yOffset) {

        //获取目标宽高
        view.measure(0, 0);
        // Shows the caller's view with the caller's offset. The measure call above only fills in
        // its measured size.
        InfoWindow infoWindow = new InfoWindow(view, latLng, yOffset);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 在地图上的marker显示infoWindow
     *
     */
    public void showInfoWindowOnMarker(Context context, LatLng latLng, String text, int yOffset, View.OnClickListener onClickListener) {
        // Unlike the four-argument overload, this one shows a real InfoWindow, and taps on the
        // TextView go to the caller's listener.
        TextView tv = new TextView(context);
        tv.setBackgroundResource(R.drawable.rect_rounded_green_bg);
        tv.setTextColor(0xff000000);
        tv.setPadding(15, 15, 15, 15);

        tv.setText(text);
        tv.setOnClickListener(onClickListener);

        InfoWindow infoWindow = new InfoWindow(tv, latLng, yOffset);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 在地图上的marker显示infoWindow
     *
     */
    public void showInfoWindowOnMarker1(Context context, LatLng latLng, View view, String title, String address, View.OnClickListener onClickListener) {

        // address is written into the title view and title into the id view.
        TextView toilet_title = (TextView) view.findViewById(R.id.tv_dialog_toilet_title);
        TextView toilet_id = (TextView) view.findViewById(R.id.tv_dialog_toilet_id);
        toilet_title.setText(address);
        toilet_id.setText(title);

        //获取目标宽高
        view.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the view's natural
        // height. That height is then used as the offset; for example, a view 120 px tall gets
        // yOffset 120.
        int yOffset = view.getMeasuredHeight();
        InfoWindow infoWindow = new InfoWindow(view, latLng, yOffset);
        view.setOnClickListener(onClickListener);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    public void showInfoWindowOnMarker(Marker marker, View view, View.OnClickListener gonclick, View.OnClickListener lonclick) {
        if (marker != null) {
            // Only markers whose extra Bundle holds a WaitingRoomBean under "Conven", as
            // convenToMarker sets, open a window. Any other marker, or null, is ignored.
            Bundle extraInfo = marker.getExtraInfo();
            WaitingRoomBean waitingRoomBean = extraInfo == null ? null : (WaitingRoomBean) extraInfo.get("Conven");
            if (waitingRoomBean != null) {

                TextView title = (TextView) view.findViewById(R.id.tv_conven_title);
                TextView address = (TextView) view.findViewById(R.id.tv_conven_address);
                TextView phone = (TextView) view.findViewById(R.id.tv_conven_phone);
                LinearLayout go = (LinearLayout) view.findViewById(R.id.wait_room_go_ll);
                TextView details = (TextView) view.findViewById(R.id.wait_room_details);

                // INVISIBLE rather than GONE, so the layout keeps its space when the bean has an
                // empty URL.
                if (waitingRoomBean.getUrl().equals("")) {
                    details.setVisibility(View.INVISIBLE);
                } else {
                    details.setVisibility(View.VISIBLE);
                }

                String titleString = "智慧候车室:  " + waitingRoomBean.getName();
                String addressString = "地址:  " + waitingRoomBean.getAddress();
                String phoneString = "电话:  " + waitingRoomBean.getPhone();

                title.setText(titleString);
                address.setText(addressString);
                phone.setText(phoneString);
                LatLng latLng = marker.getPosition();

                view.measure(0, 0);
                // The natural height of the filled view becomes the InfoWindow offset, as in
                // showInfoWindowOnMarker1.
                int yOffset = view.getMeasuredHeight();
                InfoWindow infoWindow = new InfoWindow(view, latLng, yOffset);

                details.setOnClickListener(gonclick);
                go.setOnClickListener(lonclick);

                mBaiduMap.showInfoWindow(infoWindow);
            }
        }
    }

    /**
     * Not cleared between convenToMarker calls, so each returned list also holds the options from
     * every earlier call.
     */
    List<OverlayOptions> markerOptions = new ArrayList<>();
    /**
     * Loaded on the first convenToMarker call and reused after that.
     */
    private BitmapDescriptor waitRoomMarkerIcon;


    /**
     * Builds the options but does not add them to the map; the caller adds them. Each option
     * carries its bean in a Bundle under "Conven", which showInfoWindowOnMarker(Marker, ...) reads
     * back on click.
     */
    public List<OverlayOptions> convenToMarker(List<WaitingRoomBean> snowlist) {
        if (waitRoomMarkerIcon == null) {
            waitRoomMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.convenient_marker_icon);

        }

        for (WaitingRoomBean res : snowlist) {

            //定义Maker坐标点
            LatLng point = new LatLng(res.getLat(), res.getLng());
            Bundle bundle = new Bundle();
            bundle.putSerializable("Conven", res);
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(waitRoomMarkerIcon)
                    .extraInfo(bundle);
            markerOptions.add(option);
        }
        return markerOptions;
    }


}
