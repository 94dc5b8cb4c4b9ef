// Stand-in for DCloud (not served): what EntryProxy does to an activity's web views.
package io.dcloud.feature.internal.sdk;

import android.app.Activity;

import java.util.List;

public class HostAccess {

    public static boolean canGoBack(Activity activity) {
        List<HostWebview> list = SDK.webviewsOf(activity);
        return !list.isEmpty() && list.get(list.size() - 1).canGoBack();
    }

    public static boolean goBack(Activity activity) {
        List<HostWebview> list = SDK.webviewsOf(activity);
        return !list.isEmpty() && list.get(list.size() - 1).goBack();
    }

    public static void pause(Activity activity) {
        for (HostWebview w : SDK.webviewsOf(activity)) {
            w.onPause();
        }
    }

    public static void resume(Activity activity) {
        for (HostWebview w : SDK.webviewsOf(activity)) {
            w.onResume();
        }
    }

    public static void destroy(Activity activity) {
        for (HostWebview w : SDK.webviewsOf(activity)) {
            SDK.unregister(w);
            w.destroy();
        }
    }
}
