// Stand-in for DCloud (not served): host settings; the status-bar colour is unset until an activity records it.
package io.dcloud.common.util;

public class BaseInfo {
    public static int mDeStatusBarBackground = -111111;
}
