// Stands for a DivKit stored value (obfuscated oj.c_2): b() = its value.
package oj;

public class c_2 {
    public Object b() {
        return null;
    }
}
