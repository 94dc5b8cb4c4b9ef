// Stand-in for DCloud (not served): the host core and the listener of its start and stop.
package io.dcloud.common.DHInterface;

import android.content.Context;

public interface ICore {

    /** The activity the core runs in. */
    Context obtainContext();

    interface ICoreStatusListener {
        void onCoreInitEnd(ICore core);

        void onCoreReady(ICore core);

        boolean onCoreStop();
    }
}
