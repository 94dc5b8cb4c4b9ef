/*
 * Caches the user's credit data under a fixed key and refreshes it from the server. When the cache
 * reports lost data, refreshData requests the credit rank. A parsed result is passed to callAll
 * and then stored with setDataAndSave.
 */
package com.priritro.zsgj.core.model.temp;

import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.UserModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.common.bean.Credit;
import com.priritro.zsgj.core.cache.BaseUserCacheModel;

import support.json.my.JSON;

/**
 * 信用模型缓存
 */
public class CreditModelModel extends BaseUserCacheModel<Credit> {

    @Override
    public void onLostData() {
        super.onLostData();
        // super runs first, so the base handling of the loss happens before the new request
        // starts.
        refreshData();
    }

    /**
     * 刷新信用模型缓存
     */
    public void refreshData() {
        TXBaseRequest request = new TXBaseRequest(UserModule.GET_CREDIT_RANK.getUrl());
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                super.onSuccess(response);
                Credit credit = JSON.parseObject(response.getResult(), Credit.class);
                // A null parse result leaves the cached value as it was and calls nothing.
                if (credit != null) {
                    callAll(credit);
                    setDataAndSave(credit);
                }
            }
        });
        request.execute();
    }

    @Override
    public String getKey() {
        return "KEY_CACHE_CREDIT_MODEL";
    }

    @Override
    public int getSaveTime() {
        // 60 * 60 * 24 is 86,400, one day if the base class counts seconds.
        return 60 * 60 * 24;
    }
}
