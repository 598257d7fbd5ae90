// Stand-in for GMS TaskExecutors (obfuscated q9.j_2): a = MAIN_THREAD executor, b = the direct executor.
package q9;

public final class j_2 {
    public static final w_2 a = new w_2();
    /** the direct executor */
    public static final v_2 b = new v_2();

    private j_2() {}
}
