/*
 * Process-wide holder of the shop credit count. refreshCredit fetches it from the server, stores
 * it in the credit field, passes it to registered listeners through callAll and saves it through
 * the BaseUserCacheModel cache. getCredit returns the last fetched value, which is 0 before any
 * successful fetch.
 */
package com.priritro.zsgj.module.shop.data;

import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ShopModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.core.cache.BaseUserCacheModel;

import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.my.JSON;

public class ShopCreditDataSource extends BaseUserCacheModel<Integer> {

    /**
     * Created eagerly; the private constructor leaves this as the only instance.
     */
    private static ShopCreditDataSource ourInstance = new ShopCreditDataSource();

    public static ShopCreditDataSource getInstance() {
        return ourInstance;
    }

    private ShopCreditDataSource() {
    }

    String SHOP_CREDIT_CACHE_KEY = "shop_creidt_cache_key";

    @Override
    public String getKey() {
        return "SHOP_CREDIT_CACHE_KEY";
    }

    int credit;

    public int getCredit() {
        return credit;
    }

    public void refreshCredit() {
        TXBaseRequest request = new TXBaseRequest(ShopModule.GET_CREDIT_NUM.getUrl());
        request.setMainThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = JSON.parseObject(result.getResult());
                    // A reply without an integer credit throws JSONException, which skips the
                    // notify and save below.
                    credit = obj.getInt("credit");
                    callAll(credit);

                    setDataAndSave(credit);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        request.execute();
    }
}
