// Stand-in for the Baidu location SDK (not served): reports the position system properties baidu.location.lat/lng/city give (default 40.8289, 111.7111, 呼和浩特市).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.StandInData;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    /** Starts and reports the current position once, on the main thread. */
    public void start() {
        // Unlike the Baidu SDK, which repeats every scanSpan ms when that is 1000 or more, this
        // reports once per start or requestLocation call.
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports the position the settings give now to every listener, on the main thread; nothing when stopped. */
    public int requestLocation() {
        if (!started) return 1;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation location = currentLocation();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
        return 0;
    }

    private BDLocation currentLocation() {
        LatLng centre = StandInData.centre();
        BDLocation location = new BDLocation();
        // coorType is ignored here, whereas the Baidu SDK converts the fix to that coordinate
        // type.
        location.setLatitude(StandInData.setting("baidu.location.lat", centre.latitude));
        location.setLongitude(StandInData.setting("baidu.location.lng", centre.longitude));
        location.setRadius(30f);
        location.setLocType(BDLocation.TypeNetWorkLocation);
        if (option.isNeedAddress()) {
            // District and street are those of the nearest named place.
            StandInData.Place near = StandInData.nearest(new LatLng(location.getLatitude(), location.getLongitude()));
            String city = System.getProperty("baidu.location.city", StandInData.CITY);
            location.setCity(city);
            location.setDistrict(near.district);
            location.setStreet(near.street);
            location.setStreetNumber("");
            location.setAddrStr(city + near.district + near.street);
        }
        return location;
    }
}
