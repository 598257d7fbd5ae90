// Stand-in for a base class of the expression evaluator's built-in functions (DivKit-like, outside code; pdf/accessor holds the named functions); compile-only.
package pdf.accessor;

public abstract class ColorSetterCore extends pj.g_2 {
    public final kotlin.jvm.functions.Function2 channel;

    public ColorSetterCore(kotlin.jvm.functions.Function2 channel) {
        this.channel = channel;
    }
}
