/*
 * Initial endpoints on the zsgj base: GENERATE_USER_ID resolves to base +
 * "/Initial/generateUserId".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 初始化模块
 */
public enum InitialModule {

    GENERATE_USER_ID("generateUserId"),

    INITIAL_SESSION("initialSession");

    public final static String MODULE_NAME = "Initial";
    String method;
    /**
     * Parameter key strings exposed to callers; getUrl uses none of them.
     */
    public final static String PARAM_uid = "uid";
    public final static String PARAM_device_id = "device_id";
    public final static String PARAM_DEVICE_TYPE = "device_type";
    public final static String PARAM_APP_VERSION= "app_version";

    InitialModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
