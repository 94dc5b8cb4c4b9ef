/*
 * Test support shared by the user package, giving each test a fresh device and server user.
 */
package com.priritro.zsgj.module.user;

import android.provider.Settings;

import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.service.UserCenter;

import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** Test support of the user centre's tests. */
public final class UserTests {
    private UserTests() {
    }

    /**
     * A device of its own, so the test starts with a new user of the server (the user centre
     * outlives a test): the stored user is cleared and the session initialised again.
     */
    public static void newDevice() {
        // A random ANDROID_ID makes the server see an unknown device; waiting for a non-zero id
        // ensures the new user is stored before the test continues.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        UserCenter.getInstance().clearUserData();
        UserCenter.getInstance().initialSession(null);
        TestServer.waitUntil(() -> UserCenter.getInstance().getUser().getId() != 0);
    }
}
