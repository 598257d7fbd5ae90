// Stand-in for an obfuscated outside-library internal (zb.f_2) that the app's merged classes use; compile-only shell.
package zb;

import org.json.JSONException;
import org.json.JSONObject;

public interface f_2 {
    c_2 a(am.a_2 clock, JSONObject json) throws JSONException;
}
