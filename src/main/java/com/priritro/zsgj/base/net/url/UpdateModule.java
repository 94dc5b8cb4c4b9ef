/*
 * Update endpoints, each resolved as the zsgj base + "/Update/" + method; for example
 * CHECK_APP_VERSION gives base + "/Update/checkAppVersion" and PICC gives base + "/Update/picc".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 更新模块
 */
public enum UpdateModule {

    CHECK_APP_VERSION("checkAppVersion"),
    CHECK_DATA_VERSION("checkDataVersion"),
    GET_LINE_DETAIL("getLineDetail"),
    CHINA_MOBILE("chinaMobile"),
    PICC("picc"),
    SHOP("shop"),
    GET_SHARE_CONTENT("getShareContent");

    public final static String MODULE_NAME = "Update";
    String method;

    UpdateModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
