// Stand-in for a Facebook SDK internal (com.facebook.appevents.q_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.appevents;

public class q_2 implements Runnable {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
