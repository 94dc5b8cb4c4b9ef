// Stand-in for SMSSDK (not served): no SMS service, so each code request reports an error event to the registered handlers.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /** No code is sent: the handlers hear of an error. */
    public static void getVerificationCode(String country, String phone) {
        final Throwable error = new IllegalStateException("SMS service not available: no code sent to +" + country + " " + phone);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
            }
        });
    }
}
