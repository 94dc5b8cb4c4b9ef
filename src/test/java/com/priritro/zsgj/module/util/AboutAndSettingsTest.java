/*
 * Drives the about, settings, debug and offline map screens against TestServer: an update check
 * that downloads the server's package and hands it to the installer, the hidden route to the
 * test-environment switch and the debug tools, and downloading and removing the offline map.
 * Robolectric records started services and bind requests but does not run them, so the update test
 * wires DownloadService by hand. Dialogs are answered through ShadowAlertDialog or press, and
 * main-looper work is flushed with idle.
 */
package com.priritro.zsgj.module.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.TestServer;
import com.priritro.zsgj.base.core.enviroment.NetEnvironment;
import com.priritro.zsgj.core.cache.TXCommonCacheManager;
import com.priritro.zsgj.module.other.MoreAboutActivity;
import com.priritro.zsgj.thirdparty.baidu.baidumap.BaiduMapOfflineManager;
import com.priritro.zsgj.thirdparty.baidu.baidumap.activity.OfflineInfoActivity;

import support.update.DownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutAndSettingsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button of the latest dialog that shows the text. */
    static void press(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches the text anywhere in the latest dialog's view tree and the
        // first match is clicked; if nothing matches, get(0) throws.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    @Test
    public void anOlderAppDownloadsTheServersPackageForTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the installed app is older than the server's app_version
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // The service is created here and its binder registered, so a bindService call from the
        // screen is answered with this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        MoreAboutActivity about = Robolectric.buildActivity(MoreAboutActivity.class).setup().get();
        about.findViewById(R.id.ll_check_update).performClick();
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // as Android does: the service gets the started intent, then the screen's connection its binder
        Intent download = shadowOf(app).getNextStartedService();
        // Other services may have been started before, so intents are skipped until the one for
        // DownloadService.
        while (!new ComponentName(app, DownloadService.class).equals(download.getComponent())) {
            download = shadowOf(app).getNextStartedService();
        }
        // Flags 0 and start id 1 stand for a first, plain start of the service.
        service.onStartCommand(download, 0, 1);
        List<ServiceConnection> bound = shadowOf(app).getBoundServiceConnections();
        bound.get(bound.size() - 1).onServiceConnected(download.getComponent(), service.onBind(download));
        // The download runs off the main thread and then starts the installer, so the
        // application's queue is peeked until that intent appears.
        TestServer.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent carries the package MIME type and points at a file whose bytes
        // equal the server's stub package.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/app.apk")), Files.readAllBytes(Paths.get(install.getData().getPath())));
    }

    @Test
    public void aboutLeadsToTheTestServerSwitchAndTheDebugScreen() {
        MoreAboutActivity about = Robolectric.buildActivity(MoreAboutActivity.class).setup().get();
        assertEquals("版本号 v 1.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        about.findViewById(R.id.ll_check_update).performClick();
        // With the real version code nothing newer is found, and the check only shows a toast.
        TestServer.waitUntil(() -> "已经是最新版".equals(ShadowToast.getTextOfLatestToast()));

        // the sixth quick tap on the logo opens the settings
        for (int i = 0; i < 6; i++) {
            about.findViewById(R.id.iv_zsqc).performClick();
        }
        Intent settings = shadowOf(about).getNextStartedActivity();
        TXSettingActivity setting = Robolectric.buildActivity(TXSettingActivity.class, settings).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(TXCommonCacheManager.getInstance().isTestEnv(app));
        // the switch takes effect once confirmed (the restart that follows a second later is not
        // run here)
        setting.findViewById(R.id.tb_test_env).performClick();
        assertFalse(TXCommonCacheManager.getInstance().isTestEnv(app));
        press("确定");
        // Clicking the toggle only opens a confirmation; the flag is stored only once it is
        // confirmed.
        assertTrue(TXCommonCacheManager.getInstance().isTestEnv(app));
        assertEquals("测试环境已开启", ShadowToast.getTextOfLatestToast());
        // initialEnvironment reads the stored flag again and picks the test host.
        NetEnvironment.initialEnvironment(app);
        assertEquals("test.bus-app.example", NetEnvironment.CURRENT_HOST);
        // CURRENT_HOST is static, so the flag is cleared and the environment set up again to keep
        // the test host from leaking into later tests.
        TXCommonCacheManager.getInstance().setTestEnv(app, false);
        NetEnvironment.initialEnvironment(app);

        setting.findViewById(R.id.tb_open_debug).performClick();
        Intent debug = shadowOf(app).getNextStartedActivity();
        DebugActivity debugActivity = Robolectric.buildActivity(DebugActivity.class, debug).setup().get();
        debugActivity.findViewById(R.id.tv_check_table).performClick();
        assertEquals("数据表都存在", ShadowToast.getTextOfLatestToast());
        debugActivity.findViewById(R.id.tv_delete_table).performClick();
        debugActivity.findViewById(R.id.tv_check_table).performClick();
        // After the tables are deleted, the check reports the missing table by name.
        assertEquals("数据表丢失:BusLine", ShadowToast.getTextOfLatestToast());
        debugActivity.findViewById(R.id.tv_reinstall_db).performClick();
        // Reinstalling the database creates every table again, so the check passes once more.
        debugActivity.findViewById(R.id.tv_check_table).performClick();
        assertEquals("数据表都存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOfflineMapIsDownloadedAndRemoved() {
        // Removing the map file first makes the screen start in its not-downloaded state.
        new BaiduMapOfflineManager(RuntimeEnvironment.getApplication()).deleteMapFile();
        OfflineInfoActivity offline = Robolectric.buildActivity(OfflineInfoActivity.class).setup().get();
        TextView status = offline.findViewById(R.id.tv_status);
        assertEquals("点击下载", status.getText().toString());
        status.performClick();
        // A confirmation may or may not be shown before the download; it is answered only when
        // present.
        if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        // No waiting precedes these checks, so the download has completed by the time the click
        // and idle return.
        assertEquals("已下载", status.getText().toString());
        assertEquals("呼和浩特市", ((TextView) offline.findViewById(R.id.title)).getText().toString());
        assertEquals("100%", ((TextView) offline.findViewById(R.id.ratio)).getText().toString());
        assertTrue(new BaiduMapOfflineManager(RuntimeEnvironment.getApplication()).checkInstall());

        offline.findViewById(R.id.remove).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the removal is confirmed, the install check reports the map as gone.
        assertFalse(new BaiduMapOfflineManager(RuntimeEnvironment.getApplication()).checkInstall());
    }
}
