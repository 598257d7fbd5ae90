// Stand-in for an obfuscated outside-library internal (nk.d_2) that the app's merged classes use; compile-only shell.
package nk;

public class d_2 extends org.json.JSONException {
    public d_2(f_2 reason, String message, Throwable cause, Object source, String json) { super(message); }
}
