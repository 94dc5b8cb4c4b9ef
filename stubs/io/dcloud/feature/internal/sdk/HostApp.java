// Stand-in for DCloud (not served): a web app of the host: a root view holding its web view.
package io.dcloud.feature.internal.sdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.IFrameView;

public class HostApp implements IApp, IFrameView {

    private final FrameLayout rootView;
    private IAppStatusListener statusListener;
    private boolean stopped;

    HostApp(Context context) {
        rootView = new FrameLayout(context);
    }

    @Override
    public IFrameView obtainWebAppRootView() {
        return this;
    }

    @Override
    public View obtainMainView() {
        return rootView;
    }

    @Override
    public void setIAppStatusListener(IAppStatusListener listener) {
        this.statusListener = listener;
    }

    /** Stops the app once, telling its status listener. */
    void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        if (statusListener != null) {
            statusListener.onStop();
            statusListener.onStoped(false, null);
        }
    }
}
