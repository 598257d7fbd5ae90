// Stand-in for an obfuscated outside-library internal (zb.j_2) that the app's merged classes use; compile-only shell.
package zb;

import org.json.JSONObject;

public class j_2 implements f_2 {
    @Override
    public c_2 a(am.a_2 clock, JSONObject json) { return new c_2(); }
}
