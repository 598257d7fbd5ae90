// Stand-in for Google Mobile Ads AdLoader (obfuscated q7.d_2) and its Builder q7.d_2.a_2
// (a_2(ctx, unitId); b(OnNativeAdLoadedListener); c(AdListener); field b = options sink with
// j2(options); a() = build). loadAd b(request) delivers a placeholder native ad (f8.b_2.c_2.f, then
// AdListener e() loaded, c() impression), or AdListener b(error) when MobileAds.failLoads is set.
package q7;

import android.content.Context;
import com.google.android.gms.ads.MobileAds;

public class d_2 {
    private final a_2 builder;
    private boolean loading;

    d_2(a_2 builder) {
        this.builder = builder;
    }

    /** isLoading */
    public boolean a() {
        return loading;
    }

    /** loadAd */
    public void b(e_2 request) {
        loading = true;
        MobileAds.post(() -> {
            loading = false;
            if (MobileAds.failLoads) {
                if (builder.adListener != null) builder.adListener.b(MobileAds.noFill());
                return;
            }
            if (builder.nativeListener != null) {
                builder.nativeListener.f(new com.google.android.gms.internal.ads.j00(builder.context));
            }
            if (builder.adListener != null) {
                builder.adListener.e();
                builder.adListener.c();
            }
        });
    }

    public static class a_2 {
        final Context context;
        final String adUnitId;
        f8.b_2.c_2 nativeListener;
        c_2 adListener;
        /** the native-ad-options sink (j2) */
        public final Options b = new Options();

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** forNativeAd */
        public a_2 b(f8.b_2.c_2 listener) {
            this.nativeListener = listener;
            return this;
        }

        /** withAdListener */
        public a_2 c(c_2 listener) {
            this.adListener = listener;
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2(this);
        }
    }

    public static class Options {
        public Object options;

        /** withNativeAdOptions; declared like the SDK's binder call */
        public void j2(Object nativeAdOptions) throws android.os.RemoteException {
            this.options = nativeAdOptions;
        }
    }
}
