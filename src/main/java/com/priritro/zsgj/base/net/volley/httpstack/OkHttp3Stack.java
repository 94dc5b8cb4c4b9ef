/*
 * Bridges Volley to OkHttp. executeRequest derives a client with the request's timeout, copies the
 * URL, headers, method and body into an OkHttp request and runs it synchronously on the calling
 * thread. It then turns the answer into Volley's HttpResponse with status, headers and body bytes.
 * HTTP error statuses come back as normal responses; only I/O failures throw.
 */
package com.priritro.zsgj.base.net.volley.httpstack;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley http stack that sends each request through an OkHttpClient.
 */
public class OkHttp3Stack extends BaseHttpStack {

    /**
     * Shared base client. Each request derives its own client from it and leaves it unchanged.
     */
    private final OkHttpClient client;

    public OkHttp3Stack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder keeps the base client's connection pool and dispatcher, so the per-request
        // copy is cheap. One timeout serves all three phases; for example, getTimeoutMs() of 2500
        // allows 2.5 s to connect, 2.5 s per read and 2.5 s per write.
        OkHttpClient requestClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // The request's own headers win over the cache headers Volley adds.
        Map<String, String> headers = new HashMap<>(additionalHeaders);
        headers.putAll(request.getHeaders());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Null keys or values are skipped because OkHttp rejects them; header() replaces any
            // earlier value under the same name.
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        setConnectionParametersForRequest(builder, request);

        // execute() blocks and throws IOException on connection or timeout failure, while 4xx and
        // 5xx statuses return normally.
        Response response = requestClient.newCall(builder.build()).execute();
        int statusCode = response.code();
        List<Header> responseHeaders = new ArrayList<>();
        Headers okHeaders = response.headers();
        // Copied by index, so repeated names such as Set-Cookie stay as separate entries.
        for (int i = 0; i < okHeaders.size(); i++) {
            responseHeaders.add(new Header(okHeaders.name(i), okHeaders.value(i)));
        }

        ResponseBody body = response.body();
        // A response that goes unread must be closed here to release its connection.
        if (!hasResponseBody(request.getMethod(), statusCode) || body == null) {
            response.close();
            return new HttpResponse(statusCode, responseHeaders);
        }
        // bytes() reads the whole body and closes it.
        return new HttpResponse(statusCode, responseHeaders, body.bytes());
    }

    private static boolean hasResponseBody(int requestMethod, int responseCode) {
        // Per HTTP, HEAD answers and 1xx, 204 and 304 statuses carry no body; for example, a 304
        // from a conditional GET returns headers only.
        return requestMethod != Request.Method.HEAD
                && !(100 <= responseCode && responseCode < 200)
                && responseCode != 204
                && responseCode != 304;
    }

    @SuppressWarnings("deprecation")
    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // A request with a post body is sent as POST, otherwise as GET.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                } else {
                    builder.get();
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(createRequestBody(request));
                break;
            case Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            default:
                // Reached only for a method number outside the cases above.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody createRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        // OkHttp refuses POST, PUT and PATCH without a body, so a missing body becomes zero bytes,
        // and DELETE then sends an empty body as well.
        if (body == null) {
            body = new byte[0];
        }
        // MediaType.parse gives null for an unparsable type, and the body is then sent without a
        // Content-Type.
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }
}
