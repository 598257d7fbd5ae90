// Stand-in for a Firebase Crashlytics report internal (obfuscated ub.r_2, a thread record); compile-only.
package ub;

public class r_2 {
    public r_2(String name, int importance, c0_2<?> frames) {}
}
