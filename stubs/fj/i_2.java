// Stands for a DivKit state holder (obfuscated fj.i_2) whose state c is replaced by a copy
// (fj.l_2.a) in app/listeners/ActionClickListener4 kind 7; compile-only, no DivKit view runs here.
package fj;

public class i_2 {
    public State c = new State();

    public static class State {
        public Object i;

        public void a(l_2 value) {
        }
    }
}
