// Stand-in for the MSA OAID SDK (not served): no identifier provider here, so every device is reported as not supported.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    /** The SDK's code for a device it does not support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * The context and logEnabled are ignored, unlike the SDK, which uses the context to reach the
     * device's identifier service.
     */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
