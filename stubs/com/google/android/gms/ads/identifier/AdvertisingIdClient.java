// Stand-in for Google Mobile Ads com.google.android.gms.ads.identifier.AdvertisingIdClient (ctor(Context), start()); the stand-in has no advertising id.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    private final Context context;

    public AdvertisingIdClient(Context context) {
        this.context = context;
    }

    /**
     * This never throws, whereas the SDK's start connects to Google Play services.
     */
    public void start() throws IOException, p8.f_2 {
    }
}
