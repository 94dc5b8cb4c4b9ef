/*
 * Checked exception, carrying only a message, that JSONObject and JSONArray parsing declares.
 */
package support.json.android;

public class JSONException extends Exception {
    public JSONException(String s) {
        super(s);
    }

}
