/*
 * Opens a WeChat mini program from the app. The overloads all funnel into the three-argument form,
 * which checks that WeChat is installed and sends the user to the app store if not. Otherwise it
 * sends a WXLaunchMiniProgram request with the target id, an optional page path and the program
 * type.
 */
package com.priritro.zsgj.thirdparty.wechat;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.core.helper.AppUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import k.daniel.android.util.ToastUtil;

/**
 * 跳转微信小程序
 *
 */

public class WXMiniProgram {
    public static void launchMiniProgram (WXMiniProgramConfig config){
        launchMiniProgram(config.id, config.path, config.type);
    }
    /**
     * 跳转微信小程序
     * @param id
     * @param path
     */
    public static void launchMiniProgram(String id , String path){
        // Passes 0 as the default program type.
        launchMiniProgram(id, path, 0);
    };

    public static void launchMiniProgram (String id, String path, int miniprogramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(AppContext.getContext(), "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            AppUtil.toAppStore(AppContext.getContext(), "com.tencent.mm");
            return;
        }

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(AppContext.getContext() , "YOUR_WX_APP_ID"); //自己的appid
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 小程序原始id
        // Only a non-empty path is copied, and path must not be null because length() is called on
        // it.
        if (path.length() > 0) {
            req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版

        iwxapi.sendReq(req);
    }

    /**
     * Bundles the three-argument overload's arguments; path defaults to empty and type to 0,
     * matching the two-argument call.
     */
    public class WXMiniProgramConfig {
        String id;
        String path = "";
        int type = 0;
    }
}
