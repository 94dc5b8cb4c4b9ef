/*
 * Toilet lookup shares the Bike module segment: QUERY_NEARBY_TOILET resolves to the zsgj base +
 * "/Bike/queryNearbyToilet".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum ToiletModule {
    QUERY_NEARBY_TOILET("queryNearbyToilet");

    public final static String MODULE_NAME = "Bike";
    String method;

    ToiletModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }
}
