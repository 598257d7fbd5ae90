// Stand-in for an obfuscated outside-library internal (am.a_2) that the app's merged classes use; compile-only shell.
package am;

public class a_2 {
}
