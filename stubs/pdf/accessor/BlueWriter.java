// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public final class BlueWriter implements kotlin.jvm.functions.Function2<Integer, Integer, Integer> {
    public static final BlueWriter instance = new BlueWriter();

    @Override
    public Integer invoke(Integer color, Integer value) {
        return (color & ~(0xFF << 0)) | ((value & 0xFF) << 0);
    }
}
