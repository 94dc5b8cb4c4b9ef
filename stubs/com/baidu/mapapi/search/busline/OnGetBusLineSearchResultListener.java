// Stand-in for the Baidu search SDK (not served): hears bus line results.
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
