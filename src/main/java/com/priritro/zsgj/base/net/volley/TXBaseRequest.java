/*
 * Volley request that sends the collected data as a JSON body and parses the reply into a
 * TXResponse. Callers fill datas, headers and extras, attach callbacks, then call execute. execute
 * checks connectivity and hands the request to the shared TXVolley queue, which adds the cookie,
 * version and verify headers. On Volley's network thread, parseNetworkResponse stores any
 * Set-Cookie value, parses the body and runs the work-thread callback. Volley then delivers either
 * the result, which reaches the main-thread callback, or an error, which reaches both callbacks
 * and also shows a toast.
 */
package com.priritro.zsgj.base.net.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.volley.callback.NetworkCallback;
import com.priritro.zsgj.v50.log.HYLogUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.network.NetworkUtil;

import support.json.my.JSON;

/**
 * http JSON请求等同方法
 */
public class TXBaseRequest extends Request<TXResponse> {
    public static final String TAG = "TXBaseRequest";

    public static final int NC_VOLLEY_ERROR = 1000;
    public static final int OTHER_VOOLEY_ERROR = NC_VOLLEY_ERROR + 1;

    Request.Priority priority = Priority.LOW;
    /**
     * Caller-side values kept with the request and read back through getExtra; they are not sent.
     */
    Map<String, Object> extra = new HashMap<String, Object>();
    Map<String, String> params = new HashMap<String, String>();
    /**
     * Entries here are serialised under a top-level data key by getPostBody.
     */
    Map<String, Object> datas = new HashMap<String, Object>();
    /**
     * getHeaders returns this map directly, so the headers TXVolley.add puts in before queuing are
     * the ones sent.
     */
    Map<String, String> headers = new HashMap<String, String>();

    /**
     * The work-thread callback runs inside parseNetworkResponse, off the main thread; the
     * main-thread callback runs from deliverResponse. On failure both receive onNetworkError.
     */
    NetworkCallback workThreadCallback;
    NetworkCallback mainThreadCallback;

