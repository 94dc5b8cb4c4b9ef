/*
 * Date endpoint; the module segment is Date, not Calendar, so GET_DATE resolves to base +
 * "/Date/getDate".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum CalendarModule {
    GET_DATE("getDate"),
    ;
    public final static String MODULE_NAME = "Date";
    String method;

    CalendarModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }
}
