// Stand-in for ML Kit's text recognizer component (obfuscated gd.i_2): a = the factory of recognizer tasks
// (a.i(options) makes one), b = the executor selector.
package gd;

public class i_2 {
    public final Factory a = new Factory();
    public final bd.d_2 b = new bd.d_2();

    public static final class Factory {
        public Object i(hd.a_2 options) {
            return new a_2(options);
        }
    }
}
