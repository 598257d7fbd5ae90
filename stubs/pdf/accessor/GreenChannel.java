// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public final class GreenChannel extends ColorGetterCore {
    public static final GreenChannel instance = new GreenChannel();

    public GreenChannel() {
        super((kotlin.jvm.functions.Function1<Integer, Integer>) color -> (color >>> 8) & 0xFF);
    }
}
