// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public abstract class DictOptNumberGetter extends TypedValueAccessor {
    public DictOptNumberGetter() {
        super(pj.d_2.DICT);
    }
}
