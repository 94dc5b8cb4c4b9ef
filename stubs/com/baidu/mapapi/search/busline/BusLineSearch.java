// Stand-in for the Baidu search SDK (not served): looks a bus line of the stand-in's data set up by uid.
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInData;

public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    /** The line's stops, in riding order, go to the listener on the main thread; RESULT_NOT_FOUND for an unknown uid. */
    public boolean searchBusLine(BusLineSearchOption option) {
        final BusLineResult result = new BusLineResult();
        // The option's city is ignored in this stub; the Baidu SDK looks the line up within that
        // city.
        StandInData.Line line = option.uid == null ? null : StandInData.line(option.uid);
        if (line != null) {
            result.busLineName = line.name;
            for (StandInData.Place stop : line.stops) {
                result.stations.add(new BusLineResult.BusStation(stop.name, stop.location, stop.uid));
            }
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetBusLineResult(result);
        });
        return true;
    }
}
