// Stand-in for a Google Mobile Ads internal request value (obfuscated z7.k: a = its payload) read by
// app/async/TaskRunnable; compile-only.
package z7;

public class k {
    public Object a;
}
