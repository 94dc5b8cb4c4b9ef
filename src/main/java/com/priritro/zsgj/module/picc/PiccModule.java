/*
 * PICC server endpoints; piccConfig maps to the admin base URL followed by "/picc/piccConfig".
 */
package com.priritro.zsgj.module.picc;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum PiccModule {
    piccConfig("piccConfig"),

    piccPhoneLog("piccPhoneLog");

    public static final String MODULE_NAME = "picc";

    String method;

    PiccModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsqcAdminUrl() + "/" + MODULE_NAME + "/" + this.method;
    }
}
