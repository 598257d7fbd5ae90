// Stand-in for an obfuscated outside-library internal (yl.r_2) that the app's merged classes use; compile-only shell.
package yl;

public class r_2 {
    public static final Object b = new Object();
}
