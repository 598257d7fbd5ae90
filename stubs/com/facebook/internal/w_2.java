// Stand-in for a Facebook SDK internal (com.facebook.internal.w_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

import android.content.Intent;
import android.os.Bundle;

/** Native protocol. */
public final class w_2 {
    private w_2() {
    }

    public static Intent e(Intent requestIntent, Bundle results, u5.h_2 error) {
        return null;
    }
}
