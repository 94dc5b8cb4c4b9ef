// Stand-in for DCloud (not served): the web-app host's Application class; the host itself is the stand-in in io.dcloud.
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
