// Stand-in for android.viewbinding.ViewBinding (not served): the interface data binding's ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
