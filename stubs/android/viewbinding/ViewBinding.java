// Stand-in for android.viewbinding.ViewBinding (not served): the interface data binding's ViewDataBinding implements.
package android.viewbinding;

public interface ViewBinding {
}
