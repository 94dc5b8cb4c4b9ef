/*
 * Shows a fixed start page in a WebView, keeps a progress dialog in step with page loads, and lets
 * the back key and back button move through page history before leaving. onCreate injects the
 * view, wraps it in a WebViewUtil, registers this activity as that helper's listener and loads the
 * start URL; load states then arrive in onCalled. Both back paths compare the current URL with
 * destinationUrl to choose between browsing back and the base class's exit handling.
 */
package com.priritro.zsgj.module.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.core.PopupAdActivity;
import com.priritro.zsgj.base.net.url.OtherUrl;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import k.daniel.android.util.ProgressDialogHelper;
import k.daniel.android.util.component.WebViewUtil;

import support.listener.DataListener;
import support.listener.DataSource;

public class AirportActivity extends PopupAdActivity implements DataListener<WebViewUtil.WebState> {

    @ViewInject(R.id.wb_content)
    WebView webView;

    /**
     * Start URL read once per instance; back decisions compare against it with equals, so any
     * other address counts as a different page.
     */
    private final String destinationUrl = OtherUrl.getAirportUrl();

    WebViewUtil webViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport);
        ViewUtils.inject(this);
        webViewUtil = new WebViewUtil(webView);
        webViewUtil.registToDataSource(this);
        webViewUtil.loadUrl(destinationUrl);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the start page back leaves through the base class; elsewhere it steps back in
        // history, and with no history or a null URL it falls to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.getUrl()!=null && webView.getUrl().equals(destinationUrl)) {
                super.onBackButtonClick();
                return true;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCalled(DataSource source, WebViewUtil.WebState data) {
        // Only START opens the dialog; every other state closes it.
        if (data == WebViewUtil.WebState.START) {
            ProgressDialogHelper.getInstance().showDialog();
        } else {
            ProgressDialogHelper.getInstance().dismiss();
        }
    }

    @Override
    public void onBackButtonClick() {
        // Away from the start page this reloads it instead of leaving; a null URL also leaves.
        if (webView.getUrl() != null && !webView.getUrl().equals(destinationUrl)) {
            backToMainPage();
        } else {
            super.onBackButtonClick();
        }
    }

    private void backToMainPage() {
        webView.clearHistory();
        webViewUtil.loadUrl(destinationUrl);
    }

    @Override
    public void releaseResources() {
        if (webView != null) {
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            viewGroup.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.releaseResources();
    }
}
