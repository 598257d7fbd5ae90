// Stand-in for an obfuscated outside-library internal (y7.v_2) that the app's merged classes use; compile-only shell.
package y7;

import java.util.Map;

public class v_2 {
    public String a;
    public String b;
    public boolean e;

    public void a(String event, Map<String, String> params) {}
}
