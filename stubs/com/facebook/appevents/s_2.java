// Stand-in for a Facebook SDK internal (com.facebook.appevents.s_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.appevents;

public class s_2 implements com.facebook.internal.q_2.b_2 {
    @Override
    public void a() {
    }
}
