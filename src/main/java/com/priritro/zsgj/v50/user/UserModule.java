/*
 * Builds user-module URLs: base admin URL, then "/user/", then the method, so get gives base +
 * "/user/get".
 */
package com.priritro.zsgj.v50.user;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum UserModule {
    get("get");


    String method;

    UserModule(String method) {
        this.method = method;
    }

    public static final String MODULE_NAME = "user";

    public String getUrl() {
        return NetEnvironment.getBaseZsqcAdminUrl() + "/" + MODULE_NAME+"/"+method;
    }
}
