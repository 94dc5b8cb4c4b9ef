/*
 * Maps JSON text onto classes by reflection. It parses with this package's JSONObject and
 * JSONArray, and uses Gson only for output. parseArray turns each element back into text and hands
 * it to parseObject. parseObject picks a path by target type: primitives and their wrappers are
 * built from the text, String passes through, and anything else goes to exeParseObject.
 * exeParseObject creates the instance and fills matching fields, recursing through parseArray and
 * parseObject for collections and nested classes. Errors are printed, then turned into null or a
 * shorter list instead of being thrown.
 */
package support.json.my;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import support.json.android.JSONArray;
import support.json.android.JSONException;
import support.json.android.JSONObject;
import support.json.annotations.Expose;
import support.json.annotations.SerializedName;

public class JSON {
    /**
     * 转换List
     * @param s
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> parseArray(String s, Class<T> clazz) {
        // The list is returned even when parsing fails partway, holding the elements converted
        // before the failure; malformed text gives an empty list.
        List<T> list=new ArrayList<T>();
        try {
            JSONArray arry=new JSONArray(s);
            for (int i=0;i<arry.length();i++){
                // Each element goes back through its text form: a nested object becomes its JSON
                // text and a number its digits, so clazz alone decides how it is rebuilt.
                T parseObject = parseObject(arry.get(i).toString(), clazz);
                list.add(parseObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 转换List
     * @param arry
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> List<T> parseArray(JSONArray arry, Class<T> tClass) {
        List<T> list=new ArrayList<T>();
        try {
            for (int i=0;i<arry.length();i++){
                T parseObject = parseObject(arry.get(i).toString(), tClass);
                list.add(parseObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 转换对象
     * @param s
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T parseObject(String s, Class<T> clazz) {
        // Example: clazz int.class with s "42" boxes to Integer.class and gives new Integer("42"),
        // which is 42. With "4x" the constructor throws inside newInstance; the error is printed
        // and null returned. Boolean never fails here: "yes" gives false.
        if (isBasicType(clazz)){
            if (isCharacter(clazz)){
                // char needs its own path because Character has no String constructor and boxed()
                // leaves char.class unmapped. "a" gives 'a', while null or "ab" gives null.
                return s != null && s.length() == 1 ? (T) Character.valueOf(s.charAt(0)) : null;
            }
            try {
                // boxed() is needed because a primitive Class such as int.class has no
                // constructors; wrapper classes pass through unchanged.
                return (T) boxed(clazz).getConstructor(String.class).newInstance(s);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }else if (isString(clazz)){
            // The text "null", in any letter case, becomes null so that a JSON null does not
            // arrive as a four-letter string.
            if ("null".equalsIgnoreCase(s)){
                return null;
            }
            return (T)s;
        }
        return exeParseObject(s, clazz);
    }
    /**
     * 转换对象
     * @param profileStr
     * @param tClass
     * @param <T>
     * @return
     */
    private static <T> T exeParseObject(String profileStr, Class<T> tClass){
        // Null or empty text gives null before any parsing is attempted.
        if (profileStr==null||profileStr.equals("")){
            return null;
        }
        try {
            JSONObject jsonObject=new JSONObject(profileStr);
            // The target class needs an accessible no-argument constructor; otherwise the catch
            // below returns null.
            T t=tClass.newInstance();
            // Fields come from the class and each superclass below Object. Only transient fields
            // and those marked Expose(deserialize = false) are skipped.
            Field[] field = ReflectUtil.getAllDeclaredFields(tClass);
            for (int i = 0; i < field.length; i++){
                Field f = field[i];
                if(Modifier.isTransient(f.getModifiers())){
                    continue;
                }
                Expose annotation = f.getAnnotation(Expose.class);
                if(annotation != null && !annotation.deserialize()){
                    continue;
                }

                // The key defaults to the field name; for example, @SerializedName("user_id") on a
                // field named id reads "user_id" instead.
                String key = f.getName();
                SerializedName serializedName = f.getAnnotation(SerializedName.class);
                if(serializedName != null){
                    key = serializedName.value();
                }
                // Keys absent from the JSON leave the field at whatever value the constructor gave
                // it.
                if (jsonObject.has(key)){
                    Class declaredFiledType = f.getType();
                    Object value;
                    // short and char fields match none of the typed getters below and reach the
                    // last branch, where parseObject builds them from the value's text.
                    if (isInt(declaredFiledType)){
                        value=jsonObject.getInt(key);
                    }else if(isBoolean(declaredFiledType)){
                        value=jsonObject.getBoolean(key);
                    }else if(isFloat(declaredFiledType)){
                        // The double is narrowed to float because Field.set cannot put a Double
                        // into a float or Float field; 1.5 arrives as 1.5f.
                        value=(float)jsonObject.getDouble(key);
                    }else if(isDouble(declaredFiledType)){
                        value=jsonObject.getDouble(key);
                    }else if(isLong(declaredFiledType)){
                        value=jsonObject.getLong(key);
                    }else if(isString(declaredFiledType)){
                        value=jsonObject.getString(key);
                        // A string value of "null", in any case, is stored as null, which then
                        // leaves the field untouched.
                        if (value!=null&&value.toString().equalsIgnoreCase("null")){
                            value=null;
                        }
                    }else if (isCollection(declaredFiledType)){
                        // The field must be declared with a plain class argument, such as
                        // List<User>. A raw List fails this cast and aborts the whole object. The
                        // value is always an ArrayList, so the field type must accept one.
                        Type type = f.getGenericType();
                        ParameterizedType pt = (ParameterizedType) type;
                        //得到泛型里的class类型对象。
                        Class<?> genericClazz = (Class<?>)pt.getActualTypeArguments()[0];
                        value=parseArray(jsonObject.getString(key),genericClazz);
                    }else {
                        value=parseObject(jsonObject.getString(key),declaredFiledType);
                    }
                    // Null results are skipped, so primitive fields never receive null and keep
                    // their earlier value.
                    if(value!=null){
                        f.setAccessible(true);
                        f.set(t, value);
                        // Access is reset after each write, so the field is opened only for the
                        // set call.
                        f.setAccessible(false);
                    }
                }

            }
            return t;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private static <T> boolean isCollection(Class<T> tClass) {
        return Collection.class.isAssignableFrom(tClass);
    }

    /**
     * short and char count as basic here, so parseObject handles them even though exeParseObject
     * has no typed getter for them.
     */
    private static boolean isBasicType(Class<?> type) {
        return isBoolean(type) || isDouble(type) || isFloat(type) || isInt(type) || isLong(type)
                || isShort(type) || isCharacter(type);
    }

    /**
     * char.class is not mapped, because parseObject returns for char before calling this.
     */
    private static Class<?> boxed(Class<?> type) {
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        return type;
    }

    private static boolean isBoolean(Class<?> type) {
        return type.equals(Boolean.class) || type.equals(boolean.class);
    }

    private static boolean isShort(Class<?> type) {
        return type.equals(Short.class) || type.equals(short.class);
    }

    private static boolean isCharacter(Class<?> type) {
        return type.equals(Character.class) || type.equals(char.class);
    }

    private static boolean isFloat(Class<?> type) {
        return type.equals(Float.class) || type.equals(float.class);
    }

    private static boolean isDouble(Class<?> type) {
        return type.equals(Double.class) || type.equals(double.class);
    }

    private static boolean isLong(Class<?> type) {
        return type.equals(Long.class) || type.equals(long.class);
    }

    private static boolean isInt(Class<?> type) {
        return type.equals(Integer.class) || type.equals(int.class);
    }

    /**
     * Only String itself matches; other CharSequence types take the object path.
     */
    private static boolean isString(Class<?> type) {
        return type.equals(String.class);
    }


    /**
     * Untyped parse; malformed text prints the stack trace and returns null.
     */
    public static JSONObject parseObject(String s) {
        try {
            return new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gson does not read this package's Expose or SerializedName, so output keys follow Gson's
     * default naming, not the aliases read above.
     */
    public static String toJSONString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Unlike parseObject(String), a JSONException reaches the caller here.
     */
    public static JSONArray parseArray(String s) throws JSONException {
        JSONArray jsonArray=new JSONArray(s);
        return jsonArray;

    }
}
