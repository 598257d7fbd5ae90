// Stand-in for an obfuscated outside-library XML attribute table (t5.i_2; nested enum f_2 with a(name)); compile-only.
package t5;

public class i_2 {
    public enum f_2 {
        UNKNOWN;

        public static f_2 a(String name) { return UNKNOWN; }
    }
}
