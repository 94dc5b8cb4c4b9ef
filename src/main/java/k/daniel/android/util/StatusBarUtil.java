/*
 * Changes the window's status bar through system UI visibility flags and window flags.
 * setBarTextColor switches only the light-status-bar flag. The translucent helper lays content
 * under the bar and tints it, and it can push one view down by getStatusBarHeight, marking that
 * view with a tag so the push happens once.
 */
package k.daniel.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look: translucent over the content, and dark or light icons.
 */
public class StatusBarUtil {

	private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

	/**
	 * dark true gives dark status bar icons and text (for light backgrounds), false light ones.
	 */
	public static void setBarTextColor(Activity activity, boolean dark) {
		// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from Android 6.0, so older systems keep
		// their icon colour.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		View decor = activity.getWindow().getDecorView();
		// Reading the current flags first keeps the other visibility flags as they are.
		int flags = decor.getSystemUiVisibility();
		if (dark) {
			flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		} else {
			flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
		decor.setSystemUiVisibility(flags);
	}

	/**
	 * Lets the content (an image at the top of a fragment) run under the status bar, which gets a
	 * black tint of statusBarAlpha (0 = fully transparent). needOffsetView, if given, is moved down
	 * by the status bar height once so it stays below the bar.
	 */
	public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
		Window window = activity.getWindow();
		// setStatusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is off and
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		View decor = window.getDecorView();
		decor.setSystemUiVisibility(decor.getSystemUiVisibility()
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		// Black with statusBarAlpha as its alpha; for example, 112 gives black at about 44%
		// opacity.
		window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));

		// Views whose layout params carry no margins are left where they are.
		if (needOffsetView != null && needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET) == null
				&& needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
			lp.topMargin += getStatusBarHeight(activity);
			needOffsetView.setLayoutParams(lp);
			needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
		}
	}

	/**
	 * The system's status bar height in pixels, 0 when it is not defined.
	 */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
