// Stand-in for Google Mobile Ads AdRequest (obfuscated q7.e_2; ctor takes the builder q7.e_2.a_2;
// field a = the request parcel handed to the internal loaders).
package q7;

public class e_2 {
    public final Object a;

    public e_2(a_2 builder) {
        this.a = builder;
    }

    public static class a_2 {
        public a_2() {}
    }
}
