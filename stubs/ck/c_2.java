// Stand-in for an obfuscated outside-library internal (ck.c_2) that the app's merged classes use; compile-only shell.
package ck;

public class c_2 {
    public c_2(Object json) {}
}
