package com.priritro.zsgj;

import com.facebook.soloader.SoLoader;
import com.priritro.zsgj.base.core.AppContext;

/**
 * The app's Application as the tests' host starts it (robolectric.properties): the JVM has no
 * native libraries, so Fresco's loader runs in its test mode, and the main thread carries the
 * name Android gives it, which NThreadTask checks.
 */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Thread.currentThread().setName("main");
        super.onCreate();
    }
}
