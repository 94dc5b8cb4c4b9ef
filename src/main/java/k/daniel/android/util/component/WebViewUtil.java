/*
 * Wraps a WebView so that it loads pages with the app's user agent, JavaScript, DOM storage and
 * geolocation turned on. For a plain WebView, page start and finish go through MyWebViewClient,
 * which hands them to the inherited callAll as WebState values. If the view is a BridgeWebView,
 * initRegisterBridge replaces that client with a bridge client. It also adds a chrome client and
 * registers named handlers that the page's JavaScript calls for payment, user info, login, closing
 * the screen and sharing. The bridge view is also kept in the static bridgeWebView field.
 */
package k.daniel.android.util.component;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.OnShouldOverrideUrlLoading;
import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.thirdparty.alipay.AliPayActivity;
import com.priritro.zsgj.thirdparty.wxpay.WxPay;
import com.priritro.zsgj.v50.user.UserCenter;

import java.util.HashMap;
import java.util.Map;

import k.daniel.android.util.DeviceInfoUtil;
import k.daniel.android.util.OneKeyShareUtil;

import support.app.AppManager;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.listener.DataSource;

/**
 * 网页 帮助类
 */

public class WebViewUtil extends DataSource<WebViewUtil.WebState> {
    WebView webView;//网页
    /**
     * Set only by initRegisterBridge, so it stays null until a BridgeWebView has been wrapped; the
     * latest such wrapper overwrites it.
     */
    public static BridgeWebView bridgeWebView;

    /**
     * The client field is initialized before this body runs even though it is declared further
     * down, so it is non-null when setWebViewClient is called here.
     */
    public WebViewUtil(WebView webView) {
        this.webView = webView;

        // The tag is appended to the existing string: with version name 1.2.0 a user agent ending
        // in "Safari/537.36" becomes "... Safari/537.36 zsqc/1.2.0/android".
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua+" zsqc/"
                +AppInfoUtil.getVersionName(AppContext.getContext())
                +"/android");//添加UA标记

        webView.setWebViewClient(client);

        WebSettings settings = webView.getSettings();
        //自适应屏幕
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        // Every load goes to the network instead of the HTTP cache, so reload always fetches fresh
        // content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setDefaultTextEncodingName("UTF-8");
        //定位
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        // Geolocation permissions are stored in the app-private "database" directory, which getDir
        // creates if it is absent.
        settings.setGeolocationDatabasePath(AppContext.getContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setSupportZoom(true);//缩放

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);

