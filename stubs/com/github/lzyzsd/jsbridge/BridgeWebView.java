// Stand-in for JsBridge (not served): a WebView with named handlers both ways over a small JSON message protocol.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Protocol (own): the page posts JSON strings to the Java object {@value #JS_OBJECT}.send(json);
 * Java answers and calls into the page with WebViewJavascriptBridge._receive(json).
 * A message holds "handlerName" and "data", "callbackId" when an answer is wanted, or
 * "responseId" and "responseData" when it is an answer.
 */
public class BridgeWebView extends WebView {

    static final String JS_OBJECT = "AndroidBridge";

    /** The page side: registerHandler, callHandler, send, and _receive for messages from Java. */
    static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0,dflt=null;"
            + "function post(m,cb){if(cb){var id='js_'+(++uid)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}"
            + JS_OBJECT + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){dflt=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "_receive:function(m){if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];"
            + "if(c)c(m.responseData);return;}"
            + "var h=m.handlerName?handlers[m.handlerName]:dflt;var r=function(d){if(m.callbackId)"
            + JS_OBJECT + ".send(JSON.stringify({responseId:m.callbackId,responseData:d}));};"
            + "if(h)h(m.data,r);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long uniqueId = 0;

    /**
     * Only this layout constructor exists; the library class can also be built from a Context
     * alone.
     */
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsReceiver(), JS_OBJECT);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** JS → Java: the page calls WebViewJavascriptBridge.callHandler(name, data, callback). */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Java → JS: calls the handler the page registered under handlerName. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "java_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatchToJs(message);
    }

    void installBridgeScript() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    private void dispatchToJs(JSONObject message) {
        // A message sent before the bridge script is installed is dropped by this guard, whereas
        // the library keeps such startup messages and sends them once the page has finished
        // loading.
        String script = "window.WebViewJavascriptBridge&&WebViewJavascriptBridge._receive("
                + message.toString() + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /** Handles one message from the page (on the main thread). */
    void handleMessageFromJs(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = text(message, "responseId");
        if (responseId != null) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(text(message, "responseData"));
            }
            return;
        }
        final String callbackId = text(message, "callbackId");
        CallBackFunction responder = data -> {
            if (callbackId == null) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            dispatchToJs(response);
        };
        String handlerName = text(message, "handlerName");
        BridgeHandler handler = handlerName == null ? defaultHandler : handlers.get(handlerName);
        if (handler != null) {
            handler.handler(text(message, "data"), responder);
        }
    }

    private static String text(JSONObject message, String key) {
        return message.isNull(key) ? null : message.optString(key);
    }

    private class JsReceiver {
        @JavascriptInterface
        public void send(final String json) {
            mainHandler.post(() -> handleMessageFromJs(json));
        }
    }
}
