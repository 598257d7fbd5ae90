// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public abstract class ColorGetterBase extends pj.g_2 {
    public final ColorGetterCore getter;

    public ColorGetterBase(ColorGetterCore getter) {
        this.getter = getter;
    }
}
