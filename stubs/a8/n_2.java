// Stand-in for a Google Mobile Ads internal (obfuscated a8.n_2, a dynamite-module load exception); compile-only shell.
package a8;

public class n_2 extends Exception {
    public n_2(Throwable cause) { super(cause); }
}
