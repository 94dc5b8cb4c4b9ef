/*
 * Double-press exit for the back key: a press more than 2000 ms after the recorded time shows a
 * toast and records the time, and a press within that window calls exitApp.
 */
package k.daniel.android.util;

import android.app.Activity;
import android.view.KeyEvent;

import com.priritro.zsgj.base.core.AppContext;

import java.lang.ref.WeakReference;

public class DoubleClickExit {

	long exitTime = 0;

	WeakReference<Activity> wk;

	public DoubleClickExit(Activity wk) {
		this.wk = new WeakReference<Activity>(wk);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Once the activity is collected, the key is consumed and nothing happens.
		if (wk.get() == null) {
			return true;
		}

		if ((System.currentTimeMillis() - exitTime) > 2000) {
			exitTime = System.currentTimeMillis();
			ToastUtil.show("再按一次退出程序");
		} else {
			AppContext.getContext().exitApp();
		}

		return true;
	}

}
