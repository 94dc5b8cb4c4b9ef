// Stand-in for DCloud (not served): a host web view wrapping a plain android WebView.
package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

public interface IWebview {
    Activity getActivity();

    WebView obtainWebview();

    IApp obtainApp();

    IFrameView obtainFrameView();

    String getOriginalUrl();

    void loadUrl(String url);

    void clearHistory();

    void stopLoading();

    /** Runs a script in the page (on the main thread). */
    void evalJS(String script);

    void onRootViewGlobalLayout(View rootView);
}
