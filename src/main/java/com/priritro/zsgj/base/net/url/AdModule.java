/*
 * Ad endpoint names; getUrl joins the zsgj base, the module name Ad and the method, e.g. SHARE_AD
 * gives base + "/Ad/shareAD".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 广告模块
 */
public enum AdModule {

    REQUEST_AD("requestAD"),

    SHARE_AD("shareAD"),

    clickAD("clickAD"),
    REQUESTBUS_AD("requestBusAD");

    public final static String MODULE_NAME = "Ad";
    String method;

    AdModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
