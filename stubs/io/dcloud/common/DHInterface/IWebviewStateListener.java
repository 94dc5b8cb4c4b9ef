// Stand-in for DCloud (not served): page events of a host web view; pType is one of the constants.
package io.dcloud.common.DHInterface;

public interface IWebviewStateListener {
    int ON_WEBVIEW_READY = -1;
    int ON_PAGE_STARTED = 0;
    int ON_PAGE_FINISHED = 1;
    int ON_PROGRESS_CHANGED = 3;
    int ON_RECEIVED_ERROR = 5;

    Object onCallBack(int pType, Object pArgs);
}
