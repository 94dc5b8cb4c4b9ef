// Stand-in for DCloud (not served): an activity that gives the host its content view.
package io.dcloud.common.DHInterface;

import android.widget.FrameLayout;

public interface IActivityDelegate {
    FrameLayout obtainActivityContentView();
}
