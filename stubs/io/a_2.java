// Stand-in for an obfuscated outside-library internal (io.a_2) that the app's merged classes use; compile-only shell.
package io;

public class a_2 {
    public static Object J1;
}
