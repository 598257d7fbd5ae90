// Stand-in for Google Mobile Ads InterstitialAd (obfuscated b8.a_2): static c(ctx, unitId,
// request, callback) = load; d(cb) = setFullScreenContentCallback; f(listener) =
// setOnPaidEventListener; g(activity) = show. Load delivers a placeholder ad through
// b8.b_2.c0(ad), or Z(error) when MobileAds.failLoads is set.
package b8;

import android.app.Activity;
import android.content.Context;
import androidx.datastore.preferences.protobuf.f_2;
import com.google.android.gms.ads.FullScreenShow;
import com.google.android.gms.ads.MobileAds;

public class a_2 {
    private final String adUnitId;
    private f_2 callback;
    private Object onPaidEventListener;

    protected a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void c(Context context, String adUnitId, q7.e_2 request, b_2 loadCallback) {
        // Unlike InterstitialAd.load, no ad is requested here.
        MobileAds.post(() -> {
            if (MobileAds.failLoads) {
                loadCallback.Z(MobileAds.noFill());
            } else {
                loadCallback.c0(new a_2(adUnitId));
            }
        });
    }

    public String getAdUnitId() { return adUnitId; }

    public void d(f_2 fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    public void f(Object listener) {
        this.onPaidEventListener = listener;
    }

    public void g(Activity activity) {
        // Ignores the activity, which InterstitialAd.show presents the ad over.
        FullScreenShow.show(callback, null);
    }
}
