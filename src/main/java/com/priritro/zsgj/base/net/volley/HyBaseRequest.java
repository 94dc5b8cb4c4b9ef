/*
 * Flattens the inherited datas map into params on every call and lets the base request form-encode
 * them.
 */
package com.priritro.zsgj.base.net.volley;

import com.android.volley.AuthFailureError;

import java.util.Map;

/**
 * Request to the admin (app) backend. Its data go as form fields (key=value&...) instead of the
 * {"data":...} JSON body of TXBaseRequest; without data the request is a GET. The answer is parsed
 * into a TXResponse as in TXBaseRequest.
 */
public class HyBaseRequest extends TXBaseRequest {

    public HyBaseRequest(String url) {
        super(url);
    }

    @Override
    public byte[] getPostBody() throws AuthFailureError {
        // The base Request body: the form encoding of getParams, or null when there are none.
        return getPostBody(true);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // params is cleared first, so repeated calls keep no stale keys. Null values are dropped
        // and the rest pass through String.valueOf; for example, {page=1, city=null} gives page=1.
        params.clear();
        for (Map.Entry<String, Object> data : datas.entrySet()) {
            if (data.getValue() != null) {
                params.put(data.getKey(), String.valueOf(data.getValue()));
            }
        }
        return params;
    }
}
