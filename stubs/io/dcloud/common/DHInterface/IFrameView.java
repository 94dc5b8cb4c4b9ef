// Stand-in for DCloud (not served): a view the host shows (a web view's frame or a web app's root).
package io.dcloud.common.DHInterface;

import android.view.View;

public interface IFrameView {
    View obtainMainView();
}
