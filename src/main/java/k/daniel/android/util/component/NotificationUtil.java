/*
 * Holds only an equals override that defers to Object's identity comparison.
 */
package k.daniel.android.util.component;

public class NotificationUtil {

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
