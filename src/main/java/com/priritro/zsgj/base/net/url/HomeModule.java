/*
 * Home endpoints on the zsqc admin base; each method already holds two path segments, so
 * GET_HOME_PAGE gives base + "/home_page/home_page" with no module name added.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 首页模块
 */
public enum HomeModule {

    GET_HOME_PAGE("home_page/home_page"),
    PAY_GET_CODE("pay/get_code"),
    GET_NEARBYSTATION("bus_line/getNearbyStation");

    String method;

    HomeModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsqcAdminUrl() + "/" + method;
    }

}
