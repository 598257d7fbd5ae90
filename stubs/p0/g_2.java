// Stand-in (compile-only) for androidx.core.os.LocaleListCompat as seen from the appcompat 1.6+ code in
// app/listeners/TaskRunnable (obfuscated p0.g_2: a = the wrapped list, b = the empty list).
package p0;

public final class g_2 {
    public static final g_2 b = new g_2(new j_2(android.os.LocaleList.getEmptyLocaleList()));
    public final j_2 a;

    public g_2(j_2 impl) {
        this.a = impl;
    }
}
