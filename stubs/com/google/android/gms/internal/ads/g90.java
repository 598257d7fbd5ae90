// Stand-in for a Google Mobile Ads internal: a Runnable running the settings setup on an executor (obfuscated g90).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class g90 implements Runnable {
    private final w7.n2_2 settings;
    private final Context context;

    public g90(w7.n2_2 settings, int kind, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (settings.e) {
            settings.c(context);
        }
    }
}
