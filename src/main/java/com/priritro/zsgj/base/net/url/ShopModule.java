/*
 * Shop endpoints on the zsgj base, built as base + "/Shop/" + method, e.g. DO_TURNTABLE gives base
 * + "/Shop/doTurnTable".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 商城模块
 */
public enum ShopModule {

    GET_CREDIT_DETAIL("getCreditDetail"),
    /**
     * Shares its method name with UpdateModule.CHECK_DATA_VERSION, but the module segment differs,
     * so the URLs are "/Shop/checkDataVersion" and "/Update/checkDataVersion".
     */
    CHECK_DATA_VERSION("checkDataVersion"),
    GET_TURNTABLE("getTurnTable"),
    GET_QUERY_DATA("getQueryData"),
    DO_TURNTABLE("doTurnTable"),
    doExchange("doExchange"),
    doLottery("doLottery"),
    GET_CREDIT_NUM("getCreditNum"),
    delMyLottery("delMyLottery"),
    putBrowseLog("putBrowseLog"),
    GET_MYLOTTERY_LIST("getMyLotteryList"),
    getLotteryRemainCount("getLotteryRemainCount"),
    GET_EXCHANGE_LIST("getExchangeList");

    public final static String MODULE_NAME = "Shop";
    String method;

    ShopModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
