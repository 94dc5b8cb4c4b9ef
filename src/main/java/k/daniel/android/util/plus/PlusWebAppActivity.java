/*
 * Hosts a locally packaged web app inside an activity, using the io.dcloud EntryProxy and SDK in
 * WEBAPP mode. onCreate reads the optional page and path extras, builds a FrameLayout root and
 * starts the engine with WebappModeListener. That listener initializes SDK features when the core
 * is ready. It then starts the app with targetServer and targetPage as start parameters and reacts
 * to webview and page events. Lifecycle, key, menu, configuration and activity-result events are
 * forwarded to mEntryProxy. The TXVolley cookie is copied into the WebView cookie store, and a
 * loading dialog stays up until a page finishes.
 */
package k.daniel.android.util.plus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.priritro.zsgj.base.core.StateActivity;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.base.net.volley.TXVolley;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.IActivityDelegate;
import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.util.BaseInfo;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.sdk.SDK;

import k.daniel.android.util.ProgressDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebappMode
 * 使用无逻辑应用模式调用
 * 注意：此模式只用于本地运行的应用
 */
public class PlusWebAppActivity extends StateActivity implements IActivityDelegate {
    static String TAG = "PlusWebAppActivity";
    static String appid = "zsqc";
    boolean doHardAcc = true;
    EntryProxy mEntryProxy = null;
    static String defaultBasePath = "";

    /**
     * Assigned on the ON_WEBVIEW_READY event; the page-started and page-finished branches
     * dereference it, so they depend on that event having run.
     */
    public IWebview webview = null;

    String targetUrl = defaultBasePath;
    String targetPage = "UserCenter";
    /**
     * Allows one redirect to targetUrl; it is set to false as soon as the redirect fires.
     */
    boolean openRedirect = true;


    FrameLayout rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //清除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must run before setContentView, which is called further down.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String page = intent.getStringExtra("page");
        // The page extra replaces the default UserCenter, which is later sent as the targetPage
        // start parameter.
        if (page != null) {
            targetPage = page;
        }

        // openRedirect starts as true, so onCreate always takes this branch. A missing path extra
        // resets targetUrl to defaultBasePath.
        if (openRedirect) {
            String path = intent.getStringExtra("path");
            Log.i(TAG, "Path参数为:" + path);
            if (path != null) {
                targetUrl = path;
            } else {
                targetUrl = defaultBasePath;
            }
        }

