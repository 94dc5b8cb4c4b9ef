/*
 * Offers an app update and, once the user agrees, starts the download service. The dialog shows
 * the version description. Its positive button passes the download URL and version name to
 * openDownLoadService as the "download_url" and "title" extras. That method starts the service and
 * binds to it. On connection it registers a callback with the binder and calls start.
 */
package support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 *
 * 版本更新管理器
 *
 */
public class UpdateManager {
	/**
	 * 下载更新的对话框
	 * @param activity
	 * @param appVersion
	 * @param downloadUrl
	 */
	public static void showDownloadDialog(final Activity activity, final AppVersion appVersion, final String downloadUrl) {



		// The negative button's null listener means it only closes the dialog.
		new AlertDialog.Builder(activity)
				.setTitle("有新版本")
				.setNegativeButton("下次再说", null)
				.setMessage(appVersion.getDescription())
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openDownLoadService(activity, downloadUrl, appVersion.getVersionName());
					}
				}).create().show();

	}

	private static void openDownLoadService(Context activity, String downloadUrl, String versionName) {
		// The callback ignores its result, so nothing here reacts when the download reports back.
		ICallbackResult cb =new ICallbackResult() {
			@Override
			public void OnBackResult(Object result) {

			}
		};
		ServiceConnection sc = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder iBinder) {
				// The binder is cast to DownloadService.DownloadBinder; a binder of any other type
				// makes this throw.
				DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) iBinder;
				binder.addCallback(cb);
				binder.start();
			}
		};

		Intent intent = new Intent(activity, DownloadService.class);
		intent.putExtra("download_url", downloadUrl);
		intent.putExtra("title", versionName);
		// Starting the service before binding keeps it running after the binding goes away;
		// BIND_AUTO_CREATE creates it if the start has not yet done so.
		activity.startService(intent);
		activity.bindService(intent, sc, Context.BIND_AUTO_CREATE);
	}
}
