/*
 * Bike endpoints resolved against the zsgj base; QUERY_NEARBY yields base + "/Bike/queryNearby".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum BikeModule {
    QUERY_BY_NAME("queryByName"),
    /**
     * The trailing comma before the semicolon is legal enum syntax.
     */
    QUERY_NEARBY("queryNearby"),;
    public final static String MODULE_NAME = "Bike";
    String method;

    BikeModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }
}
