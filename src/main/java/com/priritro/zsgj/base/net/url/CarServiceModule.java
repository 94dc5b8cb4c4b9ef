/*
 * Single CarService endpoint: GET_NEARBY_POI resolves to the zsgj base +
 * "/CarService/getNearbyPOI", keeping the method's case.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum CarServiceModule {
    GET_NEARBY_POI("getNearbyPOI");

    public final static String MODULE_NAME = "CarService";
    String method;

    CarServiceModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }
}
