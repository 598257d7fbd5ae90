// Stand-in for an obfuscated outside-library internal (a4.k) that the app's merged classes use; compile-only shell.
package a4;

import org.json.JSONObject;

public class k {
    public static oj.b_2 d(pk.b_2 registry, String name, JSONObject json) { return registry.get(name); }
}
