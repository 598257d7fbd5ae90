// Stand-in for Google Mobile Ads AdListener (obfuscated q7.c_2): b(error) = onAdFailedToLoad,
// e() = onAdLoaded, c() = onAdImpression, a() = onAdClicked, d() = onAdClosed, f() = onAdOpened.
package q7;

import com.google.android.gms.ads.LoadAdError;

public abstract class c_2 {
    public void a() {}

    public void b(LoadAdError error) {}

    public void c() {}

    public void d() {}

    public void e() {}

    public void f() {}
}
