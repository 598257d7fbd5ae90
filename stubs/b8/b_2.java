// Stand-in for Google Mobile Ads InterstitialAdLoadCallback (obfuscated b8.b_2): c0(ad) =
// onAdLoaded (ad is a b8.a_2), Z(error) = onAdFailedToLoad.
package b8;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public void c0(Object ad) {}

    public void Z(LoadAdError error) {}
}
