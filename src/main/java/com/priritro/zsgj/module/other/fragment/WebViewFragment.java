/*
 * Fragment whose whole content is one WebView built in code, loading a URL given through setUrl.
 */
package com.priritro.zsgj.module.other.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.priritro.zsgj.base.component.BaseFragment;

import k.daniel.android.util.component.WebViewUtil;

public class WebViewFragment extends BaseFragment {

    WebView webView;
    String url;

    /**
     * Must be called before onCreate, because the URL is read only there; later calls do not
     * reload the page.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(getApplicationContext());
        setContentView(webView);
        WebViewUtil util = new WebViewUtil(webView);
        if (url != null)
            util.loadUrl(url);
        else
            new IllegalStateException("You must set the url after create fragment.");
    }
}
