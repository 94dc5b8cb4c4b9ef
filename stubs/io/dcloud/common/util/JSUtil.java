// Stand-in for DCloud (not served): answers to the web app: callback scripts run in the IWebview, values as JS expressions.
package io.dcloud.common.util;

import org.json.JSONObject;

import io.dcloud.common.DHInterface.IWebview;

public class JSUtil {
    public static final int OK = 1;

    /**
     * Calls back the page's function registered under callbackId (see SDK's page script:
     * plus.bridge.callbackFromNative). With keepCallback the page keeps it for further calls.
     */
    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        if (webview == null || callbackId == null) {
            return;
        }
        webview.evalJS("plus.bridge.callbackFromNative(" + JSONObject.quote(callbackId) + ",{status:" + status
                + ",message:" + JSONObject.quote(message) + ",keepCallback:" + keepCallback + "});");
    }

    /** The value as a JS expression: a quoted string literal when isString, else the text itself. */
    public static String wrapJsVar(String value, boolean isString) {
        if (value == null) {
            return "null";
        }
        return isString ? JSONObject.quote(value) : value;
    }

    public static String wrapJsVar(boolean value) {
        return String.valueOf(value);
    }
}
