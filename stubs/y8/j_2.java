// Stand-in for GMS-common ProcessUtils (obfuscated y8.j_2): a() = the current process name.
package y8;

public final class j_2 {
    private j_2() {}

    public static String a() {
        // Below API 28 this stub returns null, unlike GMS ProcessUtils, which reads the name from
        // /proc.
        if (android.os.Build.VERSION.SDK_INT >= 28) return android.app.Application.getProcessName();
        return null;
    }
}
