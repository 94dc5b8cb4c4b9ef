// Stand-in for the Baidu search SDK (not served): finds places and bus lines of the stand-in's data set by keyword.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInData;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The data set holds one city, so every city is searched as that one. A place matches when
     * its name or address holds the keyword or the keyword holds its name (so "孙文西路公交"
     * finds 孙文西路); a bus line when the keyword is its title or begins its name ("1路"
     * finds both ways of 1路). Exact names come first. The result goes to the listener on the main thread.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        String kw = option.keyword == null ? "" : option.keyword.trim();
        List<PoiInfo> found = new ArrayList<>();
        if (!kw.isEmpty()) {
            for (StandInData.Place p : StandInData.PLACES) {
                if (p.name.contains(kw) || kw.contains(p.name) || p.address().contains(kw)) {
                    if (p.name.equals(kw)) found.add(0, StandInData.toPoi(p));
                    else found.add(StandInData.toPoi(p));
                }
            }
            for (StandInData.Line l : StandInData.LINES) {
                if (l.title.equals(kw) || l.name.startsWith(kw)) found.add(StandInData.toPoi(l));
            }
        }
        int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        // Always the first page in this stub; the Baidu SDK's option also takes a page number.
        int from = 0;
        if (from < found.size()) {
            result.allPoi = new ArrayList<>(found.subList(from, Math.min(found.size(), from + capacity)));
            result.error = SearchResult.ERRORNO.NO_ERROR;
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
