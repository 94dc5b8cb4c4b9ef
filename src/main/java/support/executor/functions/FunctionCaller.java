/*
 * Invokes an action's call method by reflection with a variable argument list, so one entry point
 * serves callbacks of any number of arguments. If the argument count does not match, the mismatch
 * is logged and nothing is invoked.
 */
package support.executor.functions;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 方法的调用类
 */
public class FunctionCaller {

    public static void call(Action action, Object ... params){
        if(action != null){
            Class clazz = action.getClass();
            Method method = null;
            try {
                // Takes the first method named call that is declared on the action's concrete
                // class; inherited methods are not searched.
                for (Method m : clazz.getDeclaredMethods()) {
                    if(m.getName().equals("call")){
                        method = m;
                        break;
                    }
                }
                if(method == null){
                    throw new NoSuchMethodException();
                }else{
                    int paramLength = method.getParameterTypes().length;
                    // Only the count is checked. An argument of the wrong type makes invoke throw
                    // IllegalArgumentException, which is not caught here.
                    if(paramLength == params.length){
                        // Anonymous and lambda actions are classes other packages can't reach.
                        method.setAccessible(true);
                        method.invoke(action, params);
                    }else{
                        Log.d("FunctionCaller", "参数不匹配");
                    }
                }

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
    }
}
