// Stand-in for a Facebook SDK internal (com.facebook.internal.l0_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/** The SDK's web dialog. */
public class l0_2 extends Dialog {
    public l0_2(Context context) {
        super(context);
    }

    /** Told when the dialog completes. */
    public interface b_2 {
        void a(Bundle values, u5.h_2 error);
    }
}
