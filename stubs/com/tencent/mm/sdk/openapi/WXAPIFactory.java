// Stand-in for the old WeChat pay API (not served): WeChat is never installed here, so nothing is paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Fixed false, whereas the WeChat SDK checks the device for the WeChat app.
                return false;
            }

            /** Without WeChat no request reaches it: unpaid. */
            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
