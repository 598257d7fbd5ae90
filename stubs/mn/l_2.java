// Stand-in for an obfuscated outside-library internal (mn.l_2) that the app's merged classes use; compile-only shell.
package mn;

public class l_2 {
    public int a(char[] buffer, int start, int length) { return -1; }
}
