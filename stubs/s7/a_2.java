// Stand-in for Google Mobile Ads AppOpenAd (obfuscated s7.a_2): d(cb) =
// setFullScreenContentCallback, e(listener) = setOnPaidEventListener, f(activity) = show; nested
// a_3 = AppOpenAdLoadCallback (c0(ad) loaded, Z(error) failed). Loads go through
// com.google.android.gms.internal.ads.hj_2 / yg2.
package s7;

import android.app.Activity;
import androidx.datastore.preferences.protobuf.f_2;
import com.google.android.gms.ads.FullScreenShow;
import com.google.android.gms.ads.LoadAdError;

public class a_2 {
    private final String adUnitId;
    private f_2 callback;
    private Object onPaidEventListener;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void d(f_2 fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    public void e(Object listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * The activity goes unused here, while the library's AppOpenAd.show displays the ad over it.
     */
    public void f(Activity activity) {
        FullScreenShow.show(callback, null);
    }

    public abstract static class a_3 {
        public void c0(a_2 ad) {}

        public void Z(LoadAdError error) {}
    }
}
