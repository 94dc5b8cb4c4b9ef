/*
 * Wraps an org.json.JSONObject and rethrows every org.json failure as this package's
 * JSONException, so callers never handle org.json types. The typed getters delegate straight to
 * the wrapped object. get instead passes its value through wrap, the converter that JSONArray also
 * uses, so nested objects and arrays come out as this package's classes while all other values
 * pass through unchanged.
 */
package support.json.android;

/**
 * JSON 对象: 包装 org.json.JSONObject, 解析失败时抛出 support.json.android.JSONException。
 * 取出的对象和数组也是本包的 JSONObject / JSONArray。
 */
public class JSONObject {

    /**
     * Package-visible, so JSONArray and wrap can reach the parsed object.
     */
    final org.json.JSONObject json;

    public JSONObject(String s) throws JSONException {
        try {
            json = new org.json.JSONObject(s);
        } catch (org.json.JSONException | NullPointerException e) {
            // A NullPointerException raised during parsing is folded in here as well; only its
            // message survives.
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Package-private: wrap and getJSONObject use it to wrap an object that is already parsed,
     * skipping the round trip through a string that the public constructor would need.
     */
    JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    /**
     * Only org.json containers are rewrapped; strings, numbers, booleans and org.json's NULL
     * sentinel are returned as they are.
     */
    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    public boolean has(String name) {
        // has never throws, so it can guard the getters that throw on a missing name.
        return json.has(name);
    }

    public Object get(String name) throws JSONException {
        try {
            return wrap(json.get(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String getString(String name) throws JSONException {
        try {
            return json.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public int getInt(String name) throws JSONException {
        try {
            // org.json throws when the name is missing or its value can't be read as an int; only
            // that message is carried into the new exception.
            return json.getInt(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public long getLong(String name) throws JSONException {
        try {
            return json.getLong(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public double getDouble(String name) throws JSONException {
        try {
            return json.getDouble(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public boolean getBoolean(String name) throws JSONException {
        try {
            return json.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONObject getJSONObject(String name) throws JSONException {
        try {
            // Throws when the value is missing or is not an object; otherwise the nested org.json
            // object is wrapped without copying.
            return new JSONObject(json.getJSONObject(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        try {
            return new JSONArray(json.getJSONArray(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
