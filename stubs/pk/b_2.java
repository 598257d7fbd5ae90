// Stand-in for an obfuscated outside-library internal (pk.b_2) that the app's merged classes use; compile-only shell.
package pk;

import org.json.JSONException;
import org.json.JSONObject;

public interface b_2 {
    default oj.b_2 b(String name, JSONObject json) throws JSONException { return null; }

    default oj.b_2 get(String name) { return null; }
}
