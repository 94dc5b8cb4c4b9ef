/*
 * Holds the current user's UserBean in a cache keyed by getKey and reloads it from the user-info
 * endpoint: refresh sends the request, and its main-thread success callback parses the JSON
 * result, hands it to callAll and then stores it with setDataAndSave.
 */
package com.priritro.zsgj.core.model.temp;

import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.UserBean;
import com.priritro.zsgj.core.cache.BaseUserCacheModel;

import support.json.my.JSON;

public class UserModel extends BaseUserCacheModel<UserBean> {

    @Override
    public String getKey() {
        return "KEY_USER_MODEL";
    }

    @Override
    public void onLostData() {
        super.onLostData();
        // Replaces lost data with an empty UserBean rather than leaving the held value unset.
        t = new UserBean();
    }

    public void refresh(){
        final TXBaseRequest req = new TXBaseRequest(UserModule.GET_USER_INFO.getUrl());
        req.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                try {
                    UserBean bean = JSON.parseObject(response.getResult(), UserBean.class);
                    UserModel.this.callAll(bean);
                    UserModel.this.setDataAndSave(bean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        req.execute();
    }
}
