/*
 * Shows the insurance web page in an X5 web view and adds back, home and call controls around it.
 * onCreate reads the config once and closes the screen if the config has no address. The click
 * listeners keep that same config object, so the phone number dialled is the one read at creation.
 * onKeyDown sends the back key into the page history first, and onDestroy releases the web view.
 */
package com.priritro.zsgj.module.picc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.smtt.sdk.WebSettings;

import k.daniel.android.util.ToastUtil;

/**
 * The insurance page. Its address and consulting phone come from the server's picc config
 * (PiccConfigUtil); status 0 hides the call button, and each call is reported by PiccLogger.
 */
public class PiccX5WebActivity extends BackActivity {

    @ViewInject(R.id.x5_web)
    private X5WebView webView;

    @ViewInject(R.id.iv_picc_contact)
    ImageView IvContact;

    @ViewInject(R.id.iv_web_back)
    ImageView IvBack;
    @ViewInject(R.id.iv_web_main)
    ImageView IvtoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on hardware acceleration for the window before the layout holding the web view is
        // inflated.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_picc);
        // Fills the @ViewInject fields from the layout; every later use of webView and the buttons
        // depends on this having run.
        ViewUtils.inject(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        final PiccConfigBean config = PiccConfigUtil.getConfig();
        // Without an address there is nothing to load, so a toast is shown and the screen closes
        // before any setting or listener is applied.
        if (TextUtils.isEmpty(config.getUrl())) {
            ToastUtil.show("数据异常，请重试.");
            finish();
            // finish only schedules the close, so this return keeps the rest of onCreate from
            // running.
            return;
        }

        // These settings let the page zoom, use its viewport width, run scripts, keep DOM storage
        // and ask for location; its database and geolocation data go into app-private directories.
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setSupportMultipleWindows(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // getDir creates the directory in the app's private storage if it does not exist yet.
        webSetting.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());

        webView.loadUrl(config.getUrl());

        IvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow only moves through the page history; leaving the screen
                // is the home button's job.
                webView.goBack();
            }
        });
        IvtoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button shows only when status is not 0 and a phone number is given; for example,
        // status 1 with an empty phone still hides it.
        IvContact.setVisibility(config.getStatus() == 0 || TextUtils.isEmpty(config.getPhone())
                ? View.GONE : View.VISIBLE);
        IvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event is logged on every tap and the call event only when the user
                // confirms, so the two counts differ by the number of cancelled dialogs.
                PiccLogger.onEvent(PiccLogger.EVENT_CLICK_BUTTON);
                new AlertDialog.Builder(PiccX5WebActivity.this)
                        .setTitle("是否拨打咨询电话?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PiccLogger.onEvent(PiccLogger.EVENT_CALL_PHONE);
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still has to place the call.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.getPhone())));
                            }
                        })
                        .create().show();
            }
        });
    }

    /**
     * Back steps through the page history first, then leaves.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the page has history
        // to go back through.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroys the web view before super.onDestroy, while the activity is still intact, to
            // free its page and resources.
            webView.destroy();
        }
        super.onDestroy();
    }
}