        // Android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http subresources; the setter only exists from API 21, hence
            // the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Must run last, because initRegisterBridge replaces the client set above, and
        // START/FINISH events then no longer reach callAll.
        if(webView instanceof BridgeWebView){
            initRegisterBridge();
        }
    }

    /**
     * JSBridge使用
     */
    private void initRegisterBridge(){
        bridgeWebView = (BridgeWebView) webView;
        BridgeWebViewClient webviewClient = new BridgeWebViewClient(bridgeWebView);
        // Decides every navigation the bridge client does not consume itself.
        webviewClient.setOnShouldOverrideUrlLoading(new OnShouldOverrideUrlLoading() {
            @Override
            public boolean onShouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    // The bridge answers the pages of the site the view is on; a link to another
                    // site opens in the browser.
                    if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webView.getUrl()).getHost())) {
                        webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    webView.loadUrl(url);
                    return true;
                }
                else if(url.startsWith("mqqwpa://im/chat")) {//打开QQ聊天
                    // The QQ chat link is only started if the QQ package is installed, otherwise a
                    // toast is shown; true is returned either way so the WebView never tries to
                    // load the scheme.
                    if(checkApkExist(AppManager.getInstance().currentActivity(),"com.tencent.mobileqq")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        AppManager.getInstance().currentActivity().startActivity(intent);
                    }else {
                        Toast.makeText(AppContext.getContext(),"本机未安装QQ应用",Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // Any other scheme is also reported as handled, so the WebView does not load it.
                return true;
            }

            // These three callbacks are left empty, so the bridge client raises no WebState
            // events.
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String s) {

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {

            }
        });

        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setWebViewClient(webviewClient);
        // Only bridge views get a chrome client, so the geolocation prompt below appears only for
        // them.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //授权定位
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                System.out.println("onGeolocationPermissionsShowPrompt");
                // The page waits until the user taps a button; the dialog cannot be cancelled, so
                // callback.invoke is always reached with true or false.
                new AlertDialog.Builder(getWebView().getContext())
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin,true,false);//第二个参数是是否同意定位权限，第三个是是否希望内核记住
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin,false,false);
                            }
                        })
                        .setCancelable(false)
                        .show();
                // Called after show returns, while the dialog is still open; the decision comes
                // from the button handlers.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Logs the URL once, when loading reaches 100 percent.
                if (newProgress==100) {
                    System.out.println("二级加载连接："+getWebView().getUrl());
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        // Each registerHandler name is the name the page's JavaScript uses to call into the app;
        // data is the string the page sends.
        bridgeWebView.registerHandler("testClick", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Toast.makeText(AppContext.getContext(),data,Toast.LENGTH_SHORT).show();
                function.onCallBack("Android：callBrowser");
            }

        });

        // Replies with whatever AliPayActivity.resultInfo holds right after aliPay returns.
        bridgeWebView.registerHandler("alipay", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                AliPayActivity.aliPay(data);
                function.onCallBack(AliPayActivity.resultInfo);
            }

        });

        // Passes the payload to WxPay and sends nothing back through function.
        bridgeWebView.registerHandler("wxpay", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                System.out.println("WXdata:"+data);
                WxPay.wxPay(data);
            }

        });

        bridgeWebView.registerHandler("getUserInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                //获取用户信息
                userInfo = new HashMap<>();
                // Concatenating with "" turns the id into a string; the result is put into a new
                // map on every call, replacing the previous userInfo.
                userInfo.put("uid",UserCenter.getInstance().getUser().getId()+"");
                userInfo.put("device_id", DeviceInfoUtil.getDeviceId(AppContext.getContext()));
                // The reply is the JSON of a Result with code 200 wrapping uid and device_id.
                function.onCallBack(new Result().setSuccess(200,"获取用户信息",userInfo).toJson());
            }

        });

        bridgeWebView.registerHandler("jumpToLogin", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                UserCenter.getInstance().toLogin();
            }

        });

        bridgeWebView.registerHandler("back", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Finishes whichever activity AppManager reports as current, which is assumed to
                // be the one hosting this view.
                AppManager.getInstance().currentActivity().finish();
            }

        });

        /**
         * js传入值处理分享
         */
        bridgeWebView.registerHandler("share", new BridgeHandler() {

            @Override
            public void handler(String data, final CallBackFunction function) {
                System.out.println("share:"+data);
                try {
                    // The payload must be a JSON object with title, content, url and icon strings.
                    JSONObject jsonObject = new JSONObject(data);
                    String shareTitle = jsonObject.getString("title");//标题
                    String shareContent = jsonObject.getString("content");//内容
                    String shareUrl = jsonObject.getString("url");//链接
                    String shareImageUrl = jsonObject.getString("icon");//图标

                    // The callback is answered later from the share listener: code 200 on
                    // completion, and 400 on error or cancel, with different messages.
                    OneKeyShareUtil.showShare(AppManager.getInstance().currentActivity(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            function.onCallBack(new Result().setSuccess(200,"分享成功",null).toJson());
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            function.onCallBack(new Result().setSuccess(400,"分享失败",null).toJson());
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            function.onCallBack(new Result().setSuccess(400,"用户取消",null).toJson());
                        }
                    }, shareTitle, shareContent, shareUrl, shareImageUrl);

                } catch (JSONException e) {
                    // If parsing fails, only the stack trace is printed and the page gets no
                    // callback.
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * 获取当前进程名
     */
    public String getProcessName(Context context) {
        // Finds the process whose pid equals this one's among the running app processes, returning
        // null for a null context or when none matches.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public boolean checkApkExist(Context context, String packageName) {
        // Null or empty names count as not installed without asking the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Only used for its NameNotFoundException: if the lookup returns, the package is
            // treated as installed.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取WebView
     * @return
     */
    public WebView getWebView(){
        return webView;
    }

    /**
     * Written by the getUserInfo handler on each call.
     */
    Map<String,String> userInfo;

    private MyWebViewClient client = new MyWebViewClient();

    /**
     * Each constant is a single shared instance, and setUrl writes onto it and returns it, so a
     * listener should read getUrl while it is being called.
     */
    public enum WebState{
        START,FINISH;

        String url;

        public String getUrl() {
            return url;
        }

        public WebState setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {//页面加载结束
            super.onPageFinished(view, url);
            // Passes FINISH carrying the loaded URL to callAll from DataSource; onPageStarted does
            // the same with START.
            callAll(WebState.FINISH.setUrl(url));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面加载开始
            super.onPageStarted(view, url, favicon);
            callAll(WebState.START.setUrl(url));
        }

        // return true 表示自己处理网页的跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Below API 26 the view loads the URL itself and consumes the event; from API 26 false
            // is returned and the WebView loads it normally.
            if (Build.VERSION.SDK_INT < 26) {
                view.loadUrl(url);//直接使用原生加载连接
                return true;//true表示此事件在此处被处理，不需要再广播
            }
            return false;//false表示此事件继续传递
        }
    }

    public void loadUrl(String url){
        webView.loadUrl(url);
    }

    public void goBack(){
        // Does nothing when there is no history entry to return to.
        if (webView.canGoBack()==true) {
            webView.goBack();
        }
    }

    /**
     * 刷新
     * 	对WebView的调用需要在主线程中
     */
    public void reload() {
        webView.reload();
    }

}
