// Stand-in for JsBridge (not served): page events that BridgeWebViewClient hands on.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface OnShouldOverrideUrlLoading {
    boolean onShouldOverrideUrlLoading(WebView webView, String url);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
}
