/*
 * Eagerly created singleton over one default ACache built from the application context. Most
 * methods pass straight through to that cache, and a few typed helpers cover weather, sign time,
 * the bus-number flag, share content, ads and search words. Share content is filled lazily:
 * getShareContent returns null on a miss and starts cacheShareContent. That request stores the raw
 * server result from a worker-thread callback, so a later getShareContent call can parse it.
 */
package com.priritro.zsgj.core.cache;

import k.daniel.android.util.cache.ACache;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UpdateModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.common.bean.ShareContent;

import java.io.Serializable;
import java.util.List;

import support.json.my.JSON;

public class TXCacheManager {

    public static final String KEY_CREDIT = "KEY_CREDIT";
    /**
     * Created when the class loads, so AppContext.getContext() must already return a context by
     * the first use of TXCacheManager.
     */
    private static TXCacheManager ourInstance = new TXCacheManager();
    public static final String KEY_WEATHER = "KEY_WEATHER";
    public static final String KEY_SIGN_TIME = "KEY_SIGN_TIME";
    public static final String KEY_SHARE_CONTENT = "KEY_SHARE_CONTENT";
    public static final String KEY_AD = "KEY_AD";
    public static final String KEY_SHOW_BUS_NO = "KEY_SHOW_BUS_NO";
    ACache aCache;

    public static TXCacheManager getInstance() {
        return ourInstance;
    }

    private TXCacheManager() {
        aCache = ACache.get(AppContext.getContext());
    }

    public ACache getaCache() {
        return aCache;
    }

    public String getAsString(String key) {
        return aCache.getAsString(key);
    }

    public void put(String key, String value) {
        aCache.put(key, value);
    }

    public void put(String key, String value, int saveTime) {
        aCache.put(key, value, saveTime);
    }

    public void put(String key, Serializable value) {
        aCache.put(key, value);
    }

    public void put(String key, Serializable value, int saveTime) {
        aCache.put(key, value, saveTime);
    }

    /**
     * Presence is tested by reading the entry through getAsObject, so this is true only when that
     * read returns non-null.
     */
    public boolean contains(String key) {
        return aCache.getAsObject(key) != null;
    }

    public Object getAsBoolean(String key) {
        return aCache.getAsObject(key);
    }

    public Object getAsObject(String key) {
        return aCache.getAsObject(key);
    }

    public String getWeather() {
        return aCache.getAsString(KEY_WEATHER);
    }

    public void updateWeather(String weather) {
        aCache.put(KEY_WEATHER, weather, 900);
    }

    public boolean remove(String key) {
        return aCache.remove(key);
    }

    public void updateSignTime(long signTime) {
        // Stores the current clock time in milliseconds as the sign time, with save time 86400.
        aCache.put(KEY_SIGN_TIME, System.currentTimeMillis(), 86400);
    }

    public long getSignTime() {
        Object asObject = aCache.getAsObject(KEY_SIGN_TIME);
        // A missing entry maps to 0, so callers get a plain long either way.
        return asObject == null ? 0 : (Long) asObject;
    }

    public void cacheShareContent(){
        // The request is sent only while nothing is cached under KEY_SHARE_CONTENT, so calls made
        // while content is present cost no network traffic.
        if (aCache.getAsString(KEY_SHARE_CONTENT) == null) {
            TXBaseRequest getShareConentReq = new TXBaseRequest(UpdateModule.GET_SHARE_CONTENT.getUrl());
            getShareConentReq.setWorkThreadCallback(new NetworkCallback() {
                @Override
                public void onSuccess(TXResponse response) {
                    super.onSuccess(response);
                    // Runs in the worker-thread callback and stores the result string unparsed;
                    // getShareContent later turns it into a ShareContent with JSON.parseObject.
                    aCache.put(KEY_SHARE_CONTENT, response.getResult(), 259200);
                }
            });
            getShareConentReq.execute();
        }
    }

    public boolean isShowBusNo(){
        Object asObject = aCache.getAsObject(KEY_SHOW_BUS_NO);
        if (asObject != null) {
            // The cast unboxes the stored Boolean, and an absent entry reads as false.
            return (boolean) asObject;
        }
        return false;
    }

    public void setShowBusNo(boolean isShow){
        aCache.put(KEY_SHOW_BUS_NO, isShow);
    }

    public ShareContent getShareContent() {
        String analyzerData = aCache.getAsString(KEY_SHARE_CONTENT);
        if (analyzerData != null) {
            return JSON.parseObject(analyzerData, ShareContent.class);
        }
        // On a miss, the fetch starts asynchronously and null is returned now; the parsed content
        // only appears on a later call after the request succeeds.
        cacheShareContent();
        return null;
    }

    public void cacheAds(List<Ad> ads){
        // The cast requires the runtime list to be Serializable (an ArrayList is), otherwise it
        // throws ClassCastException before anything is stored.
        aCache.put(KEY_AD, (Serializable) ads, 1296000);
    }

    public List<Ad> getAds() {
        // Unchecked cast of whatever is stored; returns null when nothing is cached under KEY_AD.
        return (List<Ad>) aCache.getAsObject(KEY_AD);
    }

    public void cacheSeachs(List<String> data){
        // Search words use the literal key "SEACHS" and the same save time as ads; getSeachs must
        // use the identical string.
        aCache.put("SEACHS", (Serializable) data, 1296000);
    }

    public List<String> getSeachs() {
        return (List<String>) aCache.getAsObject("SEACHS");
    }

}
