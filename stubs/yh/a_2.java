// Stand-in for an obfuscated outside-library internal (yh.a_2) that the app's merged classes use; compile-only shell.
package yh;

public class a_2 {
    public static final a_2 b = new a_2("default");
    public final String a;

    public a_2(String name) { this.a = name; }
}
