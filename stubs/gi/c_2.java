// Stands for DivKit's stored-value parser (obfuscated gi.c_2.a(json, type, name)); compile-only.
package gi;

import org.json.JSONObject;

public class c_2 {
    public static oj.c_2 a(JSONObject data, int type, String name) {
        return new oj.c_2();
    }
}
