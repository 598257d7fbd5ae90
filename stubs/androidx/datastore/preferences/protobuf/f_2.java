// Stand-in for Google Mobile Ads FullScreenContentCallback, which the app reaches under the name
// androidx.datastore.preferences.protobuf.f_2: X() clicked, Y() dismissed, a0(AdError) failed to
// show, b0() impression, d0() showed. The ad stand-ins call d0(), b0(), then Y() on a show.
package androidx.datastore.preferences.protobuf;

import com.google.android.gms.ads.AdError;

public abstract class f_2 {
    public void X() {}

    public void Y() {}

    public void a0(AdError error) {}

    public void b0() {}

    public void d0() {}
}
