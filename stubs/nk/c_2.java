// Stand-in for an obfuscated outside-library internal (nk.c_2) that the app's merged classes use; compile-only shell.
package nk;

public class c_2 {
}
