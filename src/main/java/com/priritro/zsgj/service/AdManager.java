/*
 * Holds the app's own ads in one in-memory list and hands out per-screen subsets of it. The
 * singleton loads cached ads on creation, and requestAd replaces them from the server, caching a
 * non-empty result; both paths notify DataSource listeners through callAll. Screen getters filter
 * by category number, and some add a placeholder or a third-party ad. doShowAd routes a click by
 * showType and reports it, and shareAD reports completed shares. Bus stop ads are fetched
 * incrementally using an update time kept in the cache.
 */
package com.priritro.zsgj.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.AdModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.core.helper.AppUtil;
import com.priritro.zsgj.module.other.WebAdActivity;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdBuilder;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdConfigBean;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdConfigUtil;
import com.priritro.zsgj.thirdparty.wechat.WXMiniProgram;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import k.daniel.android.util.OneKeyShareUtil;
import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.log.RunLog;

import support.ad.IAd;
import support.app.AppManager;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.GSON;
import support.json.my.JSON;
import support.listener.DataSource;

/**
 * 广告管理器
 */

public class AdManager extends DataSource<AdManager> {
    /**
     * Created lazily by getInstance; the context of the first call is the one kept.
     */
    private static AdManager mInstance;
    /**
     * All ads of every category, replaced wholesale by the constructor and by requestAd, and
     * filtered per category by getAds.
     */
    List<Ad> ads = new ArrayList();
    /**
     * Bus stop ads from the last bus ad response that carried data.
     */
    List<Ad> busAd = new ArrayList<>();
    /**
     * Cache key under which the bus ad update time is stored as a string.
     */
    private static final String BUSADUPDATETIME = "BusAdUpdateTime";
    /**
     * 广告请求间隔30分钟
     */
    public static final int REQUET_DELAY = 1000 * 60 * 30;
    /**
     * Wall-clock ms when the last ad request finished, successfully or not; 0 means none has
     * finished on this instance, which checkAdFresh treats as due.
     */
    public long lastRequestTime;
    private Context context;
    private List<? extends IAd> shopAd;

