/*
 * Contact endpoints; getUrl yields the zsgj base + "/Contact/" + method, e.g. GET_NOTICE becomes
 * base + "/Contact/getNotice".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 联系模块
 */
public enum ContactModule {

    FEEDBACK("feedback"),
    GET_UNREAD_FEEDBACK("getUnreadFeedback"),
    SET_READ_FEEDBACK("setReadFeedback"),
    GET_NOTICE("getNotice");

    public final static String MODULE_NAME = "Contact";
    String method;
    /**
     * Key string "device_id" exposed to callers; getUrl does not use it.
     */
    public final static String PARAM_device_id = "device_id";

    ContactModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
