// Stand-in for a Google Mobile Ads internal: the client flags singleton (obfuscated w7.r_2);
// r_2.d.c.a(flag) reads a flag's value (every flag is off in the stand-in).
package w7;

public class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static class Flags {
        public Object a(Object flag) {
            return flag instanceof Boolean || flag instanceof Integer ? flag : Boolean.FALSE;
        }
    }
}
