/*
 * Opens a full-screen X5 web page for the URL in the KEY_URL extra, with back, home and contact
 * buttons. The annotated view fields are used right after setContentView, so they must be injected
 * by then. The contact button is shown or hidden from the PICC config held by PiccConfigUtil.
 * Tapping it reports an event and offers to dial the configured number. The hardware back key
 * walks the page history before leaving.
 */
package com.priritro.zsgj.module.picc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.smtt.sdk.WebSettings;

public class CmccX5WebActivity extends BackActivity {

    @ViewInject(R.id.x5_web)
    private X5WebView webView;

    @ViewInject(R.id.iv_picc_contact)
    ImageView IvContact;

    @ViewInject(R.id.iv_web_back)
    ImageView IvBack;
    @ViewInject(R.id.iv_web_main)
    ImageView IvtoMain;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // FLAG_HARDWARE_ACCELERATED exists from API 11. Any exception is swallowed so the page
            // still opens without acceleration.
            if (Build.VERSION.SDK_INT >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

        setContentView(R.layout.activity_picc);

        url = getIntent().getStringExtra("KEY_URL");

        webView.loadUrl(url);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);




        WebSettings webSetting = webView.getSettings();

        // File access is off, while JavaScript, DOM storage, the app cache and geolocation below
        // are on for the loaded pages.
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);

        webSetting.setUseWideViewPort(true);

        webSetting.setDefaultTextEncodingName("utf-8");

        webSetting.setSupportMultipleWindows(false);

        webSetting.setAppCacheEnabled(true);

        webSetting.setDomStorageEnabled(true);

        webSetting.setJavaScriptEnabled(true);

        webSetting.setGeolocationEnabled(true);

        // Long.MAX_VALUE sets no size cap from the app's side.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        // The app cache, databases and geolocation data go in separate private app directories.
        String appCachePath = getDir("appcache", Context.MODE_PRIVATE)
                .getPath();
        webSetting.setAppCachePath(appCachePath);
        webSetting.setDatabasePath(getDir("databases", Context.MODE_PRIVATE)
                .getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation",
                Context.MODE_PRIVATE).getPath());

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);


        // Steps back in page history only; unlike the back key it never falls through to closing
        // the activity.
        IvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                webView.goBack();

            }
        });
        IvtoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //联系按钮控制
        PiccConfigBean config = PiccConfigUtil.getConfig();
        // A status of 0 hides the contact button and any other value shows it. The config is read
        // once here, so a later sync does not change this screen.
        if (config.getStatus() == 0) {
            IvContact.setVisibility(View.GONE);
        } else {
            IvContact.setVisibility(View.VISIBLE);
        }

        IvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported before the dialog opens, so the tap counts even if the user cancels.
                PiccLogger.onEvent(PiccLogger.EVENT_CLICK_BUTTON);

                AlertDialog.Builder builder = new AlertDialog.Builder(CmccX5WebActivity.this).
                        setNegativeButton("取消", null);

                builder.setTitle("是否拨打咨询电话?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // EVENT_CALL_PHONE is reported only on confirm. ACTION_DIAL opens
                                // the dialer with the number filled in and does not place the
                                // call.
                                PiccLogger.onEvent(PiccLogger.EVENT_CALL_PHONE);
                                //跳转到拨号界面，同时传递电话号码
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.getPhone()));
                                startActivity(dialIntent);
                            }
                        });
                builder.create().show();

            }
        });


    }

    /**
     * Back is consumed while the page has history; otherwise the key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        //用webview的回退键，但判断webview是否可以回退
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the web view's resources before the activity tears down.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
