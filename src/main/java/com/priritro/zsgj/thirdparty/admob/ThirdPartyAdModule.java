/*
 * Names the server endpoints of the third_party_ad module; getUrl joins them to the admin base
 * URL, for example base + "/third_party_ad/getThirdAdConfig".
 */
package com.priritro.zsgj.thirdparty.admob;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

public enum ThirdPartyAdModule {


    getThirdAdConfig("getThirdAdConfig"),
    thirdPartyAdLog("thirdPartyAdLog"),

    ;


    public static final String MODULE_NAME = "third_party_ad";
    String method;

    ThirdPartyAdModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        String url = NetEnvironment.getBaseZsqcAdminUrl() + "/" + MODULE_NAME + "/" + method;
        return url;
    }

}
