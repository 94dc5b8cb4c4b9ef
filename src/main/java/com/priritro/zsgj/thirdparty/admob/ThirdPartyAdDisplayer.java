/*
 * Creates the SDK's banner, information and splash ad views, attaches them to containers the
 * caller supplies and starts loading them. Each listener event is reported through
 * ThirdPartyAdLogger as a pair of an ad category and an event code: initBusBanner uses category 7,
 * initMainBannerAd uses 2 and initSpalsh uses 1. The main banner reads its close-button setting
 * from ThirdPartyAdConfigUtil, while the bus banner takes it as an argument. checkPermission is a
 * separate helper that asks for whichever runtime permissions are not yet granted.
 */
package com.priritro.zsgj.thirdparty.admob;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.admob.admobgensdk.ad.banner.ADMobGenBannerView;
import cn.admob.admobgensdk.ad.information.ADMobGenInformation;
import cn.admob.admobgensdk.ad.information.IADMobGenInformation;
import cn.admob.admobgensdk.ad.listener.ADMobGenBannerAdListener;
import cn.admob.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.admob.admobgensdk.ad.listener.SimpleADMobGenInformationAdListener;
import cn.admob.admobgensdk.ad.splash.ADMobGenSplashView;

import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyAdDisplayer {


    /**
     * These event codes are sent as trigger_type. They are not final, so reassigning one changes
     * what every later report sends.
     */
    public static int EVENT_RECEIV = 0;
    public static int EVENT_EXPOSURE = 1;
    public static int EVENT_CLICK = 2;
    public static int EVENT_FAILED = 3;
    public static int EVENT_CLOSE = 4;


    /**
     * Any showClose value other than 1 hides the close button. The view is added to the container
     * before loadAd is called.
     */
    public static void initBusBanner(Activity act, ViewGroup container, int showClose) {

        ADMobGenBannerView view = new ADMobGenBannerView(act, 1);
        view.setShowClose(showClose == 1);
        view.setGdt2(true);

        view.setListener(new ADMobGenBannerAdListener() {
            @Override
            public void onADExposure() {
                HYLogUtil.v("广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 \t::::: ");
                ThirdPartyAdLogger.onEvent(7, EVENT_EXPOSURE);
            }

            @Override
            public void onADFailed(String msg) {
                HYLogUtil.v("广告获取失败了 ::::: " + msg);
                ThirdPartyAdLogger.onEvent(7, EVENT_FAILED);
            }

            @Override
            public void onADReceiv() {
                HYLogUtil.v("广告获取成功了 ::::: ");
                ThirdPartyAdLogger.onEvent(7, EVENT_RECEIV);
            }

            @Override
            public void onADClick() {
                HYLogUtil.v("广告被点击了 ::::: ");
                ThirdPartyAdLogger.onEvent(7, EVENT_CLICK);
            }

            @Override
            public void onAdClose() {
                HYLogUtil.v("广告被关闭了::::: ");
                ThirdPartyAdLogger.onEvent(7, EVENT_CLOSE);
            }
        });

        container.addView(view);
        view.loadAd();
    }

    private static final String TAG = "ADTEST";


    private static final String permissions[] = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
    };
    private static List<String> permissionList = new ArrayList<>();
    /**
     * Collects the permissions that are not yet granted and requests them in one call with request
     * code 1. The result arrives in the activity's onRequestPermissionsResult; if every permission
     * is already granted, no request is made.
     */
    public static void checkPermission(Activity act){
        for (String item:permissions){
            if(ContextCompat.checkSelfPermission(act,item)!= PackageManager.PERMISSION_GRANTED){
                permissionList.add(item);
            }
        }

        if(!permissionList.isEmpty()){
            ActivityCompat.requestPermissions(act,permissionList.toArray(new String[permissionList.size()]),1);
        }

    }


    //初始化主页banner广告
    public static void initMainBannerAd(Activity act, ViewGroup container, Callback onExposure) {


        ADMobGenInformation view = new ADMobGenInformation(act, 6, 0);
        // For the close button, type 2 falls back to a default bean when the config has no type-2
        // entry.
        view.setShowClose(ThirdPartyAdConfigUtil.getConfig(2).getShowClose() == 1);

        view.setListener(new SimpleADMobGenInformationAdListener() {
            @Override
            public void onADReceiv(IADMobGenInformation ad) {
                HYLogUtil.v("首页Banner广告获取成功 ::::: ");
                // The ad's view joins the container only once the ad has arrived, and render is
                // called after the view is attached.
                View v = ad.getInformationAdView();
                container.addView(v);
                ad.render();
                ThirdPartyAdLogger.onEvent(2, EVENT_RECEIV);
            }

            @Override
            public void onADExposure(IADMobGenInformation ad) {
                HYLogUtil.v("首页Banner展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 \t::::: ");
                ThirdPartyAdLogger.onEvent(2, EVENT_EXPOSURE);
                // onExposure is called without a null check and always receives null as its
                // argument.
                onExposure.onCallback(null);
            }

            @Override
            public void onADClick(IADMobGenInformation ad) {
                HYLogUtil.v("首页Banner被点击 ::::: ");
                ThirdPartyAdLogger.onEvent(2, EVENT_CLICK);
            }

            @Override
            public void onADFailed(String msg) {
                HYLogUtil.v("首页Banner数据获取失败时回调 ::::: " + msg);
                ThirdPartyAdLogger.onEvent(2, EVENT_FAILED);
            }

            @Override
            public void onADClose(IADMobGenInformation ad) {
                HYLogUtil.v("首页Banner关闭事件回调 ::::: ");
                ThirdPartyAdLogger.onEvent(2, EVENT_CLOSE);
            }
        });

        view.loadAd();
    }


    //初始化开屏广告
    public static void initSpalsh(Activity activity, ViewGroup target, Callback<String> callback) {
        ADMobGenSplashView adView = new ADMobGenSplashView(activity, -1d);
        adView.setListener(new ADMobGenSplashAdListener() {
            @Override
            public void onADExposure() {
                HYLogUtil.v("开屏广告展示曝光回调，但不一定是曝光成功了，比如一些网络问题导致上报失败 ::::: ");
                ThirdPartyAdLogger.onEvent(1, EVENT_EXPOSURE);
            }

            @Override
            public void onADReceiv() {
                HYLogUtil.v("开屏广告获取成功了 ::::: ");
                ThirdPartyAdLogger.onEvent(1, EVENT_RECEIV);
            }

            @Override
            public void onADFailed(String msg) {
                HYLogUtil.v("开屏广告获取失败了 ::::: " + msg);
                // The empty-string concatenation turns a null message into the text "null" before
                // the toast is shown.
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
                ThirdPartyAdLogger.onEvent(1, EVENT_FAILED);
                // The callback's string is the listener method's name: onADFailed, onADClick or
                // onAdClose. Exposure and receive events are only logged. On failure the callback
                // runs after logging; on click and close it runs before.
                callback.onCallback("onADFailed");
            }

            @Override
            public void onADClick() {
                HYLogUtil.v("开屏广告被点击了 ::::: ");
                callback.onCallback("onADClick");
                ThirdPartyAdLogger.onEvent(1, EVENT_CLICK);
            }

            @Override
            public void onAdClose() {
                HYLogUtil.v("开屏广告被关闭了 ::::: ");
                callback.onCallback("onAdClose");
                ThirdPartyAdLogger.onEvent(1, EVENT_CLOSE);
            }
        });

        // The splash view is attached to the target before loading starts.
        target.addView(adView);
        adView.loadAd();
    }


}
