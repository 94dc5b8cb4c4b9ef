/*
 * Prepares the JVM before the app's own onCreate runs. It puts the native loader in test mode,
 * names the current thread "main", starts TestServer, and clears singletons and caches through
 * reflection. Each listed static field is set to false if boolean and null otherwise, and the
 * activity list is emptied, so every test begins with none of an earlier test's instances.
 * super.onCreate comes last so the app initializes against this state.
 */
package com.priritro.zsgj;

import com.facebook.soloader.SoLoader;
import com.priritro.zsgj.base.core.AppContext;

/**
 * The app's Application as the tests' host starts it (robolectric.properties), pointed at the
 * server replacement: the JVM has no native libraries, so Fresco's loader runs in its test mode,
 * and the main thread carries the name Android gives it, which NThreadTask checks; the app's
 * statics of an earlier test go, as with a new process.
 */
public class TestAppContext extends AppContext {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Thread.currentThread().setName("main");
        // Every test's app talks to the server replacement, never to a host the code names.
        TestServer.start();
        // Each test starts the app as a new process would: no database or Glide state of an
        // earlier test's Application is left.
        for (String[] field : new String[][]{{"com.priritro.zsgj.base.db.UserDataDBUtils", "mInstance"},
                {"com.priritro.zsgj.base.db.BusDataDBUtils", "mInstance"},
                {"com.priritro.zsgj.base.db.DataDBUtils", "mInstance"},
                {"com.priritro.zsgj.base.db.helper.DaoHolder", "daoHelperMap"},
                {"com.priritro.zsgj.module.bus.BusDataHelper", "mInstance"},
                {"com.priritro.zsgj.service.NoticeService", "mNoticeService"},
                {"com.priritro.zsgj.service.AdManager", "mInstance"},
                {"com.priritro.zsgj.v50.notice.NoticeManager", "mInstance"},
                {"com.bumptech.glide.request.target.ViewTarget", "tagId"},
                {"com.bumptech.glide.request.target.ViewTarget", "isTagUsedAtLeastOnce"}}) {
            try {
                // A missing class or field stops the start with IllegalStateException instead of
                // leaving stale state behind.
                java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                // The null receiver works only because every listed field is static.
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        com.priritro.zsgj.service.NoticeService.activitis.clear();
        super.onCreate();
    }
}
