/*
 * Bus endpoint names; getUrl appends "/Bus/" and the method to the zsgj base URL, so GET_REAL_NEW
 * gives base + "/Bus/getRealNew". Each constant maps to exactly one path segment.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 公交模块
 */
public enum BusModule {

    GET_REAL("getReal"),
    GET_REAL_NEW("getRealNew"),
    GET_REAL_SUPER("getRealSuper"),
    GET_MULTI_REAL("getMultiReal"),
    GET_NEARBY_DETAIL("getNearbyDetail"),
    GET_GPS("getGps");

    public final static String MODULE_NAME = "Bus";
    String method;

    BusModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
