// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public final class GreenChannelSetter extends ColorSetterCore {
    public static final GreenChannelSetter instance = new GreenChannelSetter();

    public GreenChannelSetter() {
        super((kotlin.jvm.functions.Function2<Integer, Integer, Integer>) (color, value) -> (color & ~(0xFF << 8)) | ((value & 0xFF) << 8));
    }
}
