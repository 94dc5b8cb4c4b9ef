/*
 * Shows the bike help page inside an embedded WebView, with JavaScript enabled. The URL is built
 * from the base help URL with the "showBikeHelp" page name. The custom client returns false for
 * every URL, so links the user follows also load inside this WebView rather than in an external
 * browser.
 */
package com.priritro.zsgj.module.bike.fragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.net.url.HelpUrl;
import com.priritro.zsgj.module.bus.bean.LineStationMap;

import java.util.List;

public class BikeHelpFragment extends BaseBikeFragment {

    private WebViewClient client;
    WebView webView;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.fragment_bike_help);
        
        // setContentView must run first, or the WebView lookup finds nothing.
        webView = (WebView) findViewById(R.id.wb_content);
        client = new MyWebViewClient();
        webView.setWebViewClient(client);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(HelpUrl.getgetBaseZsqcUrl("showBikeHelp"));
    }

    public void onNearbyChanged(List<LineStationMap> favs) {
        
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load the URL itself.
            return false;
        }
    }
}
