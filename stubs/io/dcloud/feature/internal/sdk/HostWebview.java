// Stand-in for DCloud (not served): a host web view over a plain android WebView, with the page side of the plug-in bridge.
package io.dcloud.feature.internal.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONException;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.IFrameView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.StandardFeature;

/**
 * The page calls plug-ins with plus.bridge.exec(service, action, args) (answer later through a
 * callback id made by plus.bridge.callbackId(ok, fail)) or plus.bridge.execSync(service, action,
 * args) (answer returned). Java answers callbacks with JSUtil.execCallback.
 */
public class HostWebview implements IWebview, IFrameView {

    private static final String TAG = "HostWebview";
    static final String JS_OBJECT = "__plusHost";

    private final Activity activity;
    private final HostApp app;
    private final WebView webView;
    private final FrameLayout frame;
    private final IWebviewStateListener listener;
    private final String startParams;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    HostWebview(Activity activity, HostApp app, IWebviewStateListener listener, String startParams) {
        this.activity = activity;
        this.app = app;
        this.listener = listener;
        this.startParams = startParams;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new PageBridge(), JS_OBJECT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                url = pageUrl;
                notifyState(IWebviewStateListener.ON_PAGE_STARTED, pageUrl);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                view.evaluateJavascript(pageScript(), null);
                notifyState(IWebviewStateListener.ON_PAGE_FINISHED, pageUrl);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                notifyState(IWebviewStateListener.ON_RECEIVED_ERROR, errorCode + " " + description + " " + failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                notifyState(IWebviewStateListener.ON_PROGRESS_CHANGED, newProgress);
            }
        });
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void notifyState(int type, Object args) {
        if (listener != null) {
            listener.onCallBack(type, args);
        }
    }

    /** Tells the listener the view is ready (it may place it), then loads the page. */
    void start(String pageUrl) {
        notifyState(IWebviewStateListener.ON_WEBVIEW_READY, this);
        loadUrl(pageUrl);
    }

    private String pageScript() {
        String args = startParams == null ? "null" : startParams;
        return "(function(){window.plus=window.plus||{};if(plus.bridge)return;var cbs={},uid=0;"
                + "plus.bridge={callbackId:function(ok,fail){var id='plus'+(++uid);cbs[id]={ok:ok,fail:fail};return id;},"
                + "exec:function(s,a,args){" + JS_OBJECT + ".exec(s,a,JSON.stringify(args||[]));},"
                + "execSync:function(s,a,args){var r=" + JS_OBJECT + ".execSync(s,a,JSON.stringify(args||[]));"
                + "return r==null?r:eval('('+r+')');},"
                + "callbackFromNative:function(id,r){var c=cbs[id];if(!c)return;if(!r.keepCallback)delete cbs[id];"
                + "var f=r.status==1?c.ok:c.fail;if(f)f(r.message);}};"
                + "plus.runtime=plus.runtime||{};plus.runtime.arguments=" + args + ";"
                + "document.dispatchEvent(new Event('plusready'));})();";
    }

    /** Runs the plug-in action for the page; null when there is no such plug-in or it fails. */
    String runFeature(String service, String action, String argsJson) {
        StandardFeature feature = SDK.feature(service);
        if (feature == null) {
            Log.w(TAG, "no plug-in " + service);
            return null;
        }
        try {
            return feature.execute(this, action, new JSONArray(argsJson == null ? "[]" : argsJson));
        } catch (JSONException | RuntimeException e) {
            Log.e(TAG, service + "." + action + " failed", e);
            return null;
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public WebView obtainWebview() {
        return webView;
    }

    @Override
    public IApp obtainApp() {
        return app;
    }

    @Override
    public IFrameView obtainFrameView() {
        return this;
    }

    @Override
    public View obtainMainView() {
        return frame;
    }

    @Override
    public String getOriginalUrl() {
        return url;
    }

    @Override
    public void loadUrl(String pageUrl) {
        if (!pageUrl.startsWith("javascript:")) {
            url = pageUrl;
        }
        webView.loadUrl(pageUrl);
    }

    @Override
    public void clearHistory() {
        webView.clearHistory();
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public void evalJS(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> webView.evaluateJavascript(script, null));
        }
    }

    @Override
    public void onRootViewGlobalLayout(View rootView) {
        // lays the frame out again only when the root's size has changed, so layouts end
        if (frame.getWidth() != rootView.getWidth() || frame.getHeight() != rootView.getHeight()) {
            frame.requestLayout();
        }
    }

    boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    boolean canGoBack() {
        return webView.canGoBack();
    }

    void onPause() {
        webView.onPause();
    }

    void onResume() {
        webView.onResume();
    }

    void destroy() {
        app.stop();
        if (frame.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) frame.getParent()).removeView(frame);
        }
        webView.destroy();
    }

    private class PageBridge {
        @JavascriptInterface
        public void exec(final String service, final String action, final String args) {
            mainHandler.post(() -> runFeature(service, action, args));
        }

        @JavascriptInterface
        public String execSync(String service, String action, String args) {
            return runFeature(service, action, args);
        }
    }
}
