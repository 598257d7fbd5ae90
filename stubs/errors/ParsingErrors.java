// Stand-in for an outside-library (DivKit) parsing-exception factory under the name errors.ParsingErrors; compile-only.
package errors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds plain JSONExceptions, ignoring the json argument, unlike DivKit's own ParsingException
 * type.
 */
public final class ParsingErrors {
    private ParsingErrors() {}

    public static JSONException missingValue(String key, JSONObject json) {
        return new JSONException("Value for key '" + key + "' is missing");
    }

    public static JSONException invalidType(JSONObject json, String key, Object value) {
        return new JSONException("Value '" + value + "' for key '" + key + "' has wrong type");
    }

    public static JSONException invalidValue(JSONObject json, String key, Object value, Throwable cause) {
        JSONException e = new JSONException("Value '" + value + "' for key '" + key + "' is not valid");
        e.initCause(cause);
        return e;
    }
}
