/*
 * Holds the single app-wide Volley queue, backed by an OkHttp stack, plus session state shared by
 * every request: the cookie captured from responses and an optional verify key. add stamps each
 * TXBaseRequest with Cookie, version and from headers, adds a verify header once a key is set,
 * turns off caching and queues the request. The instance is created when the class loads, so the
 * app context must be available by then.
 */
package com.priritro.zsgj.base.net.volley;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.volley.httpstack.OkHttp3Stack;
import com.priritro.zsgj.core.helper.VerifyUtil;

import k.daniel.android.util.component.AppInfoUtil;
import k.daniel.android.util.log.RunLog;

import okhttp3.OkHttpClient;

public class TXVolley {
    public static final String COOKIE = "Cookie";
    public static final String VERIFY = "verify";
    public static final String SET_COOKIE = "Set-Cookie";
    public static final String CONTENT_ENCODING = "Content-Encoding";
    public static final String ACCEPT_ENCODING = "Accept-Encoding: gzip";

    /**
     * Starts empty, so requests sent before any Set-Cookie carry an empty Cookie header;
     * TXBaseRequest.parseNetworkResponse replaces it.
     */
    String cookie = "";
    private String verifyKey;

    RequestQueue requestQueue;

    private static TXVolley ourInstance = new TXVolley();

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        RunLog.i("Volley", "Cookie Setted");
        this.cookie = cookie;
    }

    public static TXVolley getInstance() {
        return ourInstance;
    }

    private TXVolley() {
        requestQueue = Volley.newRequestQueue(AppContext.getContext(), new OkHttp3Stack(new OkHttpClient()));
    }

    public void add(Request request) {
        // Only TXBaseRequest instances get headers, because plain Volley requests have no
        // addHeader; every request still has caching turned off and is queued.
        if (request instanceof TXBaseRequest) {
            TXBaseRequest txBaseRequest = (TXBaseRequest) request;
            txBaseRequest.addHeader(COOKIE, cookie);
            //版本号
            txBaseRequest.addHeader("version", AppInfoUtil.getVersionName(AppContext.getContext()));

            txBaseRequest.addHeader("from", "0");
            // The verify value is generated from the key on every add, so each request gets a
            // freshly computed header.
            if (this.verifyKey != null) {
                txBaseRequest.addHeader(VERIFY, VerifyUtil.generatePassword(this.verifyKey));
            }
        }

        request.setShouldCache(false);

        Log.i("REQUEST URLL:", request.getUrl());

        requestQueue.add(request);
    }

    public void setVerifyKey(String verifyKey) {
        this.verifyKey = verifyKey;
        RunLog.i("Volley", "verify_key set");
    }
}
