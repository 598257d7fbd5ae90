// Stand-in for an obfuscated outside-library internal (zb.c_2) that the app's merged classes use; compile-only shell.
package zb;

public class c_2 {
}
