// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public final class AlphaReader implements kotlin.jvm.functions.Function1<Integer, Integer> {
    public static final AlphaReader instance = new AlphaReader();

    @Override
    public Integer invoke(Integer color) {
        return (color >>> 24) & 0xFF;
    }
}
