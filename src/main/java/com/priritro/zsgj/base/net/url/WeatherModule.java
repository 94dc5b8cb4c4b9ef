/*
 * Builds the weather endpoint URL by joining the environment's base URL, the public module segment
 * and the only constant's method segment, separated by slashes.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum WeatherModule {
    GET_WEATHER("getWeather");

    public static final String MODULE_NAME = "Weather";
    String method;

    WeatherModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }
}
