/*
 * UserBus endpoint: ADD_STATION_REMIND resolves to the zsgj base + "/UserBus/addStationRemind";
 * ErrorModule builds under the same segment.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 公交模块
 */
public enum  UserBusModule {

    ADD_STATION_REMIND("addStationRemind");

    public final static String MODULE_NAME = "UserBus";
    String method;

    UserBusModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
