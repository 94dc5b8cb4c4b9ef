// Stand-in for DCloud (not served): a running web app.
package io.dcloud.common.DHInterface;

public interface IApp {

    IFrameView obtainWebAppRootView();

    void setIAppStatusListener(IAppStatusListener listener);

    interface IAppStatusListener {
        void onStart();

        void onPause(IApp app, IApp newApp);

        boolean onStop();

        String onStoped(boolean isSaveState, String appRestartArgs);
    }
}
