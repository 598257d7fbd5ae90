// Stand-in for an obfuscated outside-library internal (on.w_2) that the app's merged classes use; compile-only shell.
package on;

public class w_2 {
}
