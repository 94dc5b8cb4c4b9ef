/*
 * The parsed org.json array sits in a package-visible field that the sibling JSONObject can reach.
 * get passes each element through JSONObject.wrap, so nested containers come back as this
 * package's types.
 */
package support.json.android;

/**
 * JSON 数组: 包装 org.json.JSONArray, 解析失败时抛出 support.json.android.JSONException。
 * 取出的对象和数组也是本包的 JSONObject / JSONArray。
 */
public class JSONArray {

    final org.json.JSONArray json;

    public JSONArray(String s) throws JSONException {
        try {
            json = new org.json.JSONArray(s);
        } catch (org.json.JSONException | NullPointerException e) {
            // A NullPointerException thrown during parsing is also rethrown as this package's
            // JSONException, so callers catch one type; only the message is kept, not the cause.
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Package-private: JSONObject uses it to wrap an array that is already parsed, without parsing
     * it again.
     */
    JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    public Object get(int index) throws JSONException {
        try {
            // An index outside 0 to length()-1 makes org.json throw, and that surfaces here as
            // this package's exception.
            return JSONObject.wrap(json.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
