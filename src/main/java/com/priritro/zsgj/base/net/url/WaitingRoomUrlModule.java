/*
 * Builds endpoint URLs for the waiting-room calls: each constant holds a method segment, and
 * getUrl joins the environment's base URL, the fixed module segment and that method segment with
 * slashes.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum WaitingRoomUrlModule {
    GETWAITINGROOM("getWaitingRoom"),
    GETROOMSTATION("getWaitingRoomStation"),
    GETROOMSTATIONV1("getWaitingRoomStationV1"),
    WAITINGROOMCLICK("waitingRoomClick");

    private static String MODULE_NAME = "WaitingRoom";
    String method;

    WaitingRoomUrlModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }
}
