/*
 * Error-report endpoint filed under the UserBus module: REPORT_ERROR resolves to base +
 * "/UserBus/reportBusError", the same segment UserBusModule uses.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum  ErrorModule {
    REPORT_ERROR("reportBusError");

    public final static String MODULE_NAME = "UserBus";
    private String error;

    ErrorModule(String error) {
        this.error = error;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + error;
    }
}
