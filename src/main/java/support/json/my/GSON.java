/*
 * Static helpers that move JSON text to and from objects. The typed methods use Gson. parseArray
 * parses the text into a JsonArray and converts each element on its own with a new Gson. The
 * JSONArray overload first turns its argument into text with toJSONString. The untyped parseObject
 * and parseArray(String) wrap the text in this package's JSONObject and JSONArray instead.
 */
package support.json.my;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import support.json.android.JSONArray;
import support.json.android.JSONException;
import support.json.android.JSONObject;

public class GSON {
    public static <T> List<T> parseArray(String str, Class<T> clz) {

        List<T> list = new ArrayList<T>();

        JsonParser parser = new JsonParser();  //解析json数据为array

        // A root that is not an array makes getAsJsonArray throw, so this method never returns an
        // empty list for non-array input.
        JsonArray array = parser.parse(str).getAsJsonArray();

        for (JsonElement e : array) {
            list.add(new Gson().fromJson(e, clz));  //将Json数组中的每一个元素转换为对象

        }

        return list;
    }

    public static <T> List<T> parseArray(JSONArray data, Class<T> tClass) {
        return parseArray(toJSONString(data), tClass);
    }

    public static <T> T parseObject(String profileStr, Class<T> tClass) {
        Gson gson = new Gson();
        T from = gson.fromJson(profileStr, tClass);
        return from;

    }

    /**
     * Malformed text prints the stack trace and yields null, so callers must check for null.
     */
    public static JSONObject parseObject(String bmpDataStr) {
        try {
            return new JSONObject(bmpDataStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJSONString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Unlike parseObject(String), this passes the JSONException on to the caller.
     */
    public static JSONArray parseArray(String s) throws JSONException {
        JSONArray jsonArray = new JSONArray(s);
        return jsonArray;

    }
}
