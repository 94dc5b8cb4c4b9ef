/*
 * Wraps a POI city search so that a keyword search reports either the matching POI list to
 * onSuccess or a fixed message to onError, both callbacks inherited from BaseCallback. The
 * constructor registers this object as the search listener, so callers set the callbacks and then
 * call doSearch, and the result arrives later through onGetPoiResult. Detail and indoor results
 * are ignored.
 */
package com.priritro.zsgj.thirdparty.baidu;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.priritro.zsgj.base.BaseCallback;

import java.util.List;

import support.executor.functions.Action1;
import support.executor.functions.FunctionCaller;

public class BaiduPOISearch extends BaseCallback<Action1<List<PoiInfo>>, Action1<String>> implements OnGetPoiSearchResultListener{
    /**
     * Page size sent with every search: one result per page.
     */
    public final static int BAIDU_SEARCH_CAPACITY = 1;

    private final PoiSearch mPoiSearch;

    public static BaiduPOISearch create() {
        return new BaiduPOISearch();
    }

    private BaiduPOISearch() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Any error code other than NO_ERROR, including an empty result, goes to onError with the
        // same fixed message.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            FunctionCaller.call(onError, "没有找到结果!");
        } else {
            List<PoiInfo> poiInfos = poiResult.getAllPoi();
            FunctionCaller.call(onSuccess, poiInfos);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Only the keyword reaches the search; it is limited to a fixed city and gets a fixed suffix
     * appended, so "X" is sent as "X公交".
     */
    public void doSearch(String keyword, double latitude, double longitude) {
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city("呼和浩特")
                .keyword(keyword + "公交")
                .pageCapacity(BAIDU_SEARCH_CAPACITY));
    }
}
