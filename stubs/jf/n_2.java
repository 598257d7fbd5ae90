// Stand-in for CameraView's preview-size bookkeeping inside its engine (obfuscated jf.n_2: K() computes the
// preview stream size, j the current one, R() reports a change), as the merged lambda in
// app/async/ActionRunnable sees it; compile-only.
package jf;


public abstract class n_2 {
    public bg.b_2 j;

    public abstract bg.b_2 K();

    public abstract void R();
}
