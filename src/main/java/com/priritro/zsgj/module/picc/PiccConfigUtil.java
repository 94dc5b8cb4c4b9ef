/*
 * Keeps the PICC config in a static field backed by the cache entry "PiccConfig" and refreshed
 * from the server. syncConfig loads the cache and then sends a request; on success both the field
 * and the cache are replaced with the response. getConfig reads the cache lazily and never returns
 * null, because readCache and parseConfig fall back to an empty bean.
 */
package com.priritro.zsgj.module.picc;

import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.volley.HyBaseRequest;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.core.cache.TXCacheManager;

import support.json.my.JSON;

public class PiccConfigUtil {

    private static PiccConfigBean config;

    public static void syncConfig() {
        // Loaded before the request, so getConfig during the request sees the last saved values.
        config = PiccConfigUtil.readCache();

        TXBaseRequest request = new HyBaseRequest(PiccModule.piccConfig.getUrl());
        request.setWorkThreadCallback(new NetworkCallback() {
            @Override
            public void onSuccess(TXResponse response) {
                // Only a successful response updates anything; on error the cached values stay.
                // The raw response string is stored, not a re-serialized bean.
                config = parseConfig(response.getResult());
                writeCache(response.getResult());
            }

            @Override
            public void onError(TXResponse response) {

                super.onError(response);
            }
        });

        request.execute();
    }

    public static PiccConfigBean getConfig() {
        if (config == null)
            config = readCache();

        return config;
    }

    private static <result> void writeCache(String config) {
        TXCacheManager.getInstance().getaCache().put("PiccConfig", config);
    }

    /**
     * A missing or empty cache entry gives a default bean instead of null.
     */
    private static PiccConfigBean readCache() {
        String config = (String) TXCacheManager.getInstance().getaCache().getAsString("PiccConfig");
        if (config != null && config.length() > 0)
            return parseConfig(config);
        else return new PiccConfigBean();
    }

    /**
     * A null parse result is replaced with a default bean so callers never need a null check.
     */
    private static PiccConfigBean parseConfig(String jsonStr) {
        PiccConfigBean bean = JSON.parseObject(jsonStr, PiccConfigBean.class);

        if (bean == null) return new PiccConfigBean();
        else return bean;
    }
}
