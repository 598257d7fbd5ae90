// Stands for the inner runnable of nb.g_2 as app/listeners/TaskRunner names it (g_2$a with its outer
// instance this$0); compile-only.
package nb;

public class g_2$a implements g_2.b_2 {
    public g_2 this$0;
}