    /**
     * Later calls return the same instance and ignore their context argument.
     */
    public static AdManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AdManager(context);
        }
        return mInstance;
    }

    /**
     * Logs the ids as one comma-joined string with a trailing comma, for example 3,7, for ids 3
     * and 7.
     */
    private void dumpAds() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ads.size(); i++) {
            builder.append(ads.get(i).getId()).append(",");
        }
        Log.d("AdManager", builder.toString());
    }

    public void add(Ad ad) {
        ads.add(ad);
    }


    public void clear() {
        ads.clear();
    }

    /**
     * 获取启动屏广告
     *
     * @return
     */
    public List<Ad> getSplashAd() {
        HYLogUtil.i("我方广告", "查询启动屏广告");
        // getAds returns a fresh list, so removing entries here does not touch the stored ads.
        List<Ad> ads = getAds(1);

        Iterator<Ad> iterator = ads.iterator();
        while (iterator.hasNext()) {

            // 排除指定广告
            if (iterator.next().getId() == 1398) {
                // Removes through the iterator, since removing from the list inside a for-each
                // loop would throw ConcurrentModificationException.
                iterator.remove();
            }
        }

        return sort(ads);
    }

    /**
     * Two stable sorts run in turn: first by id descending, then by position ascending. Ads
     * therefore end up ordered by position, with ties broken by higher id first. For ids 5, 7, 3
     * with positions 1, 1, 0 the result is 3, 7, 5. The list is sorted in place and also returned.
     */
    public static List<Ad> sort(List<Ad> ads) {

        Collections.sort(ads, (lhs, rhs) -> rhs.getId() - lhs.getId());
        Collections.sort(ads, (lhs, rhs) -> {
            return lhs.getPosition() - rhs.getPosition();
        });

        return ads;
    }


    /**
     * 获取首页广告
     *
     * @return
     */
    public List<Ad> getMainPageAD() {
        List<Ad> ads = getAds(2);
        // Config for category 2; a status of 1 enables inserting the third-party ad, and its
        // position chooses the slot.
        ThirdPartyAdConfigBean admobConfig = ThirdPartyAdConfigUtil.getConfig(2);
        if (admobConfig.getStatus() == 1) {
            // Position 0 puts it first and 10 puts it last. Any other value picks a random index
            // from 0 to size inclusive, so with two own ads the slot is 0, 1 or 2.
            if (admobConfig.getPosition() == 0) {
                ads.add(0, ThirdPartyAdBuilder.buildMainPageAd());
            } else if (admobConfig.getPosition() == 10) {
                ads.add(ThirdPartyAdBuilder.buildMainPageAd());
            } else {
                Random rand = new Random();
                try {
                    ads.add(rand.nextInt(ads.size() + 1), ThirdPartyAdBuilder.buildMainPageAd());
                }catch (Exception e){
                    System.out.println(e);
                }
            }
        }

        // Only when there is neither an own nor a third-party ad, one placeholder pointing at the
        // default main ad image is added, so this method never returns an empty list.
        if (ads.size() == 0) {
            Ad ad = new Ad();
            ad.setUrl(buildDefaultMainAdUrl());
            ad.setContent("");
            ad.setTitle("");
            ads.add(ad);
        }
        return ads;
    }


    /**
     * 获取浮窗广告
     *
     */
    public List<Ad> getFloatWindow() {
        // Returns category 9 ads as they are, possibly empty, with no placeholder.
        List<Ad> ads = getAds(9);
        return ads;
    }



    @NonNull
    private String buildDefaultMainAdUrl() {
        // Joins the server base url of the current environment with the default image path.
        return NetEnvironment.getBaseServerUrl() + DEFAULT_MAIN_AD_PATH;
    }

    @NonNull
    private String buildDefaultIconUrl() {
        return NetEnvironment.getBaseServerUrl() + DEFAULT_MAIN_AD_PATH;
    }

    /**
     * Category 4 ads, with the same default placeholder as the main page when none exist.
     */
    public List<Ad> getCarServiceAD() {
        List<Ad> ads = getAds(4);

        if (ads.size() == 0) {
            Ad ad = new Ad();
            ad.setUrl(buildDefaultMainAdUrl());
            ad.setContent("");
            ad.setTitle("");
            ads.add(ad);
        }
        return ads;
    }

    public List<Ad> getShopAD() {
        List<Ad> ads = getAds(5);

        if (ads.size() == 0) {
            Ad ad = new Ad();
            ad.setUrl(buildDefaultMainAdUrl());
            ad.setContent("");
            ad.setTitle("");
            ads.add(ad);
        }
        return ads;
    }

    /**
     * Category 3 ads; the fallback here carries a fixed text as content and takes its url from
     * buildDefaultIconUrl.
     */
    public List<Ad> getNoticeAd() {
        List<Ad> ads = getAds(3);
        if (ads.size() == 0) {
            Ad ad = new Ad();
            ad.setUrl(buildDefaultIconUrl());
            ad.setContent("绿色出行，掌上青城");
            ad.setTitle("");
            ads.add(ad);
        }
        return ads;
    }




    /**
     * Copies matching ads into a new list, so callers may add, remove or sort the result without
     * changing the stored ads; an unknown category yields an empty list.
     */
    public List<Ad> getAds(int categoryId) {
        List<Ad> ads = new ArrayList<>();
        HYLogUtil.i("我方广告", "全部广告数量为" + this.ads.size());
        HYLogUtil.i("我方广告", JSON.toJSONString(this.ads));
        for (Ad tmp : this.ads) {
            if (tmp.getCategoryId() == categoryId) {
                ads.add(tmp);
            }
        }

        HYLogUtil.i("我方广告", "类型" + categoryId + "的广告数量为:" + ads.size());
        return ads;
    }


    /**
     * Starts from the cached ads and notifies listeners at once when a cache exists; otherwise it
     * starts from an empty list until requestAd fills it.
     */
    private AdManager(Context context) {
        this.context = context;
        ads = TXCommonCacheManager.getInstance().getAds();
        HYLogUtil.i("我方广告", "AdManager缓存广告数量:" + (ads != null ? ads.size() : 0));
        if (ads != null) {
            callAll(this);
        } else {
            ads = new ArrayList<>();
        }

    }

    /**
     * 请求广告
     */
    public void requestAd() {
        HYLogUtil.i("我方广告", "开始请求广告");
        TXBaseRequest request = new TXBaseRequest(AdModule.REQUEST_AD.getUrl());
        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                try {
                    HYLogUtil.i("我方广告", "请求广告完成");
                    // The time is set here and also in onError, so after a failed request
                    // checkAdFresh still waits the full interval before asking again.
                    lastRequestTime = System.currentTimeMillis();
                    String result = response.getResult();
                    // The parsed list replaces all categories at once; the cache is overwritten
                    // only when the server returned at least one ad.
                    ads = GSON.parseArray(result, Ad.class);
                    if (ads != null && ads.size() > 0) {
                        TXCommonCacheManager.getInstance().cacheAds(ads);
                    }
                    // Listeners are notified even when the parsed list is empty.
                    callAll(AdManager.this);
                    RunLog.wr("广告已获取.");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(TXResponse response) {
                lastRequestTime = System.currentTimeMillis();
            }
        });
        request.execute();
    }

    /**
     * 展示广告
     *
     * @param ad
     */
    public static void showAd(Ad ad) {

        // Wraps doShowAd so any exception while routing the click becomes a toast instead of
        // propagating.
        try {
            doShowAd(ad);
        } catch (Exception e) {
            ToastUtil.show("广告跳转失败:" + e.getMessage());
        }
    }

    public static void doShowAd(Ad ad) {

        String clickUrl = ad.getClickUrl();
        int showType = ad.getShowType();
        // Types 0 to 3 all need a click url, so an empty one ends here, before any jump and before
        // the click is reported.
        if (showType >= 0 && showType <= 3 &&
                TextUtils.isEmpty(clickUrl)) {
            HYLogUtil.v("广告点击Url为空，不执行跳转");
            return;
        }

        // Types 0 and 2 open the ad in WebAdActivity, from the current activity when there is one.
        // Otherwise they use the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        if (showType == 0 || showType == 2) {
            if (AppManager.getInstance().currentActivity() != null) {
                showAd(AppManager.getInstance().currentActivity(), ad);
            } else {
                Context context = AppContext.getContext();
                System.out.println("跳转" + context);
                Intent intent = new Intent(context, WebAdActivity.class);
                intent.putExtra("KEY_AD", ad);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else if (showType == 1 || showType == 3) {
            // Types 1 and 3 hand the click url to whatever app handles a VIEW intent.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(clickUrl));
            if (AppManager.getInstance().currentActivity() != null) {
                AppManager.getInstance().currentActivity().startActivity(intent);
            } else {
                AppContext.getContext().startActivity(intent);
            }
        } else if (showType == 4) {
            // Type 4 parses the extra field as a WeChat mini program config; type 5 passes extra
            // to AppUtil.autoJump and shows its failures here rather than in showAd.
            HYLogUtil.v("广告跳转小程序:" + ad.getExtra());
            WXMiniProgram.launchMiniProgram(GSON.parseObject(ad.getExtra(), WXMiniProgram
                    .WXMiniProgramConfig.class));
        } else if (showType == 5) {
            try {
                HYLogUtil.v("广告跳转App:" + ad.getExtra());
                AppUtil.autoJump(AppContext.getContext(), ad.getExtra());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("跳转失败,错误原因:" + e.getMessage());
            }
        }

        //广告点击统计的
        TXBaseRequest request = new TXBaseRequest(AdModule.clickAD.getUrl());
        // Reached for every showType that did not return early, including values outside 0 to 5,
        // so each such click is reported by ad id.
        request.addData("ad_id", ad.getId());
        request.execute();
    }

    /**
     * Starting from an activity keeps the web screen in the current task, so no new-task flag is
     * set.
     */
    private static void showAd(Activity activity, Ad ad) {
        Intent intent = new Intent(activity, WebAdActivity.class);
        intent.putExtra("KEY_AD", ad);
        activity.startActivity(intent);
    }

    /**
     * 检查广告是否需要刷新
     */
    public void checkAdFresh() {
        // Requests again when no request has finished yet or more than REQUET_DELAY, 1,800,000 ms,
        // has passed since the last one finished.
        if (lastRequestTime == 0 || System.currentTimeMillis() - lastRequestTime > REQUET_DELAY) {
            //广告已经超过半小时，重新获取广告
            requestAd();
        }
    }

    /**
     * 分享第三方应用
     *
     * @param context
     * @param ad
     */
    public void shareAD(Activity context, final Ad ad) {
        System.out.println("分享：" + "getUrl:" + ad.getUrl() + " getClickUrl: " + ad.getClickUrl() + "  getId:" + ad.getId() + "  getTitle:" + ad.getTitle() + "  getContent:" +
                ad.getContent());
        // The share dialog gets the ad's title, content, click url and image url. Only a completed
        // share reports the ad id, and the server's result message is toasted on the main thread.
        OneKeyShareUtil.showShare(context, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object>
                            hashMap) {
                        TXBaseRequest request = new TXBaseRequest(AdModule.SHARE_AD.getUrl());
                        request.addData("ad_id", ad.getId());
                        request.setMainThreadCallback(new NetworkCallback() {
                            @Override
                            public void onCallback(TXResponse response) {
                                super.onCallback(response);
                                if (response != null) {
                                    ToastUtil.show(response.getResultMsg());
                                }
                            }
                        });
                        request.execute();
                    }


                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.e("AdManager", "onError: " + i + "===" +
                                throwable.toString() + platform.toString());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                }, ad.getTitle(), ad.getContent(), ad.getClickUrl(), ad.getUrl());
    }


    /**
     * 请求公交站广告
     */
    public void requestBusAd() {
        TXBaseRequest request = new TXBaseRequest(AdModule.REQUESTBUS_AD.getUrl());
        // Sends the update time last stored by parserBusAd, or 0 when none is stored.
        request.addData("lastUpdateTime", getLastRequestTime());
        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                // Only result code 201 is parsed and notified; any other success code leaves bus
                // ads and listeners untouched.
                if (response.getResultCode() == 201) {
                    parserBusAd(response.getResult());
                    callAll(AdManager.this);
                }
            }

            @Override
            public void onError(TXResponse response) {
                super.onError(response);
                Log.e("BusAd", "onError: " + response.toString());
            }
        });
        request.execute();
    }

    /**
     * 解析请求公交站的广告的时候的内容
     *
     * @param result
     */
    private void parserBusAd(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            Integer updateTime = Integer.valueOf(object.get("updateTime").toString());
            String sdata = object.get("data").toString();
            // When the data value's text is null, the cache is cleared before the new update time
            // is stored, so the time written afterwards is kept. Otherwise the time is stored and
            // a non-empty list is cached.
            if (sdata.equals("null")) {
                TXCommonCacheManager.getInstance().clearAll();
                setLastUpdateTime(updateTime);
            } else {
                setLastUpdateTime(updateTime);
                busAd = GSON.parseArray(sdata, Ad.class);
                if (busAd != null && busAd.size() > 0) {
                    TXCommonCacheManager.getInstance().cacheBusAds(busAd);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public int getLastRequestTime() {
        // Returns the stored value as an int, or 0 when nothing is stored; a non-numeric value
        // would throw NumberFormatException.
        String value = TXCommonCacheManager.getInstance().getAsString(BUSADUPDATETIME);
        if (value != null) {
            return Integer.parseInt(value);
        } else {
            return 0;
        }
    }

    public void setLastUpdateTime(int lastRequestTime) {
        // Stored as a string under the bus ad update key and read back by getLastRequestTime.
        String value = String.valueOf(lastRequestTime);
        TXCommonCacheManager.getInstance().put(BUSADUPDATETIME, value);
    }

    /**
     * Paths appended to the server base url for placeholder ads.
     */
    static final String DEFAULT_MAIN_AD_PATH = "/zsgj/Public/defaultad/default_main_ad.png";
    static final String DEFAULT_ICON_PATH = "/zsgj/Public/defaultad/default_icon.png";


}
