// Stand-in for an obfuscated outside-library internal (sb.p_2) that the app's merged classes use; compile-only shell.
package sb;

public class p_2 {
    public Runner e = new Runner();

    public static void a(p_2 target, String value) {}

    public static class Runner {
        public com.google.android.gms.tasks.Task<Object> b(Object callable) { return null; }
    }
}
