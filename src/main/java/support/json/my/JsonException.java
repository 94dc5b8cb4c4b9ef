/*
 * Checked exception that carries only a message string.
 */
package support.json.my;

public class JsonException extends Exception {
    public JsonException(String s) {
        super(s);
    }

}
