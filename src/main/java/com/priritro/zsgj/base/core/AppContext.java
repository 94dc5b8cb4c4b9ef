/*
 * Starts the app's logging and third-party SDKs when the process starts. onCreate starts Baidu
 * statistics and the log utility before it calls super.onCreate(). onMainApplicationCreate, an
 * override of a base-class hook, installs a crash handler. It then sets up ads, WeChat, Fresco,
 * Bugly, Baidu map and statistics, file and network environments, the push notification channel,
 * WebView debugging, the X5 core and MobSDK. attachBaseContext installs MultiDex, and a failure
 * there is logged rather than thrown. The static wxApi is shared process-wide and stays null until
 * onMainApplicationCreate has run.
 */
package com.priritro.zsgj.base.core;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.webkit.WebView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.priritro.zsgj.BuildConfig;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.base.BaseAppContext;
import com.priritro.zsgj.base.core.enviroment.FileEnvironment;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.other.MainActivity;
import com.priritro.zsgj.service.PushMessageProcessor;
import com.priritro.zsgj.thirdparty.admob.AdMobInit;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;

import k.daniel.android.util.ToastUtil;

/**
 * 功能描述:主程序
 */
public class AppContext extends BaseAppContext {


    public static ArrayList<String> curActivitys = new ArrayList<>();
    /**
     * Assigned only in onMainApplicationCreate, so any code that reads it earlier gets null.
     */
    public static IWXAPI wxApi;   //微信需要的

    @Override
    public void onCreate() {
        //百度统计
        StatService.setDebugOn(true);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");//your app's key in mtj web
        StatService.setStartType(true);
        StatService.start(this);

        StatService.setDebugOn(true);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");//your app's key in mtj web
        StatService.setStartType(true);
        StatService.start(this);
        //初始化日志控制
        try {
            // Wrapped so that a failure in log setup cannot stop startup, including the
            // super.onCreate() call below.
            HYLogUtil.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化基类
        super.onCreate();
    }


    @Override
    protected void onMainApplicationCreate() {
        // The old handler is kept so the new one can pass crashes to it, but only crashes on the
        // main thread are passed on. An uncaught exception on any other thread is only printed and
        // does not reach the old handler.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                e.printStackTrace();
                if (t == Looper.getMainLooper().getThread() && previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
        HYLogUtil.v("应用启动初始化");
        ViewTarget.setTagId(R.id.glide_tag);//设置Glide 的tag所用的id

        //初始化广告服务
        AdMobInit.init(getApplicationContext());

        //设置空的VmPolicy(先build再detect,不生效)
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        //微信分享api
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");

        //Facebook 图片处理
        Fresco.initialize(this);

        //Bugly调试状态判定
        try {
            // Either the cached test-environment flag or a debug build makes this true. It drives
            // both Bugly's development-device flag and the Baidu statistics debug output below.
            boolean isTestEnvironment = TXCommonCacheManager.getInstance().isTestEnv(this) || BuildConfig.DEBUG;
            Bugly.setIsDevelopmentDevice(getApplicationContext(), isTestEnvironment);//true 为开发设备

            // This try is nested so that a map SDK failure is only logged and the statistics setup
            // below still runs. Here context is a field inherited from the base class.
            try {
                //百度地图初始化
                SDKInitializer.initialize(context);
            } catch (Exception e) {
                Log.d("InitialHelper: ", "百度初始化异常" + e);
            }

            //百度统计SDK初始化
            StatService.start(this);
            String testDeviceId = StatService.getTestDeviceId(this);
            //Debug模式
            StatService.setDebugOn(isTestEnvironment);
            HYLogUtil.v("百度移动统计测试ID为:" + testDeviceId);
            HYLogUtil.v("百度移动统计版本为:" + StatService.getSdkVersion());
            //检查KEY信息，如果为空则手动设置
            String appKey = StatService.getAppKey(this);
            // A null or empty key from the SDK makes the code set the key itself. The outer catch
            // means any exception in this block skips only the rest of the block, not the rest of
            // startup.
            if (appKey == null || appKey.equals("")) {
                HYLogUtil.v("百度移动统计Key加载失败,手动设置key");
                StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
            }
            HYLogUtil.v("百度移动统计Key为:" + StatService.getAppKey(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //检查更新Bugly的参数配置
        Beta.canShowUpgradeActs.add(MainActivity.class);
        // Both upgrade settings are written before the Bugly.init call below, so they are already
        // in place when Bugly starts.
        Beta.initDelay = 100;

        //Bugly版本更新组件
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //初始设置文件目录
        FileEnvironment.initialEnvironment(context);
        //初始化网络设置
        NetEnvironment.initialEnvironment(context);
        //创建推送通知渠道
        PushMessageProcessor.createNotificationChannel();

        //加载debug模式WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging follows the build type. The version check is needed because
            // this method only exists from API 19 (KitKat).
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        }

        //X5内核初始化
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            // Both callbacks only log; nothing else in startup waits for the X5 core to load.
            @Override
            public void onViewInitFinished(boolean isLoaded) {
                //x5內核初始化完成的回調，为true表示x5内核加载成功，否则表示x5内核加载失败
                if (isLoaded) {
                    HYLogUtil.v("X5内核加载成功");
                } else {
                    HYLogUtil.w("X5内核加载失败");
                }
            }

            @Override
            public void onCoreInitFinished() {
                HYLogUtil.v("X5内核-onViewInitFinished");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        //分享SDK
        MobSDK.init(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        // super runs first so the base context is attached before MultiDex.install uses it. A
        // failure shows a toast and is logged instead of crashing.
        super.attachBaseContext(base);
        //MultiDex初始化
        try {
            MultiDex.install(base);
        } catch (Exception e) {
            ToastUtil.show("tinker 安装异常!!");
            HYLogUtil.e("tinker 安装异常!!");
            HYLogUtil.e(e);
        }
    }
}
