// Stand-in for Google Mobile Ads VideoOptions (obfuscated q7.s_2; ctor takes the builder q7.s_2.a_2).
package q7;

public class s_2 {
    public final boolean a;

    public s_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a = true;

        public a_2() {}
    }
}
