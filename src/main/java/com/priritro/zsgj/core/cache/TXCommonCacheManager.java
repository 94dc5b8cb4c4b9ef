/*
 * Eagerly created singleton for app-wide data that is not tied to a user. It combines three
 * stores: an ACache named "CommonCache" for weather, date, share content and the bus-number flag;
 * SPCache for ad lists; and SharedPreferences for the test-environment switch. A separately named
 * SPCache holds one launch count per calendar day. Share content uses the same lazy pattern as
 * TXCacheManager: a miss returns null and starts a request whose callback stores the result for
 * later reads. clearAll wipes only the ACache.
 */
package com.priritro.zsgj.core.cache;

import android.content.Context;
import android.content.SharedPreferences;

import k.daniel.android.util.cache.ACache;
import com.priritro.zsgj.base.cache.BaseCacheManager;
import com.priritro.zsgj.base.cache.SPCache;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UpdateModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.common.bean.ShareContent;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.List;

import support.json.my.JSON;

public class TXCommonCacheManager extends BaseCacheManager {

    /**
     * Built at class load, so the constructor's AppContext and SPCache lookups must work by the
     * first reference to this class.
     */
    private static TXCommonCacheManager ourInstance = new TXCommonCacheManager();
    public static final String KEY_WEATHER              = "KEY_WEATHER";
    public static final String KEY_DATE                 = "KEY_DATE";
    public static final String KEY_SHARE_CONTENT        = "KEY_SHARE_CONTENT";
    public static final String KEY_SHOW_BUS_NO          = "KEY_SHOW_BUS_NO";
    public static final String KEY_TEST_ENV             = "KEY_TEST_ENV";
    public static final String KEY_AD                   = "KEY_AD";
    public static final String KEY_BUS_AD               = "KEY_BUS_AD";
    public static final String  APP_OPEN_COUNT          = "AppOpenCount";
    public static final int DEFAULT_SAVE_TIME           = 31536000;
    private final SPCache spcache;

    public static TXCommonCacheManager getInstance(){
        return ourInstance;
    }

    public ACache getaCache() {
        return aCache;
    }

    private TXCommonCacheManager(){
        // The "CommonCache" name gives this manager its own ACache, apart from TXCacheManager's
        // default cache and TXUserCacheManager's "UserCache".
        aCache = ACache.get(AppContext.getContext(), "CommonCache");
        spcache = SPCache.get();
    }

    public String getWeather(){
        return aCache.getAsString(KEY_WEATHER);
    }

    public String getDate(){
        return aCache.getAsString(KEY_DATE);
    }

    public void updateWeather(String weather){
        // Weather and date share the short save time 900, so both go stale together and must be
        // refetched and updated by callers.
        aCache.put(KEY_WEATHER, weather, 900);
    }

    public void updateDate(String dateString){
        aCache.put(KEY_DATE, dateString, 900);
    }

    public void cacheShareContent(){
        // Unlike TXCacheManager's version, this sends the request on every call without checking
        // the cache first, so each call costs a network round trip.
        TXBaseRequest getShareConentReq = new TXBaseRequest(UpdateModule.GET_SHARE_CONTENT.getUrl());
        getShareConentReq.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                // Stored unparsed from the worker-thread callback; getShareContent parses it with
                // JSON.parseObject.
                aCache.put(KEY_SHARE_CONTENT, response.getResult(), 259200);
            }
        });
        getShareConentReq.execute();
    }

    @Override
    public void clearAll(){
        // Only the CommonCache ACache is cleared; ads in SPCache, the test-environment preference
        // and daily open counts all survive.
        aCache.clear();
    }

    public boolean isShowBusNo(){
        Object asObject = aCache.getAsObject(KEY_SHOW_BUS_NO);
        if (asObject != null) {
            return (boolean) asObject;
        }
        return false;
    }

    public boolean isTestEnv(Context context){
        // The preferences file and the key inside it are both named by KEY_TEST_ENV; a file
        // without the key reads as false.
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_TEST_ENV, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(KEY_TEST_ENV)) {
            return sharedPreferences.getBoolean(KEY_TEST_ENV, false);
        }

        return false;
    }

    public void setShowBusNo(boolean isShow){
        // Passes Integer.MAX_VALUE, the largest value the int save-time parameter takes, as the
        // save time.
        aCache.put(KEY_SHOW_BUS_NO, isShow, Integer.MAX_VALUE);
    }

    public void setTestEnv(Context context, boolean testEnv){
        SharedPreferences sharedPreferences = context.getSharedPreferences(KEY_TEST_ENV, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putBoolean(KEY_TEST_ENV, testEnv);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isTestEnv sees the new value immediately.
        ed.apply();
    }

    public ShareContent getShareContent() {
        String analyzerData = aCache.getAsString(KEY_SHARE_CONTENT);
        if (analyzerData != null) {
            return JSON.parseObject(analyzerData, ShareContent.class);
        }
        cacheShareContent();
        return null;
    }

    public void cacheAds(List<Ad> ads){
        // Logging calls ads.size() first, so a null list throws NullPointerException and nothing
        // is stored.
        HYLogUtil.i("我方广告", "缓存广告数量:" + ads.size());
        spcache.put(KEY_AD, ads);
    }

    public List<Ad> getAds() {
        // Ads are rebuilt from SPCache as Ad elements by class, not read from the ACache, which is
        // why clearAll leaves them in place.
        List<Ad> asArray = spcache.getAsArray(KEY_AD, Ad.class);
        HYLogUtil.i("我方广告", "缓存广告数量:" + asArray.size());
        return asArray;
    }

    public void cacheBusAds(List<Ad> cacheData){
        spcache.put(KEY_BUS_AD, cacheData);
    }

    public List<Ad> getBusAds() {
        return (List<Ad>)spcache.getAsArray(KEY_BUS_AD, Ad.class);
    }

    public int getOpenCount(){
        // Uses a separately named SPCache store, not the spcache field, so daily counts stay apart
        // from the ad lists.
        SPCache spcache = SPCache.get(APP_OPEN_COUNT);
        spcache.getAsInt(getIntDayKey());
        // The key changes each day, so a new day starts from whatever getAsInt returns for an
        // unseen key, while older days' keys stay stored.
        return spcache.getAsInt(getIntDayKey());
    }

    public void setOpenCount(int openCount){
        SPCache.get(APP_OPEN_COUNT).put(getIntDayKey(), openCount);
    }

    private String getIntDayKey(){
        long timestamp = System.currentTimeMillis();
        // Whole days since the epoch in UTC: 1,700,000,000,000 ms gives 1,700,000,000 s, and
        // dividing by 86,400 gives 19,675, so the key is "OPEN_COUNT_19675" until the next UTC
        // midnight.
        int intDay = (int)(timestamp/1000/(60*60*24));
        return "OPEN_COUNT_"+intDay;
    }
}
