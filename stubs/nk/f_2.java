// Stand-in for an obfuscated outside-library internal (nk.f_2) that the app's merged classes use; compile-only shell.
package nk;

public enum f_2 {
    MISSING_TEMPLATE
}
