// Stand-in for the AdMob mediation load callback that the Yandex rewarded adapter is handed
// (named app.mediation.RewardedCallback by the code; AdMob mediation is not served). Compile-only.
package app.mediation;

public interface RewardedCallback {
}
