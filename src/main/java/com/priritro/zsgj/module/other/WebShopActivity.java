/*
 * Shows a shop page in a bridge WebView, loading the URL passed under SHOP_URL in place of the
 * default shop URL from UpdateModule. A small bar with back and home buttons appears on pages
 * outside the shop index, decided each time a page finishes loading; home reloads the starting
 * URL. The back key is handed to the page through the "shopBack" bridge handler instead of
 * navigating natively. showShopWeb is the launcher that other screens call.
 */
package com.priritro.zsgj.module.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.net.url.UpdateModule;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.Result;
import k.daniel.android.util.component.WebViewUtil;

/**
 * 商城webView
 */
public class WebShopActivity extends BackActivity {

    /**
     * Default shop address, overwritten in onCreate by the intent extra.
     */
    private String url = UpdateModule.SHOP.getUrl();

    @ViewInject(R.id.wb_content)
    BridgeWebView webView;
    @ViewInject(R.id.iv_web_back)
    ImageView jdBack;
    @ViewInject(R.id.iv_web_main)
    ImageView jdtoMain;
    public static final String SHOP_URL = "SHOP_URL";
    @ViewInject(R.id.jd_bg_ll)
    LinearLayout jdBg;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_shop);
        ViewUtils.inject(this);
        final WebViewUtil webViewUtil = new WebViewUtil(webView);
        url = getIntent().getStringExtra(SHOP_URL);
        // An empty or missing extra shows a toast and requests finish.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("数据异常，请重试.");
            finish();
        }
        // Posting delays the load until after onCreate's current main-thread work, when the views
        // are set up.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webViewUtil.loadUrl(url);
            }
        });
        webViewUtil.getWebView().setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% progress the bar hides on URLs containing "public/index.php#" and shows
                // on any other page.
                if (newProgress == 100) {
                    String URL = webViewUtil.getWebView().getUrl();
                    if (URL.contains("public/index.php#")) {
                        jdBg.setVisibility(View.GONE);
                    }else {
                        jdBg.setVisibility(View.VISIBLE);
                    }

                }
                super.onProgressChanged(view, newProgress);

            }
        });
        jdBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewUtil.goBack();
            }
        });
        jdtoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the starting URL and hides the bar, as on the index page.
                webViewUtil.loadUrl(url);
                jdBg.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When web history exists, the page receives a "shopBack" call with a success result of
        // code 200 and handles navigation itself. The key is consumed even when the shared bridge
        // view is null.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (WebViewUtil.bridgeWebView!=null){
                System.out.println("调用返回");
                WebViewUtil.bridgeWebView.callHandler("shopBack",new Result().setSuccess(200, "调用返回", null).toJson(),null);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void releaseResources() {
        // Detaches, destroys, then nulls the view, so onDestroy's null check skips a second
        // destroy.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.releaseResources();
    }

    /**
     * Starts this activity with the given URL stored under SHOP_URL.
     */
    public static void showShopWeb(Activity activity, String url) {
        Intent intent = new Intent(activity, WebShopActivity.class);
        intent.putExtra(SHOP_URL, url);
        activity.startActivity(intent);
    }

}
