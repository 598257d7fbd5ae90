// Stand-in for an obfuscated outside-library internal (jc.b_2) that the app's merged classes use; compile-only shell.
package jc;

public class b_2 {
    public Object value;

    /** The provided object. */
    public Object get() { return value; }
}
