/*
 * Shows an ad's click-through page in a JS-bridge web view. onCreate reads the Ad passed under
 * KEY_AD, adjusts the title and share icon, and builds the target URL. It then copies the HTTP
 * client's cookie into the WebView cookie store before loading the page. The back key walks web
 * history first, and releaseResources or onDestroy tear the web view down.
 */
package com.priritro.zsgj.module.other;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.base.net.volley.TXVolley;
import com.priritro.zsgj.common.bean.Ad;
import com.priritro.zsgj.service.AdManager;
import com.priritro.zsgj.v50.user.UserCenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.WebViewUtil;

/**
 * 广告网页
 */
public class WebAdActivity extends BackActivity  {


    /**
     * Intent extra key whose value must be a Serializable Ad; without it onCreate shows a toast
     * and finishes.
     */
    public static final String KEY_AD = "KEY_AD";
    @ViewInject(R.id.tv_main_title)
    TextView textView;
    @ViewInject(R.id.wb_content)
    BridgeWebView webView;
    @ViewInject(R.id.iv_share)
    ImageView iv_share;
    Ad ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_ad);
        // Must run before WebViewUtil is built, since webView stays null until the annotated
        // fields are injected.
        ViewUtils.inject(this);
        WebViewUtil webViewUtil = new WebViewUtil(webView);
        ad = (Ad) getIntent().getSerializableExtra(KEY_AD);
        if (ad == null) {
            ToastUtil.show("数据异常，请重试.");
            finish();
            return;
        }
        // Only a share value of 1 shows the share icon; any other value leaves the layout's
        // visibility as it is.
        if(ad.getShare()==1){
            iv_share.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(ad.getTitle())) {
            textView.setText(ad.getTitle());
        }
        String adUrl = ad.getClickUrl();
        // For user id 42, ".../user_id" becomes ".../user_id/42"; a null URL skips this and is
        // passed to loadUrl unchanged.
        if(adUrl!=null&&adUrl.endsWith("user_id")){
            adUrl = adUrl + "/"+UserCenter.getInstance().getUser().getId();
        }
        // The session cookie belongs to the app's server, not to an advertiser's site.
        syncCookie(getApplicationContext(), NetEnvironment.SERVER_URL);
        webViewUtil.loadUrl(adUrl);
    }

    @OnClick({R.id.iv_share})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_share:
                AdManager.getInstance(this).shareAD(this,ad);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise the activity's normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where releaseResources already destroyed and cleared the
        // view.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void releaseResources() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.releaseResources();
    }

    /**
     * createInstance must precede CookieSyncManager.getInstance; sync then pushes the cookie
     * string set for url so the loaded page can use it.
     */
    public void syncCookie(Context ctx, String url) {
        CookieSyncManager.createInstance(ctx);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, TXVolley.getInstance().getCookie());
        CookieSyncManager.getInstance().sync();

    }

}
