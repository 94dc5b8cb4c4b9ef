/*
 * Common endpoints built as the zsgj base + "/Common/" + method, e.g. UPLOAD_LOG gives base +
 * "/Common/uploadLog".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 公共模块
 */
public enum CommonModule {

    GETPOI("getPoi"),
    getShopImage("getShopImage"),
    UPLOAD_LOG("uploadLog");

    public final static String MODULE_NAME = "Common";
    String method;

    CommonModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

    /**
     * Returns its argument unchanged; no base URL or module segment is added.
     */
    public static String getShopImageUrl(String url) {
        return url;
    }
}
