// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public final class BlueReader implements kotlin.jvm.functions.Function1<Integer, Integer> {
    public static final BlueReader instance = new BlueReader();

    @Override
    public Integer invoke(Integer color) {
        return (color >>> 0) & 0xFF;
    }
}
