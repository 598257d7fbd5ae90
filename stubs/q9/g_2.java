// Stand-in for GMS Tasks RuntimeExecutionException (obfuscated q9.g_2).
package q9;

public class g_2 extends RuntimeException {
    public g_2(Throwable cause) { super(cause); }
}
