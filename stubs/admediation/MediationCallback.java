// Stand-in for the AdMob mediation load callback that the Yandex interstitial adapter is handed
// (named admediation.MediationCallback by the code; AdMob mediation is not served). Compile-only.
package admediation;

public interface MediationCallback {
}
