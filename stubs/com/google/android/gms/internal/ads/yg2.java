// Stand-in for a Google Mobile Ads internal: the Runnable that loads an app-open ad on an ads
// executor (hands on to hj_2).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class yg2 implements Runnable {
    private final hj_2 loader;

    public yg2(Context context, String adUnitId, q7.e_2 request, s7.a_2.a_3 callback, int kind) {
        this.loader = new hj_2(context, adUnitId, request.a, 3, callback);
    }

    @Override
    public void run() {
        loader.a();
    }
}
