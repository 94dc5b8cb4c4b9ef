/*
 * Keeps at most one progress dialog for the whole app, attached to the activity that AppManager
 * reports as current. Every read and write of the dialog field happens inside runOnMain, so the
 * field is touched only on the main thread and calls take effect in the order they were made.
 * Showing reuses a visible dialog on the same activity and otherwise replaces it; dismissing drops
 * the reference in every case.
 */
package k.daniel.android.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import support.app.AppManager;

/**
 * One app-wide waiting dialog, shown over the current activity (AppManager's top). Both methods
 * may be called from any thread; the work runs on the main thread.
 */
public class ProgressDialogHelper {

	private static final String DEFAULT_MESSAGE = "加载中...";
	private static final ProgressDialogHelper INSTANCE = new ProgressDialogHelper();

	private final Handler main = new Handler(Looper.getMainLooper());
	private ProgressDialog dialog;

	public static ProgressDialogHelper getInstance() {
		return INSTANCE;
	}

	private ProgressDialogHelper() {
	}

	public void showDialog() {
		showDialog(null);
	}

	/**
	 * A null or empty message shows "加载中...". A dialog already showing over the current
	 * activity only changes its text.
	 */
	public void showDialog(final String message) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				Activity activity = AppManager.getInstance().currentActivity();
				if (activity == null || activity.isFinishing()) {
					return;
				}
				String text = TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message;
				// A dialog closed with the back key is no longer showing, so it falls through here
				// and a new one is made.
				if (dialog != null && dialog.getOwnerActivity() == activity && dialog.isShowing()) {
					dialog.setMessage(text);
					return;
				}
				dismissNow();
				dialog = new ProgressDialog(activity);
				dialog.setOwnerActivity(activity);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setMessage(text);
				dialog.show();
			}
		});
	}

	public void dismiss() {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				dismissNow();
			}
		});
	}

	public void dismissDialog() {
		dismiss();
	}

	private void dismissNow() {
		if (dialog != null) {
			Activity owner = dialog.getOwnerActivity();
			// A dialog whose owner is gone or finishing is not dismissed, only forgotten.
			if (dialog.isShowing() && owner != null && !owner.isFinishing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}

	private void runOnMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			main.post(r);
		}
	}
}
