// Stand-in for a Google Mobile Ads internal: the initialization-status listener stub (obfuscated w7.m2_2).
package w7;

public class m2_2 {
    public final n2_2 a;

    public m2_2(n2_2 settings) {
        this.a = settings;
    }
}
