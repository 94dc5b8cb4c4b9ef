package android.databinding;

/**
 * Component handed to bindings. Every binding adapter of this app is static, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
