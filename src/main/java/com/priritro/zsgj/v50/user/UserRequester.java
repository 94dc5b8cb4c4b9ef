/*
 * Sends login requests for the current user.
 */
package com.priritro.zsgj.v50.user;

import com.android.volley.Request;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.plus.OpenModule;

public class UserRequester {
    public static void request(Callback<User> callback){

    }
    /**
     * Posts device_id and uid at high priority; uid comes from UserCenter.getInstance().getUser(),
     * so a cached User must already be available when this is called.
     */
    public static void login(final Callback callback){
        TXBaseRequest loginReq = new HyBaseRequest(OpenModule.login.getUrl());
        loginReq.setPriority(Request.Priority.HIGH);
        loginReq.addData("device_id", DeviceInfoUtil.getDeviceId(AppContext.getContext()));
        loginReq.addData("uid",UserCenter.getInstance().getUser().getId());
        loginReq.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
               // On success the callback receives null, not a User, and may itself be null.
               if(callback!=null){
                  callback.onCallback(null);
               }
            }

            @Override
            public void onError(TXResponse response) {
                // Errors get only NetworkCallback's default handling; the caller's callback is not
                // invoked.
                super.onError(response);

            }
        });
        loginReq.execute();
    }
}