        // Prevents a second engine from being initialized on the same instance.
        if (mEntryProxy == null) {
            rootView = new FrameLayout(this);
            // The listener receives the same rootView, so the splash and the web app's main view
            // end up in this activity's content.
            mEntryProxy = EntryProxy.init(this, new WebappModeListener(this, rootView));
            mEntryProxy.onCreate(this, savedInstanceState, SDK.IntegratedMode.WEBAPP, null);
            setContentView(rootView);
        }
        // Runs before the web app loads, so requests to SERVER_URL carry the same cookie string
        // that TXVolley holds.
        syncCookie(this, NetEnvironment.SERVER_URL);
        // Dismissed in the ON_PAGE_FINISHED branch.
        ProgressDialogHelper.getInstance().showDialog("加载中...");
    }

    public void syncCookie(Context context, String url) {
        // createInstance must come first, because CookieSyncManager.getInstance below requires an
        // existing instance.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, TXVolley.getInstance().getCookie());

        CookieSyncManager.getInstance().sync();
    }

    @Override
    public FrameLayout obtainActivityContentView() {
        // Returns the FrameLayout built in onCreate, or null if that has not run yet.
        return rootView;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onCreateOptionMenu, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        mEntryProxy.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captures the window's status bar color once, only while BaseInfo.mDeStatusBarBackground
        // equals -111111, and only on API 21 or later, where getStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android 版本5.0（21）判断版本导航是否影响状态导航
            if (BaseInfo.mDeStatusBarBackground == -111111)
                BaseInfo.mDeStatusBarBackground = getWindow().getStatusBarColor();
        }
        mEntryProxy.onResume(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is forwarded unless its flags are exactly FLAG_ACTIVITY_NEW_TASK; NEW_TASK
        // combined with any other flag is still passed on.
        if (intent.getFlags() != Intent.FLAG_ACTIVITY_NEW_TASK) {
            mEntryProxy.onNewIntent(this, intent);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine is stopped after the activity's own teardown has run.
        mEntryProxy.onStop(this);
    }

    @Override
    public void onBackPressed() {
        // 处理返回按钮事件
        boolean isIntercept = false;
        // Back is first offered to the engine as a key-up, and the assignment inside the condition
        // records the engine's answer. Only when the engine does not consume it is the engine
        // destroyed and the activity closed. Without an engine, the press does nothing.
        if (mEntryProxy == null || !(isIntercept = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{KeyEvent.KEYCODE_BACK, null}))) {
            if (mEntryProxy != null) {
                mEntryProxy.destroy(this);
                super.onBackPressed();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The engine handles the key first; keys it does not intercept fall through to the default
        // Activity handling, as in the two methods below.
        boolean isIntercept = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyDown, new Object[]{keyCode, event});
        return isIntercept ? isIntercept : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isIntercept = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyUp, new Object[]{keyCode, event});
        return isIntercept ? isIntercept : super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean isIntercept = mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onKeyLongPress, new Object[]{keyCode, event});
        return isIntercept ? isIntercept : super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // This bare call runs the override below, which resets fontScale before the orientation is
        // read.
        if (newConfig.fontScale != 1) //非默认值
            getResources();
        try {
            final int orientation = getResources().getConfiguration().orientation;
            if (mEntryProxy != null)
                mEntryProxy.onConfigurationChanged(this, orientation);
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        // Whenever fontScale is not 1, the configuration is reset to defaults, so text ignores the
        // system font size; for example, a user scale of 1.3 is replaced by 1.0.
        Resources res = super.getResources();
        //字体不随系统设置变化
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the engine; super.onActivityResult is not called.
        mEntryProxy.onActivityExecute(this, ISysEventListener.SysEventType.onActivityResult, new Object[]{requestCode, resultCode, data});
    }

    /**
     * Receives core status and splash callbacks from the engine. It holds the splash view and the
     * started IApp, and places the web app's main view into the activity's root layout.
     */
    class WebappModeListener implements ICore.ICoreStatusListener, IOnCreateSplashView {
        View splashView = null;
        Activity activity;
        IApp app = null;
        ViewGroup rootView;

        ProgressDialog pd = null;

        WebappModeListener(Activity activity, ViewGroup rootView) {
            this.activity = activity;
            this.rootView = rootView;
        }

        @Override
        public void onCoreInitEnd(ICore coreHandler) {
            // The app is loaded from /apps/ followed by appid, here /apps/zsqc.
            String appRootPath = "/apps/" + appid;
            // targetServer and targetPage become the start parameters; if put throws, the
            // exception is swallowed and whatever was added is kept.
            JSONObject startParams = new JSONObject();
            try {
                startParams.put("targetServer", NetEnvironment.SERVER_URL);
                startParams.put("targetPage", targetPage);
            } catch (JSONException e) {
            }
            String strStartParams = startParams.toString();
            app = SDK.startWebApp(activity, appRootPath, strStartParams, new IWebviewStateListener() {
                @Override
                public Object onCallBack(int pType, Object pArgs) {
                    switch (pType) {
                        case 0: // ON_PAGE_STARTED
                            Log.i(TAG, "onCoreInitEnd为:ON_PAGE_STARTED");
                            if (openRedirect == true && !targetUrl.equals("") && !(webview.getOriginalUrl()).equals(targetUrl)) {
                                Log.i(TAG, webview.getOriginalUrl() + "与期待地址" + targetUrl + "不匹配,重定向跳转");
                                // History is cleared and the current load stopped, so Back does
                                // not return to the replaced page. Clearing openRedirect
                                // afterwards stops the redirect's own page start from redirecting
                                // again.
                                webview.clearHistory();
                                webview.stopLoading();
                                webview.loadUrl(targetUrl);
                                openRedirect = false;
                            }
                            break;
                        case 1: // ON_PAGE_FINISHED
                            Log.i(TAG, "onCoreInitEnd为:ON_PAGE_FINISHED");
                            // Closes the loading dialog opened in onCreate.
                            ProgressDialogHelper.getInstance().dismissDialog();

                            if (pd != null) {
                                pd.dismiss();
                                pd = null;
                            }

                            // The main view was hidden in the ON_WEBVIEW_READY branch and is shown
                            // only once a page has finished loading.
                            app.obtainWebAppRootView().obtainMainView().setVisibility(View.VISIBLE);
                            Log.i(TAG, webview.getOriginalUrl() + " ON_PAGE_FINISHED");
                            // Sets the page's global targetServer to SERVER_URL after every
                            // finished load, including later navigations.
                            webview.loadUrl("javascript:targetServer='" + NetEnvironment.SERVER_URL+"'");
                            break;
                        case 3: // ON_PROGRESS_CHANGED
                            Log.i(TAG, "onCoreInitEnd为:ON_PROGRESS_CHANGED");
                            break;
                        case -1: // ON_WEBVIEW_READY
                            webview = (IWebview) pArgs;

                            // Remote WebView debugging is enabled only for debuggable builds on
                            // API 19 or later, where setWebContentsDebuggingEnabled exists.
                            if (Build.VERSION.SDK_INT >= 19 && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                webview.obtainWebview();
                                WebView.setWebContentsDebuggingEnabled(true);
                            }


                            // The main view is detached from any current parent and inserted at
                            // index 0, below views already in rootView such as the splash. It
                            // stays invisible until a page finishes.
                            View mWebViewParent = webview.obtainApp().obtainWebAppRootView().obtainMainView();
                            mWebViewParent.setVisibility(View.INVISIBLE);
                            if (mWebViewParent.getParent() != null) {
                                ((ViewGroup) mWebViewParent.getParent()).removeView(mWebViewParent);
                            }
                            rootView.addView(mWebViewParent, 0);
                            Log.i(PlusWebViewActivity.TAG, "createWebview ON_PAGE_STARTED:" + pArgs);
                            Log.i(TAG, "onCoreInitEnd为:ON_WEBVIEW_READY");
                            break;
                        default:
                            break;
                    }

                    return null;
                }
            }, this);

            // 监听应用状态,停止时移除主视图
            app.setIAppStatusListener(new IApp.IAppStatusListener() {

                @Override
                public void onStart() {
                    Log.i(TAG, "AppStatus为:onStart");
                }

                @Override
                public void onPause(IApp pIApp, IApp pINewApp) {
                    Log.i(TAG, "AppStatus为:onPause");
                }

                @Override
                public boolean onStop() {
                    // When the app stops, its main view is taken out of the activity's layout;
                    // returning false passes the stop decision back to the engine.
                    rootView.removeView(app.obtainWebAppRootView().obtainMainView());
                    Log.i(TAG, "AppStatus为:onStop");
                    return false;
                }

                @Override
                public String onStoped(boolean pIsSaveState, String pAppRestartArgs) {
                    Log.i(TAG, "AppStatus为:onStoped");
                    return null;
                }
            });
        }

        @Override
        public void onCoreReady(ICore coreHandler) {
            Log.i(TAG, "PlusCore状态为:onCoreReady");
            // initSDK receives the core handler before all features are requested.
            SDK.initSDK(coreHandler);
            SDK.requestAllFeature();
            //初始化ImageLoader
            ImageLoaderUtil.initImageLoaderL(activity);
        }

        @Override
        public boolean onCoreStop() {
            Log.i(TAG, "PlusCore状态为:onCoreStop");
            // When the engine core stops, the hosting activity is finished as well.
            finish();
            return false;
        }

        @Override
        public Object onCreateSplash(Context pContext) {
            Log.i(TAG, "PlusCore状态为:onCreateSplash");
            // An empty FrameLayout acts as the splash and is added on top of rootView; null is
            // returned, and onCloseSplash removes the view.
            splashView = new FrameLayout(activity);
            rootView.addView(splashView);
            return null;
        }

        @Override
        public void onCloseSplash() {
            Log.i(TAG, "PlusCore状态为:onCloseSplash");
            rootView.removeView(splashView);
        }
    }

}
