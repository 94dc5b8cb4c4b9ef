/*
 * Shows a web page in a WebView under a title bar. Callers start it through showWeb, which puts
 * the URL and title into the intent, and onCreate reads them back. The back key walks back through
 * the page history before it leaves the activity.
 */
package com.priritro.zsgj.module.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import k.daniel.android.util.ToastUtil;
import k.daniel.android.util.component.WebViewUtil;

public class WebViewActivity extends BackActivity {
    @ViewInject(R.id.wb_content)
    WebView webView;
    private String url, title;
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    @ViewInject(R.id.tv_main_title)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Fills webView and textView from their @ViewInject ids, so this must run before either
        // field is used below.
        ViewUtils.inject(this);
        WebViewUtil webViewUtil = new WebViewUtil(webView);
        url = getIntent().getStringExtra(KEY_URL);
        System.out.println("点击路径"+url);
        // finish() only schedules the close, so the lines below still run for an empty or missing
        // URL.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("数据异常，请重试.");
            finish();
        }

        title = getIntent().getStringExtra(KEY_TITLE);

        textView.setText(title);

        webViewUtil.loadUrl(url);
    }

    /**
     * 监听回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back moves one page back and the key is consumed; otherwise
        // the normal back handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public static void showWeb(Activity activity, String url, String name) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, name);
        activity.startActivity(intent);
    }
}
