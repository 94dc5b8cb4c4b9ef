// Stand-in for the Baidu search SDK (not served): names a point from the places of the stand-in's data set.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInData;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    /** Places within this many metres are listed; beyond it from every place, the point is not in the city. */
    static final double RADIUS = 1000, CITY_RADIUS = 5000;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /** The address of the nearest place and the places within 1 km, nearest first, go to the listener on the main thread. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        StandInData.Place nearest = option.location == null ? null : StandInData.nearest(option.location);
        // A point more than 5 km from every place stays RESULT_NOT_FOUND, unlike the Baidu
        // service, which names points outside this one city too.
        if (nearest != null && StandInData.distance(option.location, nearest.location) <= CITY_RADIUS) {
            List<StandInData.Place> near = new ArrayList<>();
            for (StandInData.Place p : StandInData.PLACES) {
                if (StandInData.distance(option.location, p.location) <= RADIUS) near.add(p);
            }
            near.sort((a, b) -> Double.compare(StandInData.distance(option.location, a.location), StandInData.distance(option.location, b.location)));
            for (StandInData.Place p : near) result.poiList.add(StandInData.toPoi(p));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }
}
