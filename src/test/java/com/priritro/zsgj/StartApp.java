/*
 * Runs the app's start as a Robolectric test. TestServer starts once for the class, then start
 * fires the package's launcher intent twice: once as a first start, and again after the home
 * screen is finished. fromLauncher follows the started activities until MainActivity, settling the
 * main looper, tapping positive buttons of shown alert dialogs, granting permission requests and
 * paging through the guide. Each captured screen's visible texts are printed, and its rendering is
 * written as a numbered PNG under target.
 */
package com.priritro.zsgj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * README's start command (run as a JUnit test: mvn test -Dtest=StartApp
 * -Dsurefire.failIfNoSpecifiedTests=false). It does the host's part: starts the server
 * replacement, starts the manifest's Application and launcher activity, answers what a user
 * answers (agrees to the privacy dialog, grants the permissions asked, goes through the guide),
 * and follows each screen the app starts until the home page, printing each screen's texts and
 * writing target/start-N-Screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Incremented before each write, so files are numbered from 1 across both starts and never
     * overwrite one another.
     */
    private int shot;

    @BeforeClass
    public static void server() {
        // Runs once before any test method and prints what TestServer.start returns.
        System.out.println("server replacement: " + TestServer.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // robolectric.properties starts the manifest's Application through the tests' host class
        System.out.println("Application: " + app.getClass().getSuperclass().getName() + " (as " + app.getClass().getSimpleName() + ")");
        // the device: a phone with an IMEI (the permission library reads it to check the grant)
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE))
                .setDeviceId("860000000000001");
        // One intent serves both starts, and the second start runs in the same Application with
        // whatever state the first left.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("\n######## first start");
        Activity home = fromLauncher(app, launch);
        home.finish();
        System.out.println("\n######## later start");
        fromLauncher(app, launch);
    }

    /** Starts the launcher activity and follows the screens it starts until the home page. */
    private Activity fromLauncher(Application app, Intent launch) throws Exception {
        Activity screen = open(launch);
        // Screens already captured, so each is rendered at most once however many rounds the loop
        // takes.
        java.util.Set<Activity> shown = new java.util.HashSet<>();
        while (!screen.getClass().getSimpleName().equals("MainActivity")) {
            Intent next = null;
            // Up to 100 rounds of settle, about 10 s of looper time, wait for the current screen
            // to start another; each round also answers any dialog that has appeared.
            for (int wait = 0; wait < 100 && next == null; wait++) {
                settle();
                if (wait == 10 && screen.getClass().getSimpleName().equals("SplashActivity") && shown.add(screen)) {
                    show(screen); // the splash a second in (its own ad counts down)
                }
                answerDialog();
                next = shadowOf(app).getNextStartedActivity();
                // When nothing else has started, throughGuide swipes the guide and taps its last
                // slide.
                if (next == null && screen.getClass().getSimpleName().equals("GuideActivity")) {
                    next = throughGuide(screen);
                }
            }
            if (next == null) {
                throw new AssertionError(screen.getClass().getSimpleName() + " started no screen");
            }
            // open needs a component class, so this intent is skipped and the same screen stays
            // current for the next wait.
            if (next.getComponent() == null) {
                continue; // the system's permission request, answered in answerPermissions
            }
            // Only screens of the app's own package get captured before the handover.
            boolean ownScreen = next.getComponent().getClassName().startsWith(app.getPackageName());
            if (ownScreen && !screen.getClass().getSimpleName().equals("GuideActivity") && shown.add(screen)) {
                show(screen); // as it is when it hands over (the guide showed each slide)
            }
            Activity opened = open(next);
            // opened does not become current in that case, so the loop waits on the previous
            // screen for its next start.
            if (answerPermissions(opened)) {
                continue; // the permission screen closes; the screen that asked goes on
            }
            screen = opened;
        }
        // the home page's data (grid, nearby station and its real-time buses) arrive from the server
        for (int i = 0; i < 50; i++) {
            // Each round advances 100 ms of looper time, so 50 rounds give about 5 s.
            settle();
        }
        show(screen);
        return screen;
    }

    private Activity open(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        System.out.println("\n== starting " + type.getSimpleName());
        // setup drives the activity through create, start, resume and visible, so the returned
        // activity is on screen.
        @SuppressWarnings("unchecked")
        Activity a = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        return a;
    }

    /** Lets 0.1 s pass on the main looper (as on a device) and the server's answers arrive. */
    private static void settle() throws InterruptedException {
        // The short real sleep gives other threads, such as server replies, time to post back
        // before the looper's clock moves on 100 ms.
        Thread.sleep(20);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The user agrees to a dialog that asks (the privacy dialog's 同意). */
    private void answerDialog() throws IOException {
        // Only the latest dialog is checked, and it is answered only if it is a showing
        // AlertDialog.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog && d.isShowing()) {
            System.out.println("\n== dialog");
            print(d.getWindow().getDecorView());
            png(d.getWindow().getDecorView(), "Dialog");
            System.out.println("   (user taps 同意)");
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the click's posted work before the next look for a started activity.
            settle2();
        }
    }

    /** The user grants the permissions a screen asks for. */
    private static boolean answerPermissions(Activity a) {
        settle2();
        // Null when the activity asked for nothing, in which case the caller makes it the current
        // screen.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        System.out.println("   asks for " + java.util.Arrays.toString(request.requestedPermissions) + " (user grants)");
        shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported granted.
        int[] granted = new int[request.requestedPermissions.length];
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        settle2();
        return true;
    }

    private static void settle2() {
        // Runs only what is already due on the main looper, without advancing its clock as settle
        // does.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The user swipes through the guide's slides and taps the last one. */
    private Intent throughGuide(Activity guide) throws IOException {
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpagerGuide);
        // Each slide is selected without animation and captured in turn.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            settle2();
            show(guide);
        }
        // Takes the fragment at the last page's index and clicks its root view.
        View last = ((android.support.v4.app.FragmentActivity) guide).getSupportFragmentManager()
                .getFragments().get(pager.getAdapter().getCount() - 1).getView();
        last.performClick();
        settle2();
        // Null when the click started nothing, so fromLauncher's wait loop carries on.
        return shadowOf(guide).getNextStartedActivity();
    }

    private void show(Activity a) throws IOException {
        System.out.println("\n== screen " + a.getClass().getSimpleName());
        View root = a.getWindow().getDecorView();
        print(root);
        png(root, a.getClass().getSimpleName());
    }

    private static void print(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) {
            System.out.println("   " + t.replace('\n', ' '));
        }
    }

    private static void collect(View v, List<String> into) {
        // A hidden view's whole subtree is skipped.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons count too; empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    private void png(View root, String name) throws IOException {
        // A view not yet laid out is measured to the configured screen: 360 dp at xhdpi (2.0)
        // gives 720 px wide, and 640 dp gives at most 1280 px tall.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Produces names such as start-1-SplashActivity.png, counting on through both starts.
        File file = new File("target", "start-" + (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file);
    }
}
