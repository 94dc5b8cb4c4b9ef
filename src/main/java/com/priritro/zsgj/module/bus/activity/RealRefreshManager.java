/*
 * Keeps the real-time refresh settings in the SPCache store "RealRefreshManager": auto-refresh
 * on/off, default true, and an interval type, default 1. createCountDownTimer maps the type to a
 * tick interval and returns an unstarted 30-minute CountDownTimer that runs the given action on
 * every tick except the first.
 */
package com.priritro.zsgj.module.bus.activity;

import android.os.CountDownTimer;

import com.priritro.zsgj.base.cache.SPCache;
import com.priritro.zsgj.v50.log.HYLogUtil;

import support.executor.functions.Action0;

public class RealRefreshManager {

    public static final String CACHE_NAME = "RealRefreshManager";

    /**
     * 是否自动刷新实时数据
     */
    public boolean getAutoRefresh() {
        return SPCache.get(CACHE_NAME).getAsBoolean("AutoRefresh", true);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        SPCache.get(CACHE_NAME).put("AutoRefresh", autoRefresh);
    }

    public void cacheRefreshTimeType(int refreshTimeType) {
        SPCache.get(CACHE_NAME).put("RefreshTime", refreshTimeType);
    }

    public int getRefreshTimeType() {
        return SPCache.get(CACHE_NAME).getAsInt("RefreshTime", 1);
    }

    public CountDownTimer createCountDownTimer(final Action0 action0) {
        // Types 1, 2 and 3 give 10, 15 and 30 seconds; any other stored value leaves the interval
        // at 0.
        int millisInFuture = 0;
        switch (getRefreshTimeType()) {
            case 1:
                millisInFuture = 10000;
                break;
            case 2:
                millisInFuture = 15000;
                break;
            case 3:
                millisInFuture = 30000;
                break;
        }
        HYLogUtil.v("创建定时刷新实时数据:" + millisInFuture);
        // The total time is 30 * 60 * 1000 = 1800000 ms. With type 2 that gives ticks every 15000
        // ms, up to 120 of them, before onFinish.
        return new CountDownTimer(30 * 60 * 1000, millisInFuture) {
            boolean isFirst = true;

            @Override
            public void onTick(long l) {
                try {
                    // CountDownTimer calls onTick right after start, so that first call is skipped
                    // and the action only runs once the first interval has passed.
                    if (isFirst == true) {
                        isFirst = false;
                        return;
                    } else {
                        HYLogUtil.v("定时刷新实时数据");
                        action0.call();
                    }
                } catch (Exception e) {
                    // Exceptions from the action are caught and printed, so later ticks keep
                    // firing.
                    e.printStackTrace();

                }

            }

            @Override
            public void onFinish() {
            }
        };
    }


}
