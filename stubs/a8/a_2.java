// Stand-in for a Google Mobile Ads internal (obfuscated a8.a_2, version info: b = the version string); compile-only shell.
package a8;

public class a_2 {
    public String b = "";
}
