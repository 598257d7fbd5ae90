// Stand-in for an obfuscated outside-library internal (oj.b_2) that the app's merged classes use; compile-only shell.
package oj;

public class b_2 {
}
