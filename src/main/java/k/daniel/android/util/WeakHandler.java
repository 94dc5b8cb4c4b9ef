/*
 * A Handler subclass whose only choice is the looper that delivers its messages.
 */
package k.daniel.android.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler bound to the given looper; subclasses override handleMessage.
 */
public class WeakHandler extends Handler {

	public WeakHandler(Looper looper) {
		super(looper);
	}
}
