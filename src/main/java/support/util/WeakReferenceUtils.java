/*
 * Wraps and unwraps weak references; reading gives null both for a null reference and for one
 * already cleared.
 */
package support.util;

import java.lang.ref.WeakReference;

public class WeakReferenceUtils {
    public static <T> T getReferenceValue(WeakReference<T> reference){
        if (reference == null)
            return null;

        return reference.get();
    }

    public static <T> WeakReference<T> makeReference(T object){
        return new WeakReference<T>(object);
    }
}
