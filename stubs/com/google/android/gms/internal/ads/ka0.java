// Stand-in for a Google Mobile Ads internal (obfuscated ka0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ka0 implements Runnable {
    private final Runnable task;

    public ka0(rd0 owner, int kind, Runnable task) { this.task = task; }

    @Override
    public void run() { task.run(); }
}
