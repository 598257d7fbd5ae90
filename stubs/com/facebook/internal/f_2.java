// Stand-in for a Facebook SDK internal (com.facebook.internal.f_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

import androidx.fragment.app.DialogFragment;

/** The SDK's dialog fragment. */
public class f_2 extends DialogFragment {
}
