/*
 * Shows the registration protocol: it fills in the title and loads the page whose address HelpUrl
 * builds from PROTOCOL_PAGE.
 */
package com.priritro.zsgj.module.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.net.url.HelpUrl;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * The registration protocol, a help page of the server shown in the plain web screen layout.
 */
public class RegistProtocolActivity extends BackActivity {
    public static final String PROTOCOL_PAGE = "RegistProtocol.html";

    @ViewInject(R.id.wb_content)
    WebView webView;
    @ViewInject(R.id.tv_main_title)
    TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Injection must run after setContentView, since the views are looked up in that layout,
        // and before the title and web view are used.
        ViewUtils.inject(this);
        titleTextView.setText("用户注册协议");
        webView.loadUrl(HelpUrl.getUrl(PROTOCOL_PAGE));
    }
}
