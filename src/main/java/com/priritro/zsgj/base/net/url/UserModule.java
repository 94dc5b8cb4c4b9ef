/*
 * User account and favourites endpoints on the zsgj base, each built as base + "/User/" + method.
 */
package com.priritro.zsgj.base.net.url;

import com.priritro.zsgj.base.core.enviroment.NetEnvironment;

/**
 * usage:
 * 用户模块
 */
public enum UserModule {

    LOGIN("login"),
    UPDATE_USER_INFO("updateUserInfo"),
    checkPassword("checkPassword"),
    UPDATE_PORTRAIT("updatePortrait"),
    RESET_PASSWORD("resetPassword"),
    REGIST("regist"),
    /**
     * The path keeps the method string's case, so LOGOUT yields base + "/User/logOut" and
     * GET_CREDIT_RANK yields base + "/User/getCreditAndRank".
     */
    LOGOUT("logOut"),

    BACKUP_ALL_FAV("backupAllFav"),
    RESTORE_ALL_FAV("restoreAllFav"),
    BACKUP_ADDRESS("backupFavAddress"),
    RESTORE_ADDRESS("restoreFavAddress"),
    UNBIND_REAL_TAG("unbindRealTag"),
    SIGN_IN("signIn"),
    GET_USER_INFO("getUserInfo"),

    changePhone("changePhone"),
    CONFIRM_LOGIN("confirmLogin"),
    SHARE_APP("shareApp"),
    GET_CREDIT_RANK("getCreditAndRank");

    public final static String MODULE_NAME = "User";
    String method;

    UserModule(String method) {
        this.method = method;
    }

    public String getUrl() {
        return NetEnvironment.getBaseZsgjUrl() + "/" + MODULE_NAME + "/" + method;
    }

}
