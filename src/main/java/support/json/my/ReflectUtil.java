package support.json.my;

import java.lang.reflect.ParameterizedType;

public class ReflectUtil {
    Class clz;
    public ReflectUtil(Class clz){
        this.clz=clz;
    }

    /**
     *获取泛型
     */
    public Class getGeneric(int i){
        // Works only when clz extends a parameterized type with concrete arguments, e.g. A extends
        // Base<User>. Otherwise the cast fails.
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
        try {
            // Returns null when the type argument cannot be instantiated.
            o=generic.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return o;

    }
}
