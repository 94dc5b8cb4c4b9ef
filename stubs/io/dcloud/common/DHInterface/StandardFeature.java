// Stand-in for DCloud (not served): a plug-in whose methods (IWebview, JSONArray) are the actions the web app calls.
package io.dcloud.common.DHInterface;

import org.json.JSONArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StandardFeature {

    /**
     * Runs the action of that name with the page's arguments; returns its result (a
     * JSUtil.wrapJsVar expression) or null. An unknown action throws IllegalArgumentException.
     */
    public String execute(IWebview webview, String action, JSONArray args) {
        for (Class<?> cls = getClass(); cls != StandardFeature.class; cls = cls.getSuperclass()) {
            Method method;
            try {
                method = cls.getDeclaredMethod(action, IWebview.class, JSONArray.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            method.setAccessible(true);
            try {
                Object result = method.invoke(this, webview, args);
                return result == null ? null : result.toString();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
        throw new IllegalArgumentException("no action " + action + " in " + getClass().getName());
    }
}
