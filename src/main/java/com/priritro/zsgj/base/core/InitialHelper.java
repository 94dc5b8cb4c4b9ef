/*
 * Runs the startup work in two stages. initialService calls initialTXService and then
 * initialThirdPartyService inside one try, and shows a toast if either throws. initialTXService
 * starts syncs and requests for user, main page, bus code, share content, ads, PICC config, bus
 * lines and waiting rooms. Only the user sync chains a follow-up, which is a notice update check.
 * initialThirdPartyService tags crash reports with the user id, then starts push, MTA, Baidu map
 * and location, offline maps and device logging.
 */
package com.priritro.zsgj.base.core;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.core.model.temp.BusLineUpdateModel;
import com.priritro.zsgj.module.Conven.model.WaitingRoomModel;
import com.priritro.zsgj.module.Conven.model.WaitingStationModel;
import com.priritro.zsgj.module.picc.PiccConfigUtil;
import com.priritro.zsgj.request.LogRequest;
import com.priritro.zsgj.service.AdManager;
import com.priritro.zsgj.service.NoticeService;
import com.priritro.zsgj.thirdparty.admob.ThirdPartyAdConfigUtil;
import com.priritro.zsgj.thirdparty.baidu.baidumap.BaiduMapOfflineManager;
import com.priritro.zsgj.thirdparty.baidu.baidumap.LocationService;
import com.priritro.zsgj.thirdparty.mob.MobPushUtil;
import com.priritro.zsgj.v50.bus.BusCodeDataSource;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.priritro.zsgj.v50.main.MainPageDataSource;
import com.priritro.zsgj.v50.user.UserCenter;
import com.priritro.zsgj.v50.user.UserDataSource;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;

import k.daniel.android.util.ToastUtil;

public class InitialHelper {
    /**
     * 初始化相关数据，用以启动流程
     */
    public static void initialService(Context context) {
        try {
            // Order matters: if initialTXService throws, initialThirdPartyService never runs, and
            // the toast is the only sign of it.
            initialTXService(context);
            initialThirdPartyService(context);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("初始化服务异常.");
        }

    }

    /**
     * 自有服务的各种请求
     *
     * @param context
     */
    public static void initialTXService(Context context) {
        //更新用户数据
        UserDataSource.getInstance().sync(result -> NoticeService.getInstance().checkNoticeUpdate(context));
        //同步首页数据
        MainPageDataSource.getInstance().sync(null);
        //同步扫码本地记录
        BusCodeDataSource.getInstance().sync(null);
        //初始化分享内容
        TXCommonCacheManager.getInstance().cacheShareContent();
        //请求广告相关
        AdManager.getInstance(context).requestAd();
        ThirdPartyAdConfigUtil.syncConfig();
        //同步PICC配置
        PiccConfigUtil.syncConfig();
        //请求公交相关
        AdManager.getInstance(context).requestBusAd();
        //加载公交线路信息
        new BusLineUpdateModel().checkLineDBVersion();

        //检查候车室更新
        new WaitingRoomModel().checkIsUpdate();
        new WaitingStationModel().checkIsUpdate();

    }

    /**
     * 第三方SDK等其他服务
     *
     * @param context
     */
    public static void initialThirdPartyService(Context context) {
        UserCenter center = UserCenter.getInstance();
        // The crash-report user id is set only when a user is already cached. The empty-string
        // prefix turns the id into a String.
        if (center.getUser() != null) {
            CrashReport.setUserId("" + center.getUser().getId());  //在用户获取的时候设置用户id
        }

        //初始化推送
        MobPushUtil.init();

        //腾讯统计的MTA初始化
        initMTAService(false);

        //尝试离线下载地图,设置百度地图SDK key值
        try {
            //百度地图初始化
            SDKInitializer.initialize(context);
        } catch (Exception e) {
            // A map init failure is logged, and location setup below still runs.
            HYLogUtil.e("百度地图及定位初始化异常" + e);
        }
        //百度定位初始化
        LocationService.initial(context);
        // A failure in the offline map step is logged so the device log request after it still
        // runs.
        try {
            //百度离线地图初始化
            new BaiduMapOfflineManager(context).tryToGetMapFile();
        } catch (Exception e) {
            HYLogUtil.e("离线地图初始化失败");
            HYLogUtil.e(e);
        }
        //记录用户设备信息
        LogRequest.logDevice();
    }

    /**
     * 腾讯客户行为统计SDK
     *
     * @param isTest true为测试模式 false为正常模式
     */
    private static void initMTAService(boolean isTest) {

        // The only call here passes false, so the else branch is the one that runs: debug and
        // crash capture are off, and reports are sent at each app launch.
        if (isTest) {

            StatConfig.setDebugEnable(true);
            StatConfig.setMTAPreferencesFileName("test");
            //上报策略
            StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
        }
        //正常运行模式
        else {
            //关闭调试模式
            StatConfig.setDebugEnable(false);
            //关闭crash上报功能
            StatConfig.setAutoExceptionCaught(false);
            //设置上报策略 每次应用启动后上报
            StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
        }

    }


}
