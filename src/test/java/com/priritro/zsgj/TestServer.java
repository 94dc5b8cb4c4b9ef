/*
 * Starts one local server per JVM, publishes its base URL through the tx.server system property,
 * and lets asynchronous checks drive Robolectric's main looper until they pass. start() is
 * synchronized and returns the cached URL after the first call, so every test class can call it.
 * waitUntil() idles the main looper, sleeps 20 ms between checks and fails after ten seconds.
 */
package com.priritro.zsgj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement (stubs/server) on a free loopback port and points the app at it
 * through its tx.server setting; call start() from a @BeforeClass so that the setting is in place
 * before the app's Application starts.
 */
public final class TestServer {
    /**
     * Null until the first successful start(); after that, the base URL shared by every test class
     * in the JVM.
     */
    private static String url;

    private TestServer() {
    }

    public static synchronized String start() {
        if (url == null) {
            try {
                url = "http://127.0.0.1:" + server.Server.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // Set only after start(0) returned, so a failed start leaves url null and the next
            // call tries again.
            System.setProperty("tx.server", url);
        }
        return url;
    }

    /** Runs the main looper until the condition holds (answers of the server arrive on it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
