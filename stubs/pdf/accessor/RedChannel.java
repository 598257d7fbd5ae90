// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public final class RedChannel extends ColorGetterCore {
    public static final RedChannel instance = new RedChannel();

    public RedChannel() {
        super((kotlin.jvm.functions.Function1<Integer, Integer>) color -> (color >>> 16) & 0xFF);
    }
}
