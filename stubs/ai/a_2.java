// Stands for a DivKit storage request (obfuscated ai.a_2(kind, key)); compile-only.
package ai;

public class a_2 {
    public final int kind;
    public final String key;

    public a_2(int kind, String key) {
        this.kind = kind;
        this.key = key;
    }
}
