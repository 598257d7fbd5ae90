// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public abstract class ColorGetterCore extends pj.g_2 {
    public final kotlin.jvm.functions.Function1 channel;

    public ColorGetterCore(kotlin.jvm.functions.Function1 channel) {
        this.channel = channel;
    }
}
