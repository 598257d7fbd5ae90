// Stand-in for an obfuscated outside-library internal (c6.m_2: static a()); compile-only.
package c6;

public class m_2 {
    public static void a() {}
}
