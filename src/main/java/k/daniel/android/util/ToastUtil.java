/*
 * Routes every toast through show(Context, String), which calls Toast.makeText at once on the main
 * thread or else posts the call through MAIN.
 */
package k.daniel.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.priritro.zsgj.base.core.AppContext;

/**
 * Short toasts from any thread. Calls off the main thread are posted to the main looper; the
 * application context is used unless one is given.
 */
public class ToastUtil {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void show(String msg) {
		show(AppContext.getContext(), msg);
	}

	public static void show(int resId) {
		Context context = AppContext.getContext();
		// The string is resolved on the calling thread, before any posting.
		show(context, context.getString(resId));
	}

	public static void show(final Context context, final String msg) {
		// A null context shows nothing and throws nothing.
		if (context == null) {
			return;
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		} else {
			MAIN.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
