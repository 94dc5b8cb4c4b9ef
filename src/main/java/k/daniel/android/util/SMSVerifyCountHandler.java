/*
 * Runs the countdown on the main looper through delayed MSG_TICK messages. getCode sends the SMS
 * request, sets remain and posts the first tick. Each handleMessage lowers remain, redraws through
 * show, and posts the next tick while remain is positive. remain also serves as the busy flag that
 * makes getCode ignore repeats, and the activity is held weakly, so a pending tick does not keep
 * it alive.
 */
package k.daniel.android.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import cn.smssdk.SMSSDK;

/**
 * Asks the SMS service to send a verification code to a phone, then counts COUNT_SECONDS down
 * once a second. Meanwhile the code button (if any) is disabled and shows the seconds left, and
 * the callback (if any) gets each remaining count, starting with COUNT_SECONDS; at 0 the button
 * gets its own text back. A second request while counting is ignored. Counting stops once the
 * activity is gone or finishing.
 */
public class SMSVerifyCountHandler extends Handler {

	public interface Callback {
		void onCount(Integer seconds);
	}

	public static final int COUNT_SECONDS = 60;
	private static final String COUNTRY_CODE = "86";
	private static final int MSG_TICK = 1;

	private final WeakReference<Activity> activity;
	private final TextView codeButton;
	private final CharSequence buttonText;
	private Callback callback;
	private int remain = 0;

	public SMSVerifyCountHandler(Activity activity, TextView codeButton) {
		// Binding to the main looper makes every tick run on the UI thread, where show touches the
		// button.
		super(Looper.getMainLooper());
		this.activity = new WeakReference<Activity>(activity);
		this.codeButton = codeButton;
		this.buttonText = codeButton == null ? null : codeButton.getText();
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void getCode(String phone) {
		if (remain > 0) {
			return;
		}
		SMSSDK.getVerificationCode(COUNTRY_CODE, phone);
		remain = COUNT_SECONDS;
		show();
		// show gives 60 right away, then the ticks give 59 after one second down to 0 after sixty
		// seconds, and no tick follows 0.
		sendEmptyMessageDelayed(MSG_TICK, 1000);
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != MSG_TICK) {
			return;
		}
		Activity a = activity.get();
		if (a == null || a.isFinishing()) {
			// Resetting remain lets a later getCode through. show is not called, so the button and
			// callback keep their last count.
			remain = 0;
			return;
		}
		remain--;
		show();
		if (remain > 0) {
			sendEmptyMessageDelayed(MSG_TICK, 1000);
		}
	}

	private void show() {
		if (codeButton != null) {
			if (remain > 0) {
				codeButton.setEnabled(false);
				codeButton.setText(remain + "秒后重新获取");
			} else {
				codeButton.setEnabled(true);
				codeButton.setText(buttonText);
			}
		}
		if (callback != null) {
			callback.onCount(remain);
		}
	}
}
