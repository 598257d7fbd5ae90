// Stand-in for a Firebase Crashlytics report JSON transform internal (obfuscated t3.i_2, a frame parser); compile-only.
package t3;

public class i_2 {
}