    public TXBaseRequest(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public TXBaseRequest(String url, Response.ErrorListener listener) {
        super(url, listener);
    }

    public TXBaseRequest(String url) {
        super(url, null);
    }

    public NetworkCallback getWorkThreadCallback() {
        return workThreadCallback;
    }

    /**
     * Passing null throws, because the callback is linked back to this request straight away.
     */
    public void setWorkThreadCallback(NetworkCallback workThreadCallback) {
        this.workThreadCallback = workThreadCallback;
        this.workThreadCallback.setRequest(this);
    }


    public NetworkCallback getMainThreadCallback() {
        return mainThreadCallback;
    }

    public void setMainThreadCallback(NetworkCallback mainThreadCallback) {
        this.mainThreadCallback = mainThreadCallback;
        this.mainThreadCallback.setRequest(this);
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public byte[] getPostBody() throws AuthFailureError {
        // Wraps the JSON text of datas as the value of a data key and encodes it as UTF-8; the
        // empty array is returned only when UTF-8 encoding raises an exception.
        String post_string = "{\"data\":" + JSON.toJSONString(datas) + "}";
        try {
            return post_string.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new byte[0];
    }

    /**
     * Returns the base class's post body instead of the JSON wrapper; the flag is ignored.
     */
    public byte[] getPostBody(boolean b) throws AuthFailureError {
        return super.getPostBody();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    protected Response<TXResponse> parseNetworkResponse(NetworkResponse response) {
        HYLogUtil.d(getUrl() + "解析返回数据");

        if (response.headers.containsKey(TXVolley.SET_COOKIE)) {
            String setCookie = response.headers.get(TXVolley.SET_COOKIE);
            // Only the part before the first semicolon is kept as the shared cookie, so attributes
            // are dropped; for example "sid=abc; Path=/" stores "sid=abc".
            String split[] = setCookie.split(";");
            TXVolley.getInstance().setCookie(split[0]);
        }

        // Status 401 also counts as success here, so its body is parsed like a normal reply.
        if (isSucessResponse(response)) {
            String jsonString = "";

            try {
                // The charset comes from the Content-Type header, and Volley's parser falls back
                // to ISO-8859-1 when none is given; an unsupported charset name falls back to the
                // platform default below.
                jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                HYLogUtil.e(getUrl() + "不支持的字符集:" + e.getMessage());
                jsonString = new String(response.data);
            }

            TXResponse txResponse;

            // Any parse failure becomes a ParseError, so the work-thread callback is skipped and
            // deliverError later shows the parse toast.
            try {
                txResponse = JSON.parseObject(jsonString, TXResponse.class);
            } catch (Exception e) {
                HYLogUtil.e(getUrl() + "解析返回数据出错");
                return Response.error(new ParseError());
            }

            // Runs on the network thread, before Volley hands the result to the main-thread
            // callback.
            if (workThreadCallback != null) {
                workThreadCallback.onCallback(txResponse);
            }

            return Response.success(txResponse, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            // The error carries only the status code, with no headers or body, so deliverError's
            // toast shows that code.
            return Response.error(new NetworkError(new NetworkResponse(response.statusCode, null, null, false)));
        }
    }

    /**
     * 判断状态码合法
     *
     * @param response
     * @return
     */
    protected boolean isSucessResponse(NetworkResponse response) {
        // The upper bound is inclusive: for example 300 passes, 302 fails, and 401 passes through
        // the separate check.
        boolean isHTTP_OK = response.statusCode >= 200 && response.statusCode <= 300;
        boolean isSC_UNAUTHORIZED = response.statusCode == 401;

        return isHTTP_OK || isSC_UNAUTHORIZED;
    }

    @Override
    protected void deliverResponse(TXResponse response) {
        // Runs on the main thread through Volley's delivery; with no main-thread callback, only
        // the work-thread callback will have seen the result.
        if (mainThreadCallback != null) {
            mainThreadCallback.onCallback(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        HYLogUtil.d(getUrl() + "网络请求错误:" + error.getMessage());
        // The base method forwards the error to the ErrorListener given at construction, if there
        // is one; after that both callbacks are told, and then a toast is shown.
        super.deliverError(error);

        if (mainThreadCallback != null) {
            mainThreadCallback.onNetworkError(error);
        }
        if (workThreadCallback != null) {
            workThreadCallback.onNetworkError(error);
        }

        // With an HTTP response, the toast shows the server-error text followed by the status
        // code, for example 500.
        if (error != null && error.networkResponse != null) {
            String errorMsg = "错误码:" + error.networkResponse.statusCode;
            ToastUtil.show("服务器异常,错误码:" + errorMsg);
        } else {
            String errorMsg;

            // Without a response, the message depends on the error type; any type not listed falls
            // through to a message showing the error's simple class name.
            if (error instanceof TimeoutError) {
                errorMsg = "连接超时,请检查您的网络!";
            } else if (error instanceof NoConnectionError) {
                errorMsg = "无法连接到服务器,请检查您的网络!";
            } else if (error instanceof ParseError) {
                errorMsg = "数据解析异常,请稍候再试";
            } else {
                errorMsg = "服务器异常,错误码:" + error.getClass().getSimpleName();
            }

            ToastUtil.show(errorMsg);
        }
    }

    public void addData(String key, Object value) {
        datas.put(key, value);
    }

    public void addExtra(String key, Object extra) {
        this.extra.put(key, extra);
    }

    public Object getExtra(String key) {
        return extra.get(key);
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void execute() {
        // With no network reported, this shows a toast and returns, so nothing is queued and no
        // callback runs.
        if (!NetworkUtil.checkNet(AppContext.getContext())) {
            ToastUtil.show("请检查网络!");
            return;
        }

        TXVolley.getInstance().add(this);
    }

    /**
     * Does the same steps as execute; TXProgressRequest overrides the two differently, so only
     * execute shows a dialog.
     */
    public void disMissExecute() {
        if (!NetworkUtil.checkNet(AppContext.getContext())) {
            ToastUtil.show("请检查网络!");
            return;
        }

        TXVolley.getInstance().add(this);
    }
}
