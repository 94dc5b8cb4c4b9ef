/*
 * Hosts an H5+ core inside a title-less activity and shows one webview aimed at a target URL.
 * onCreate picks that URL from the "path" extra or defaultBasePath, then starts the core through
 * mEntryProxy with a WebviewModeListener whose frame layout becomes the content view. The listener
 * initialises the SDK in onCoreReady, creates the webview in onCoreInitEnd, attaches it when ready
 * and keeps it hidden until a page finishes. Menu, lifecycle, key, orientation and result events
 * are all forwarded to mEntryProxy, and most handlers use it without a null check, so it must be
 * set in onCreate before they run.
 */
package k.daniel.android.util.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.priritro.zsgj.base.core.AppContext;
import com.priritro.zsgj.v50.log.HYLogUtil;

import io.dcloud.EntryProxy;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.feature.internal.sdk.SDK;

public class PlusWebViewActivity extends Activity {
	/**
	 * 常用基本属性
	 */
	static String TAG = "PlusWebView";
	static String appid = "zsqc";
	/**
	 * Read once at class load from the "tx.server" system property, falling back to the built-in
	 * host, then suffixed with "/#"; it is the URL used when no "path" extra is given.
	 */
	static String defaultBasePath = System.getProperty("tx.server", "http://192.168.11.114:8080") + "/#";
	static boolean openLoadRedirect = false;
	/**
	 * H5+内核的请求代理
	 */
	private EntryProxy mEntryProxy;

