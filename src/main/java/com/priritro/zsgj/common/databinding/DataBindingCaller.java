/*
 * Calls a setter by name on a generated binding through reflection, so callers can pass an event
 * handler without knowing the binding's concrete class. The lookup matches the method name among
 * the class's declared methods. The Method it finds is cached per class name behind a weak
 * reference. Lookup and invocation errors are printed instead of being thrown to the caller.
 */
package com.priritro.zsgj.common.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import support.widget.listview.expand.binding.handler.BaseBindingEventHandlerInterface;

public class DataBindingCaller {
    public static final String SET_EVENT_HANDLER = "setEventHandler";

    /**
     * A null binding does nothing. A missing method, or an exception thrown by the method or from
     * access checks, is printed, and the caller is not told of the failure.
     */
    public static void call(ViewDataBinding binding, Object arg, String setEventHandler) {
        if (binding != null) {
            Class clazz = binding.getClass();
            try {
                Method method = getMethod(clazz, setEventHandler);
                method.invoke(binding, arg);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keyed by class name only, so each class holds at most one cached Method. The weak reference
     * lets that Method be collected, after which it is looked up again.
     */
    static Map<String, WeakReference<Method>> referenceMap = new HashMap<>();

    @Nullable
    private static Method getMethod(Class clazz, String setEventHandler) throws
            NoSuchMethodException {
        String className = clazz.getName();
        WeakReference<Method> reference = referenceMap.get(className);
        Method cached = reference == null ? null : reference.get();
        // A cached entry is used only if its name matches the request. Otherwise the class is
        // scanned again and the entry is overwritten.
        if (cached != null && cached.getName().equals(setEventHandler)) {
            return cached;
        }
        // Only methods declared directly in this class are searched, not inherited ones. The first
        // method whose name matches is used, whatever its parameters.
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().equals(setEventHandler)) {
                referenceMap.put(className, new WeakReference<Method>(method));
                return method;
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * Passes the handler to the binding's setEventHandler method.
     */
    public static void callSetHandler(ViewDataBinding binding,
                                      BaseBindingEventHandlerInterface bbehi) {
        call(binding, bbehi, SET_EVENT_HANDLER);
    }

    public static void callSetDataBean(ViewDataBinding binding,
                                       BaseBindingEventHandlerInterface bbehi) {
        call(binding, bbehi, SET_EVENT_HANDLER);
    }

}
