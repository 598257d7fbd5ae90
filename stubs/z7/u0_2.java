// Stand-in for Google Mobile Ads' stored internal settings (obfuscated z7.u0_2: a = its lock, z = a stored
// string) as app/async/ActionRunnable reads it; compile-only.
package z7;

public class u0_2 {
    public final Object a = new Object();
    public String z;

    public boolean E() {
        return false;
    }

    public void F() {
    }

    public void t(boolean value) {
    }

    public void r(String value) {
        synchronized (a) {
            z = value;
        }
    }
}
