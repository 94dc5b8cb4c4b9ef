/*
 * Analysis endpoints on the zsgj base URL from NetEnvironment; getUrl builds base + "/Analysis/" +
 * method, so BUG_REPORT becomes base + "/Analysis/bugReport".
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 统计分析模块
 */
public enum AnalysisModule  {

    SEND_DEVICE_INFO("deviceInfo"),

    BUG_REPORT("bugReport");

    public final static String MODULE_NAME = "Analysis";
    String method;

    AnalysisModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
