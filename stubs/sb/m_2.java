// Stand-in for an obfuscated outside-library internal (sb.m_2) that the app's merged classes use; compile-only shell.
package sb;

public class m_2 {
    public m_2(Object owner, Boolean enabled) {}
}
