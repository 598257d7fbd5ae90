// Stand-in for DivKit's binding context (obfuscated wi.i_2): a = the div view (with its input focus tracker),
// b = the expression resolver. Compile-level.
package wi;

public class i_2 {
    public final DivView a;
    public final Object b;

    public i_2(DivView divView, Object resolver) {
        this.a = divView;
        this.b = resolver;
    }

    /** The div view a binding runs in: inputFocusTracker = its focus tracker. */
    public static class DivView {
        public Object inputFocusTracker;
    }
}
