// Stand-in for GMS-common DefaultClock (obfuscated y8.e_2).
package y8;

public class e_2 {
    public long currentTimeMillis() { return System.currentTimeMillis(); }

    public long elapsedRealtime() { return android.os.SystemClock.elapsedRealtime(); }
}
