/*
 * Reflection helpers. An instance wraps one class and reads the type arguments its direct generic
 * superclass fixes, and can instantiate one of them. The static methods collect fields across the
 * class hierarchy, which is how JSON finds fields to fill, and call methods by name up the
 * hierarchy.
 */
package support.json.my;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectUtil {
    Class clz;
    public ReflectUtil(Class clz){
        this.clz=clz;
    }

    /**
     *获取泛型
     */
    public Class getGeneric(int i){
        // clz must directly extend a parameterized class with concrete arguments: for class Foo
        // extends Base<User>, getGeneric(0) is User.class. Anything else fails a cast here.
        ParameterizedType tON=(ParameterizedType) clz.getGenericSuperclass();
        return (Class)tON.getActualTypeArguments()[i];
    }

    /**
     * 获取泛型实例
     * @param i
     * @return
     */
    public Object getGenericInstance(int i){
        Class generic = getGeneric(i);
        Object o=null;
        // Returns null, after printing, when the class cannot be instantiated or its no-argument
        // constructor is not accessible.
        try {
            o=generic.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return o;

    }

    /**
     * clz 及其所有父类(不含 Object)声明的字段
     */
    public static Field[] getAllDeclaredFields(Class clz) {
        List<Field> fields = new ArrayList<>();
        // Subclass fields come first, then each superclass; a field hidden by a subclass field of
        // the same name appears twice.
        for (Class c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        return fields.toArray(new Field[0]);
    }

    /**
     * 按名字和参数类型调用 target 的方法(包括父类的私有方法)。找不到或调用失败时返回 null
     */
    public static Object invoke(Object target, String methodName, Class[] parameterTypes, Object[] args) {
        // Parameter types must match the declaration exactly. A missing method moves the search to
        // the superclass; any other failure, including an exception thrown by the method, prints
        // and returns null.
        for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // 到父类中查找
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
