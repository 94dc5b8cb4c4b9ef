/*
 * Starts an activity for a web link or a mail draft through start, which picks the task flag by
 * the kind of context and turns a missing handler app into a toast through ToastUtil.
 */
package k.daniel.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a web address or a mail to the apps that handle them.
 */
public class IntentHelper {

	/**
	 * Opens the url in the browser; a toast says so when no app can open it.
	 */
	public static void toWeb(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		start(context, intent, "没有可以打开网页的应用");
	}

	/**
	 * Opens a new mail to the address with the subject and text filled in.
	 */
	public static void toMail(Context context, String to, String subject, String content) {
		// ACTION_SENDTO with a mailto Uri offers only mail apps as handlers.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		start(context, intent, "没有可以发送邮件的应用");
	}

	private static void start(Context context, Intent intent, String failMsg) {
		// Android throws when an activity is started from a non-activity context, such as the
		// application, without the new-task flag.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtil.show(context, failMsg);
		}
	}
}
