/*
 * Downloads an update package over HTTP on a background thread, reports progress and the outcome
 * to registered callbacks, then opens the system installer. The URL and title come from the Intent
 * that binds or starts the service; a client adds callbacks through the returned DownloadBinder
 * and then calls start. Progress and results are posted to the main thread. When the download
 * ends, whether it succeeded or failed, the service stops itself.
 */
package support.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import support.app.AppConfig;

/**
 * 下载新版本安装包的服务。
 * intent 的 "download_url" 是下载地址, "title" 是版本名(用作文件名);
 * 进度(0-100 的 Integer)和结果(下载好的 File, 失败为 null)在主线程回调给 ICallbackResult。
 */
public class DownloadService extends Service {

    private final DownloadBinder binder = new DownloadBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This list is never cleared, so callbacks added for one download also receive any later one
     * while the service lives.
     */
    private final List<ICallbackResult> callbacks = new ArrayList<>();

    private String downloadUrl;
    private String title;
    /**
     * Set by start and reset in download's finally block, so start does nothing while a download
     * is running.
     */
    private boolean downloading;

    public class DownloadBinder extends Binder {

        public void addCallback(ICallbackResult callback) {
            callbacks.add(callback);
        }

        /**
         * 开始下载, 正在下载时不重复开始
         */
        public void start() {
            if (downloading || downloadUrl == null) {
                return;
            }
            downloading = true;
            new Thread(DownloadService.this::download).start();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Both binding and starting read the intent, so either path sets what start will download.
        readIntent(intent);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readIntent(intent);
        // The system will not recreate the service after killing it, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY;
    }

    private void readIntent(Intent intent) {
        // An intent without download_url leaves the earlier URL and title in place.
        if (intent != null && intent.getStringExtra("download_url") != null) {
            downloadUrl = intent.getStringExtra("download_url");
            title = intent.getStringExtra("title");
        }
    }

    private void download() {
        // A null title gives update.apk; an existing file with that name is overwritten by the
        // FileOutputStream below.
        File file = new File(AppConfig.DEFAULT_SAVE_FILE_PATH, (title == null ? "update" : title) + ".apk");
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // This is -1 when the server sends no length; progress then stays at 0 until the final
            // 100.
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count = 0;
            int lastProgress = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                count += len;
                // The multiplication is done in long: for a 30,000,000-byte file, count × 100
                // would overflow an int. Example: 3,000,000 of 12,000,000 bytes gives 25.
                int progress = total > 0 ? (int) (count * 100L / total) : 0;
                // Posting only on change keeps progress callbacks to about 101, however many reads
                // there are.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    post(progress);
                }
            }
            out.close();
            in.close();
            // 100 is posted even when the size was unknown, followed by the File itself, so a
            // callback has to check the type of its result.
            post(100);
            post(file);
            installApk(file);
        } catch (Exception e) {
            e.printStackTrace();
            // null tells the callbacks that the download failed.
            post(null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            downloading = false;
            // stopSelf is posted to the main thread, after the results that were already queued.
            handler.post(this::stopSelf);
        }
    }

    private void post(final Object result) {
        handler.post(() -> {
            for (ICallbackResult callback : callbacks) {
                // This runs on the main looper, so callbacks may update views directly.
                callback.OnBackResult(result);
            }
        });
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type makes the system offer its installer for the file.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If the installer can't be launched, the error is only printed; the callbacks have
            // already received the File.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