	/**
	 * 快速跳转到应用
	 */
	public static void startWeb(String page) {
		Context context = AppContext.getContext();
		System.out.println("跳转" + context);
		Intent intent = new Intent(context, PlusWebAppActivity.class);
		intent.putExtra("page", page);
		HYLogUtil.i(TAG, "启动APP:" + page);
		// The context is the application context, not an activity, so starting an activity from it
		// needs FLAG_ACTIVITY_NEW_TASK or Android throws.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 重写onCreate，并对mEntryProxy进行初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HYLogUtil.i(TAG, "页面启动,开始初始化...");

		// The chosen value is what ON_PAGE_STARTED later compares the webview's URL against.
		String target = getIntent().getStringExtra("path");
		HYLogUtil.i(TAG, "Path参数为:" + target);
		if (target != null) {
			targetUrl = target;
		} else {
			targetUrl = defaultBasePath;
		}

		// Must run before setContentView below, or Android throws because the window's features
		// are already fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		if (mEntryProxy == null) {
			HYLogUtil.i(TAG, "mEntryProxy为空,启动H5+内核");
			FrameLayout contentview = new FrameLayout(this);

			// The listener gets the same frame layout that becomes the content view, so the
			// webview it attaches later lands in the visible tree.
			mEntryProxy = EntryProxy.init(this, new WebviewModeListener(this,
					contentview));

			mEntryProxy.onCreate(savedInstanceState,
					SDK.IntegratedMode.WEBVIEW, null);
			setContentView(contentview);
		} else {
			Log.e(TAG, "mEntryProxy不为空,启动失败");
		}
	}

	/**
	 * 调用mEntryProxy的onActivityExecute方法，向流应用发送Activity生命周期执行
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The proxy's answer is returned unchanged, so whether a menu is shown is decided entirely
		// on the H5+ side.
		return mEntryProxy.onActivityExecute(this,
				ISysEventListener.SysEventType.onCreateOptionMenu, menu);
	}

	/**
	 * 重写相关生命周期方法，并调用mEntryProxy的方法将生命周期状态通知流应用
	 */
	@Override
	public void onPause() {
		super.onPause();
		mEntryProxy.onPause(this);
		HYLogUtil.i(TAG, "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		mEntryProxy.onResume(this);
		HYLogUtil.i(TAG, "onResume");
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Only intents whose flags are not exactly FLAG_ACTIVITY_NEW_TASK reach the proxy; an
		// intent with that flag plus any other is still forwarded.
		if (intent.getFlags() != Intent.FLAG_ACTIVITY_NEW_TASK) {
			mEntryProxy.onNewIntent(this, intent);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// There is no onStop override, so the proxy is stopped only when the activity is
		// destroyed.
		mEntryProxy.onStop(this);

		HYLogUtil.i(TAG, "onDestroy");
	}

	/**
	 * 重写几个KEY事件方法，并调用mEntryProxy的onActivityExecute方法，向流应用发送各KEY事件，同时流应用消费KEY事件后通过返回值告知
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The proxy sees the key first; default Activity handling runs only when it returns false,
		// so keys consumed by the page never reach it.
		boolean ret = mEntryProxy.onActivityExecute(this,
				ISysEventListener.SysEventType.onKeyDown, new Object[] {
						keyCode, event });
		if (!ret) {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean ret = mEntryProxy.onActivityExecute(this,
				ISysEventListener.SysEventType.onKeyUp, new Object[] {
						keyCode, event });
		if (!ret) {
			ret = super.onKeyUp(keyCode, event);
		}
		return ret;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		boolean ret = mEntryProxy.onActivityExecute(this,
				ISysEventListener.SysEventType.onKeyLongPress, new Object[] {
						keyCode, event });
		if (!ret) {
			ret = super.onKeyLongPress(keyCode, event);
		}
		return ret;
	}

	/**
	 * 重写屏幕横竖屏切换时的处理方法，并调用mEntryProxy的对应方法，向流应用发送横竖屏切换信息
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			// Any exception, including one from the proxy, is printed and swallowed.
			int curOrientation = getResources().getConfiguration().orientation;
			if (mEntryProxy != null) {
				mEntryProxy.onConfigurationChanged(this, curOrientation);
			}
			super.onConfigurationChanged(newConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 重写onActivityResult，并调用mEntryProxy的onActivityExecute方法，向流应用返回onActivityResult内容
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The three values are packed in call order into one Object array for the proxy.
		mEntryProxy.onActivityExecute(this,
				ISysEventListener.SysEventType.onActivityResult, new Object[] {
						requestCode, resultCode, data });
	}

	// H5+
	public IWebview webview = null;
	String targetUrl = defaultBasePath;
	/**
	 * Limits the corrective load in ON_PAGE_STARTED to once per activity instance.
	 */
	boolean hasRedirect = false;

	class WebviewModeListener implements ICore.ICoreStatusListener {

		LinearLayout btns = null;
		Activity activity = null;
		ViewGroup mRootView = null;

		public WebviewModeListener(Activity context, ViewGroup mRootView) {
			activity = context;
			this.mRootView = mRootView;

			btns = new LinearLayout(context);

			this.mRootView.setBackgroundColor(Color.WHITE);

			// Every layout pass of the root view is relayed to the webview so it can follow the
			// root's size; passes before the webview exists are only logged.
			this.mRootView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
							if (webview != null) {
								Log.e(TAG,
										"mRootView onGlobalLayout,调整onRootViewGlobalLayout");
								webview.onRootViewGlobalLayout(WebviewModeListener.this.mRootView);
							} else {
								Log.e(TAG, "webView创建失败");
							}
						}

					});
		}

		@Override
		public void onCoreInitEnd(ICore coreHandler) {
			System.out.println("onCoreInitEnd 打开地址为:" + targetUrl);
			// The webview is created with an empty URL; targetUrl reaches it only through the
			// redirect in ON_PAGE_STARTED.
			webview = SDK.createWebview(activity, "", appid,
					new IWebviewStateListener() {

						@Override
						public Object onCallBack(int pType, Object pArgs) {

							switch (pType) {
							// ON_PAGE_STARTED
							case 0:
								HYLogUtil.i(TAG, "createWebview ON_PAGE_STARTED:" + pArgs);

								// Example: targetUrl is the default "…/#" and the first started
								// page reports a different original URL; history is cleared,
								// loading stops, targetUrl loads and hasRedirect becomes true, so
								// later starts are never redirected even if their URL differs.
								if (!targetUrl.equals(webview.getOriginalUrl())
										&& !hasRedirect) {

									HYLogUtil.i(TAG,
											webview.getOriginalUrl() + "与期待地址"
													+ targetUrl + "不匹配,重定向跳转");
									webview.clearHistory();
									webview.stopLoading();
									webview.loadUrl(targetUrl);
									hasRedirect = true;
								}

								break;

							// ON_PAGE_FINISHED
							case 1:
								HYLogUtil.i(TAG, "createWebview ON_PAGE_FINISHED:" + pArgs);
								// Undoes the INVISIBLE set at ON_WEBVIEW_READY, so the view stays
								// hidden from attach until the first page finishes.
								webview.obtainFrameView().obtainMainView()
										.setVisibility(View.VISIBLE);
								break;

							// ON_PROGRESS_CHANGED
							case 3:
								HYLogUtil.i(
										TAG,
										"createWebview ON_PROGRESS_CHANGED:"
												+ pArgs);
								break;
							// ON_RECEIVED_ERROR
							case 5:
								Log.e(TAG, "createWebview ON_RECEIVED_ERROR:"
										+ pArgs.toString());
								break;
							// ON_WEBVIEW_READY
							case -1:
								IWebview view = (IWebview) pArgs;

								view.obtainFrameView().obtainMainView()
										.setVisibility(View.INVISIBLE);

								// Attaches into mRootView, the activity's content view.
								SDK.attach(mRootView, view);
								
								HYLogUtil.i(TAG, "createWebview ON_WEBVIEW_READY:"
										+ view.getOriginalUrl());
								break;
							}

							// Every event type returns null, handled or not.
							return null;
						}
					});
			WebView obtainWebview = webview.obtainWebview();

			// setWebContentsDebuggingEnabled exists only from API 19, and it is enabled here only
			// for debuggable builds.
			if (Build.VERSION.SDK_INT >= 19
					&& (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
				WebView.setWebContentsDebuggingEnabled(true);

			obtainWebview.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Returning false leaves every key to the webview's normal handling.
					return false;
				}
			});
		}

		@Override
		public void onCoreReady(ICore coreHandler) {
			try {
				HYLogUtil.i(TAG, "onCoreReady,initSDK,requestAllFeature");

				// Any failure here is printed and swallowed, leaving the core running without
				// initialised features.
				SDK.initSDK(coreHandler);
				SDK.requestAllFeature();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public boolean onCoreStop() {
			HYLogUtil.i(TAG, "onCoreStop");

			return false;
		}

	}
}
