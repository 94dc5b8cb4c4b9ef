/*
 * Log endpoint on the zsqc admin base rather than the zsgj base: logDevice resolves to base +
 * "/log/log_device".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum  LogModule {
    logDevice("log_device");

    public final static String MODULE_NAME = "log";
    String method;

    LogModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsqcAdminUrl() + "/" + MODULE_NAME + "/" + method;
    }
}
