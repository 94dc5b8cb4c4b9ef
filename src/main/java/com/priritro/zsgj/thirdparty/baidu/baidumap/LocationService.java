/*
 * Singleton location source that runs a LocationClient and forwards new fixes to DataSource
 * listeners. getInstance creates and starts the service on first use with the application context.
 * The constructor sets high-accuracy mode, a REQUEST_FAST scan interval, bd09ll coordinates and
 * address lookup. Adding a listener starts the client from a worker task; removing the last
 * listener stops it, and so does a fix that arrives with no listeners. The latest fix is kept in
 * location and its arrival time in lastGetTime, which hasLocation, getCurrentPoi and
 * isFreshLocation read.
 */
package com.priritro.zsgj.thirdparty.baidu.baidumap;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.priritro.zsgj.base.core.AppContext;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.log.RunLog;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.listener.DataListener;
import support.listener.DataSource;

public class LocationService extends DataSource<BDLocation> implements BDLocationListener {
    public static final String COOR_TYPE = "bd09ll";
    /**
     * All times are in milliseconds: EXPIRE_TIME and REQUEST_SLOW are both 1,000,000 ms, about
     * 16.7 minutes, and REQUEST_FAST is 15 seconds.
     */
    public static final int EXPIRE_TIME = 1000 * 1000;
    public static final int REQUEST_SLOW = 1000 * 1000;
    public static final int REQUEST_FAST = 15 * 1000;
    public static final int SECOND = 1000;

    public static final LocationClientOption.LocationMode LOCATION_MODE = LocationClientOption.LocationMode.Hight_Accuracy;
    /**
     * Fixed fallback point and POI, filled in once by the static block below.
     */
    public static PoiInfo defaultPOI;
    public static LatLng defaultLatLng;

    static {
        defaultPOI = new PoiInfo();
        defaultLatLng = new LatLng(40.828892, 111.7111164);
        PoiInfo poiInfo = defaultPOI;
        poiInfo.address="呼和浩特市镇府";
        poiInfo.location=defaultLatLng;
        poiInfo.name="呼和浩特市镇府";
    }

    int requestTime;
    BDLocation location;

    public LocationClient mLocationClient;
    private LocationClientOption option;
    /**
     * Zero means no fix has been accepted yet; onReceiveLocation sets it to the arrival time of
     * each accepted fix.
     */
    long lastGetTime = 0;

    public boolean hasLocation() {
        return lastGetTime != 0;
    }

    public PoiInfo getCurrentPoi() {
        if (lastGetTime == 0) {
            return null;
        } else {
            return BaiduMapUtil.convertLocationToPoi(getCurrentLocation());
        }
    }

    private static LocationService mInstance;

    public static LocationService getInstance() {
        if (mInstance == null) {
            // The first call creates and starts the singleton; later calls return the same
            // instance.
            initial(AppContext.getContext());
        }
        return mInstance;
    }

    public static LocationService getInstance(Context context) {
        if (mInstance == null) {
            initial(AppContext.getContext());
        }
        return mInstance;
    }

    public static void initial(Context context) {
        // initial always builds a new instance, replacing any earlier one.
        mInstance = new LocationService(context);
        mInstance.start();
    }

    /**
     * 初始化请求
     */
    private LocationService(Context context) {
        location = new BDLocation();
        mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(this);
        option = new LocationClientOption();
        option.setLocationMode(LOCATION_MODE);
        option.setScanSpan(REQUEST_FAST);
        option.setCoorType(COOR_TYPE);
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        start();
    }

    /**
     * Stops the client, applies the new scan interval and starts it again. REQUEST_SLOW also turns
     * location-change notification off, and any other value turns it on.
     */
    private void changeQuestSpeed(int reqSpeed) {
        option = mLocationClient.getLocOption();
        mLocationClient.stop();
        if (reqSpeed == REQUEST_SLOW) {
            option.setLocationNotify(false);
        } else {
            option.setLocationNotify(true);
        }
        option.setScanSpan(reqSpeed);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void afterListenerAdded(DataListener<BDLocation> listener) {
        super.afterListenerAdded(listener);
        // The listener count is checked later on a worker thread, so start is skipped if the
        // listener was removed again before the task ran.
        NExecutor.getInstance().addTask(new ThreadTask() {
            @Override
            public void doInWorkThread() {
                super.doInWorkThread();
                if (LocationService.this.getListenerCount() > 0) {
                    RunLog.wr("加快位置刷新速度!");
                    LocationService.this.start();
                }
            }
        });
    }

    @Override
    protected void afterListenerRemoved(DataListener<BDLocation> listener) {
        super.afterListenerRemoved(listener);
        RunLog.wr("减慢位置刷新速度!");
        // The client stops only when the last listener is gone, although the log line is written
        // on every removal.
        if (getListenerCount() == 0)
            stop();
    }

    public void start() {
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
            RunLog.wr("开始定位!");
        }
    }

    public void stop() {
        if (mLocationClient.isStarted() ) {
            mLocationClient.stop();
            RunLog.wr("停止定位!");
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A fix is accepted only if its coordinates differ from the stored ones; an identical
        // repeat is dropped without updating lastGetTime.
        if (isNewLocation(bdLocation)) {
            location = bdLocation;
            lastGetTime = System.currentTimeMillis();
            // With no listeners, the fix is stored and then the client stops, so updates cease
            // until a listener is added again.
            if (getListenerCount() > 0)
                callAll(bdLocation);
            else
                stop();
            RunLog.wr("已经获取置信息....");
            RunLog.wr("位置为:" + new StringBuffer(256)
                    .append(bdLocation.getLocType())
                    .append("\nlatitude : ").append(bdLocation.getLatitude())
                    .append("\nlontitude : ").append(bdLocation.getLongitude())
                    .append(bdLocation.getRadius()).append("\n街道:")
                    .append(bdLocation.getAddrStr()).toString());
        }
    }

    public boolean isNewLocation(BDLocation bdLocation) {
        if (bdLocation == null)
            return false;
        // Exact double comparison, so any change in either coordinate, however small, counts as a
        // new fix.
        boolean same = location.getLatitude() == bdLocation.getLatitude()
                && location.getLongitude() == bdLocation.getLongitude();
        return !same;
    }

    public boolean isFreshLocation() {
        // A fix is fresh if it arrived within EXPIRE_TIME. Before any fix, lastGetTime is 0, so
        // cost is the whole clock value and the result is false.
        long cost = System.currentTimeMillis() - lastGetTime;
        return cost <= EXPIRE_TIME;
    }

    public BDLocation getCurrentLocation() {
        // The fallback point is stored in location, so the toast is shown once and later calls
        // return the same fixed point.
        if (location == null) {
            ToastUtil.show("没有获取到位置，请检查是否禁止本应用读取位置信息.");
            location = new BDLocation();
            location.setLatitude(40.848418);
            location.setLongitude(111.757748);
            location.setAddrStr("呼和浩特市政府");
        }
        return location;
    }

    public LatLng getCurrentLatLng() {
        return BaiduMapUtil.convertLocation(getCurrentLocation());
    }
}
