/*
 * Configures every instance as it is inflated from a layout: a client that loads each followed
 * link in this same view, plus script settings.
 */
package com.priritro.zsgj.module.picc;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 web view of the insurance and operator pages: scripts on, and links open inside the view
 * instead of an outside browser.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSettings();
    }

    private void initialSettings() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this view, so
                // the page also enters the history that goBack uses.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Scripts may open windows on their own, for example through window.open.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
