/*
 * Calls a named one-argument setter on a data binding object by reflection, so callers can give
 * any binding a data bean or event handler without knowing its generated class. Each Method that
 * is found is cached under a key built from the class and method name, and every failure only
 * prints a stack trace.
 */
package support.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import support.widget.listview.expand.binding.handler.BaseBindingEventHandlerInterface;

/**
 * 描述:数据绑定方法的调用工具类
 * <p/>
 */
public class DataBindingCaller {

    public static final String SET_DATA_BEAN = "setDataBean";
    public static final String SET_EVENT_HANDLER = "setEventHandler";

    /**
     * Keyed by the binding's class name, a dash and the method name. Values are weak, so if a
     * Method has been collected it is looked up again.
     */
    static Map<String, WeakReference<Method>> referenceMap = new HashMap<>();

    /**
     * 调用一个可以任意参数的方法
     */
    public static void call(ViewDataBinding binding, Object param, String funcName) {
        // A null binding makes the call a no-op. A missing method, a wrong argument type or an
        // exception thrown by the setter only prints a stack trace.
        if (binding != null) {
            Class clazz = binding.getClass();
            try {
                Method m = getMethod(clazz, funcName);
                m.invoke(binding, param);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    private static Method getMethod(Class clazz, String funcName) throws NoSuchMethodException {
        Method m;
        String key = clazz.getName() + "-" + funcName;
        WeakReference wk = referenceMap.get(key);
        if(wk == null || wk.get() == null){
            // Only methods declared on the binding's own class are scanned, and the first one with
            // a matching name is used whatever its parameter types.
            for (Method method : clazz.getDeclaredMethods()) {
                if(method.getName().equals(funcName)){
                    wk = new WeakReference(method);
                    referenceMap.put(key, wk);
                    return method;
                }
            }
            throw new NoSuchMethodException();
        }else{
            return (Method) wk.get();
        }
    }

    public static void callSetHandler(ViewDataBinding binding, BaseBindingEventHandlerInterface handler) {
        call(binding, handler, SET_EVENT_HANDLER);
    }

    public static void callSetDataBean(ViewDataBinding binding, Object dataBean) {
        call(binding, dataBean, SET_DATA_BEAN);
    }
}
