/*
 * Test endpoints under the module segment Test on the zsgj base.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 测试模块
 */
public enum TestModule {

    USER_AGENT("userAgent"),

    /**
     * Same method as InitialModule.INITIAL_SESSION, but resolves to base + "/Test/initialSession"
     * instead of "/Initial/initialSession".
     */
    INITIAL_SESSION("initialSession");

    public final static String MODULE_NAME = "Test";
    String method;
    public final static String PARAM_uid = "uid";
    public final static String PARAM_device_id = "device_id";

    TestModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
