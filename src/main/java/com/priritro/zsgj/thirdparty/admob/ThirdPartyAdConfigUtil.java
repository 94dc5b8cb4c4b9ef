/*
 * Holds per-type third-party ad settings in a static list, filled from one cache key and refreshed
 * from the server. syncConfig loads the cached JSON array first, then requests the config; on
 * success the list is replaced and the raw reply is written back to the cache. getConfig searches
 * the list by type and never returns null.
 */
package com.priritro.zsgj.thirdparty.admob;

import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.core.cache.TXCacheManager;

import java.util.ArrayList;
import java.util.List;

import support.json.my.JSON;

public class ThirdPartyAdConfigUtil {

    private static List<ThirdPartyAdConfigBean> configArr = new ArrayList<>();

    public static void syncConfig() {

        configArr = readCache();

        TXBaseRequest request = new HyBaseRequest(ThirdPartyAdModule.getThirdAdConfig.getUrl());

        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                // The reply is parsed before it is cached, so a reply that throws while parsing is
                // not written to the cache.
                configArr = parseConfig(response.getResult());
                writeCache(response.getResult());
            }

            @Override
            public void onError(TXResponse response) {
                super.onError(response);
            }
        });

        request.execute();

    }


    public static ThirdPartyAdConfigBean getConfig(int type) {

        // An empty list, whether from a missing cache or an empty server array, triggers another
        // cache read.
        if (configArr.isEmpty()) {
            configArr = readCache();
        }

        for (ThirdPartyAdConfigBean item : configArr) {
            if (item.getType() == type) {
                return item;
            }
        }

        // No match: for example, getConfig(2) with no type-2 entry returns a new bean with type 2
        // and every other field at its default.
        ThirdPartyAdConfigBean item = new ThirdPartyAdConfigBean();
        item.setType(type);

        return item;
    }


    private static <result> void writeCache(String result) {

        TXCacheManager.getInstance().getaCache().put("ThirdPartyAdConfig", result);

    }


    private static List<ThirdPartyAdConfigBean> readCache() {

        String str = TXCacheManager.getInstance().getaCache().getAsString("ThirdPartyAdConfig");

        if (str == null || str.length() <= 0)
            return new ArrayList<>();

        return parseConfig(str);
    }


    private static List<ThirdPartyAdConfigBean> parseConfig(String result) {

        List<ThirdPartyAdConfigBean> obj = JSON.parseArray(result, ThirdPartyAdConfigBean.class);

        if (obj == null) {
            return new ArrayList<>();
        } else {
            return obj;
        }
    }


}
