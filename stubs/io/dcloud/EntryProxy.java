// Stand-in for DCloud (not served): the host's entry for an activity: starts the core, passes on lifecycle and back key.
package io.dcloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.feature.internal.sdk.HostAccess;
import io.dcloud.feature.internal.sdk.SDK;

public class EntryProxy {

    private final Activity activity;
    private final ICore.ICoreStatusListener listener;
    private boolean stopped;

    private EntryProxy(Activity activity, ICore.ICoreStatusListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static EntryProxy init(Activity activity, ICore.ICoreStatusListener listener) {
        return new EntryProxy(activity, listener);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState, SDK.IntegratedMode mode, IOnCreateSplashView splash) {
        ICore core = new ICore() {
            @Override
            public Context obtainContext() {
                return activity;
            }
        };
        listener.onCoreReady(core);
        listener.onCoreInitEnd(core);
    }

    public void onCreate(Bundle savedInstanceState, SDK.IntegratedMode mode, IOnCreateSplashView splash) {
        onCreate(activity, savedInstanceState, mode, splash);
    }

    /** True when the host used the event: the back key goes back in the web view's history. */
    public boolean onActivityExecute(Activity activity, ISysEventListener.SysEventType type, Object args) {
        // This stub acts only on the back key and returns false for every other event, such as
        // onActivityResult, which DCloud's EntryProxy passes to the running app.
        if ((type == ISysEventListener.SysEventType.onKeyDown || type == ISysEventListener.SysEventType.onKeyUp)
                && args instanceof Object[] && ((Object[]) args).length > 0
                && Integer.valueOf(KeyEvent.KEYCODE_BACK).equals(((Object[]) args)[0])) {
            return type == ISysEventListener.SysEventType.onKeyUp
                    ? HostAccess.goBack(activity) : HostAccess.canGoBack(activity);
        }
        return false;
    }

    public void onPause(Activity activity) {
        HostAccess.pause(activity);
    }

    public void onResume(Activity activity) {
        HostAccess.resume(activity);
    }

    /**
     * The new intent is dropped in this stub, while DCloud's EntryProxy passes it to the running
     * web app.
     */
    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Activity activity, int orientation) {
    }

    /** Stops the web apps of the activity and the core. */
    public void onStop(Activity activity) {
        if (stopped) {
            return;
        }
        stopped = true;
        HostAccess.destroy(activity);
        listener.onCoreStop();
    }

    public void destroy(Activity activity) {
        onStop(activity);
    }
}
