/*
 * Static helpers that turn lists, maps and arrays into other collection forms, plus a comma-joined
 * dump and an in-place shuffle. No method keeps state between calls.
 */
package support.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtil {
    /**
     * A null list becomes a fresh empty ArrayList, so callers can iterate without a null check; a
     * non-null list comes back as the same instance.
     */
    public static <T> List<T> checkNull(List<T> dataList) {
        if (dataList == null) {
            List<T> list = new ArrayList<>();
            return list;
        }
        return dataList;
    }

    /**
     * 打印集合数据
     *
     * @param collection 集合
     */
    public static String dump(Collection collection) {
        StringBuilder builder = new StringBuilder();
        // Every element, the last one included, is followed by a comma, so [a, b] gives "a,b,"; a
        // null collection gives "".
        if (collection != null)
            for (Object o:collection
                    ) {
                builder.append(o.toString())
                        .append(",");
            }

        return builder.toString();
    }

    /**
     * 打乱顺序
     */
    public static<T> List<T> random(List<T> list)
    {
        // Shuffles the passed list itself, so the caller's list is reordered and the return value
        // is that same list.
        Collections.shuffle(list);
        return list;
    }

    public static <T>  List<T> toList(Map<?, T> map){
        List<T> list = new ArrayList<>();
        list.addAll(map.values());

        return list;
    }

    public static <T>  Set<T> toSet(Map<?, T> map){
        // Duplicate map values collapse into one entry, unlike toList, which keeps one element per
        // key.
        Set<T> set = new HashSet<>();
        set.addAll(map.values());

        return set;
    }

    public static <T> Set<T> toSet(List<T> list){
        return new HashSet<>(list);
    }


    /**
     * 判断集合内的数据
     *
     * @param collection1 集合1
     * @param collection2 集合2
     * @return 两个集合都不为null且都为空时为true
     */

    public static boolean isEqual(List collection1, List collection2) {
        return collection1 == null || collection2 == null || collection1.size() > 0
                || collection2.size() > 0
                ? false : collection1.containsAll(collection2);

    }

    /**
     * 创建List 集合
     * @param objects 对象
     * @return List集合
     */
    public static <T>List<T> createList(T... objects){
        // The list is fixed-size: add or remove fails on it, while set writes through to the
        // objects array.
        return Arrays.asList(objects);
    }
}
