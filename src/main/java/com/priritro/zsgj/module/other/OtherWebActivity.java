/*
 * Opens a caller-supplied URL in a JavaScript bridge WebView, with toolbar icons to go back or
 * reload that URL and a chrome client that lets pages pick media from camera or gallery.
 * showOtherWeb passes the URL in the SHOP_URL extra; onCreate reads it, queues the load and wires
 * the icons. Activity results and permission results are forwarded to the media selector and
 * camera permission helper so page file choosers get their answer. While the page has history, the
 * back key is sent to the page through the bridge instead of closing the activity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.net.url.UpdateModule;
import com.priritro.zsgj.v50.log.HYLogUtil;
import com.priritro.zsgj.v50.x5web.media_selector.CameraGallerySelector;
import com.priritro.zsgj.v50.x5web.media_selector.MediaSelectorImpl;
import com.priritro.zsgj.v50.x5web.media_selector.MediaSelectorWebChromeClient;
import com.priritro.zsgj.v50.x5web.media_selector.camera.CameraPermissionHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.Result;
import k.daniel.android.util.component.WebViewUtil;

public class OtherWebActivity extends BackActivity {

    @ViewInject(R.id.wb_content)
    BridgeWebView webView;

    @ViewInject(R.id.jd_bg_ll)
    LinearLayout jdBg;
    @ViewInject(R.id.iv_web_back)
    ImageView jdBack;
    @ViewInject(R.id.iv_web_main)
    ImageView jdtoMain;

    public static final String SHOP_URL = "SHOP_URL";
    /**
     * Overwritten in onCreate by the intent extra, which may make it null.
     */
    private String url = UpdateModule.SHOP.getUrl();

    private MediaSelectorImpl mediaSelector;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_other);
        ViewUtils.inject(this);
        final WebViewUtil webViewUtil = new WebViewUtil(webView);

        MediaSelectorWebChromeClient webChromeClient = new MediaSelectorWebChromeClient();
        // Kept in a field because onActivityResult must hand results back to this same selector.
        mediaSelector = new CameraGallerySelector(this);
        webChromeClient.setMediaSelector(mediaSelector);
        webView.setWebChromeClient(webChromeClient);


        url = getIntent().getStringExtra(SHOP_URL);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("数据异常，请重试.");
            finish();
        }

        // Posting defers the load to the view's message queue, so it runs after onCreate returns.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webViewUtil.loadUrl(url);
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
                // Reloads the entry URL rather than walking history, then hides the jdBg bar.
                webViewUtil.loadUrl(url);
                jdBg.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mediaSelector.onActivityResult(requestCode, resultCode, data)){
            HYLogUtil.v("选择媒体图片上传成功");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed whenever the page can go back, even if no bridge view is set and
        // nothing is sent; the page's shopBack handler receives a JSON result with code 200.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // 返回键交给网页处理
            if (WebViewUtil.bridgeWebView != null) {
                System.out.println("调用返回");
                WebViewUtil.bridgeWebView.callHandler("shopBack", new Result().setSuccess(200, "调用返回", null).toJson(), null);
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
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
        if (webView != null) {
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            viewGroup.removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.releaseResources();
    }

    /**
     * Callers must pass a non-empty url, or onCreate shows an error toast and finishes.
     */
    public static void showOtherWeb(Activity activity, String url) {
        Intent intent = new Intent(activity,OtherWebActivity.class);
        intent.putExtra(SHOP_URL, url);
        activity.startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Does not call super, so only the camera helper sees the results.
        CameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
