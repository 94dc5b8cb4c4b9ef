// Stand-in for DCloud (not served): starts web apps and web views, and keeps the plug-ins the web app may call.
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.DHInterface.StandardFeature;

public class SDK {

    public enum IntegratedMode {
        WEBAPP, WEBVIEW
    }

    /** Plug-ins are declared here: &lt;feature name="Service" value="full.class.Name"/&gt;. */
    static final String FEATURES_ASSET = "data/dcloud_properties.xml";
    private static final String TAG = "DCloudSDK";

    private static ICore core;
    private static final Map<String, String> featureClasses = new HashMap<>();
    private static final Map<String, StandardFeature> features = new HashMap<>();
    private static final List<HostWebview> webviews = new ArrayList<>();

    public static void initSDK(ICore c) {
        core = c;
    }

    /** Reads the declared plug-ins; each is made when the web app first calls it. */
    public static void requestAllFeature() {
        if (core == null) {
            return;
        }
        try (InputStream in = core.obtainContext().getAssets().open(FEATURES_ASSET)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "feature".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "name");
                    String value = parser.getAttributeValue(null, "value");
                    if (name != null && value != null) {
                        featureClasses.put(name, value);
                    }
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            Log.w(TAG, "no plug-ins declared: " + e);
        }
    }

    static synchronized StandardFeature feature(String name) {
        StandardFeature feature = features.get(name);
        String className = featureClasses.get(name);
        if (feature == null && className != null) {
            try {
                feature = (StandardFeature) Class.forName(className).newInstance();
                features.put(name, feature);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "cannot make plug-in " + name, e);
            }
        }
        return feature;
    }

    /** Starts the web app kept in assets under appBasePath (its page www/index.html). */
    public static IApp startWebApp(Activity activity, String appBasePath, String startParams,
                                   IWebviewStateListener listener, IOnCreateSplashView splash) {
        HostApp app = new HostApp(activity);
        HostWebview webview = new HostWebview(activity, app, splash == null ? listener : (type, args) -> {
            Object result = listener == null ? null : listener.onCallBack(type, args);
            if (type == IWebviewStateListener.ON_PAGE_FINISHED) {
                splash.onCloseSplash();
            }
            return result;
        }, startParams);
        ((ViewGroup) app.obtainMainView()).addView(webview.obtainMainView());
        register(webview);
        if (splash != null) {
            splash.onCreateSplash(activity);
        }
        webview.start("file:///android_asset" + appBasePath + "/www/index.html");
        return app;
    }

    /** A web view of its own; an empty url starts on a blank page. */
    public static IWebview createWebview(Activity activity, String url, String appid, IWebviewStateListener listener) {
        HostWebview webview = new HostWebview(activity, new HostApp(activity), listener, null);
        register(webview);
        webview.start(url == null || url.isEmpty() ? "about:blank" : url);
        return webview;
    }

    /** Places the web view's frame in root. */
    public static void attach(ViewGroup root, IWebview webview) {
        View frame = webview.obtainFrameView().obtainMainView();
        if (frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        root.addView(frame);
    }

    private static synchronized void register(HostWebview webview) {
        webviews.add(webview);
    }

    /** The live web views of an activity, newest last. */
    static synchronized List<HostWebview> webviewsOf(Activity activity) {
        List<HostWebview> list = new ArrayList<>();
        for (HostWebview w : webviews) {
            if (w.getActivity() == activity) {
                list.add(w);
            }
        }
        return list;
    }

    static synchronized void unregister(HostWebview webview) {
        webviews.remove(webview);
    }
}
