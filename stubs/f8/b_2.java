// Stand-in for Google Mobile Ads NativeAd (obfuscated f8.b_2): a() advertiser, b() body, c() call
// to action, d() headline, e() icon (image whose field b is the Drawable), f() price, h() star
// rating, i() store, k() destroy, l(listener) setOnPaidEventListener. Nested c_2 =
// OnNativeAdLoadedListener (f(ad)), b_3 = NativeAd.Image.
package f8;

import android.graphics.drawable.Drawable;
import com.google.android.gms.internal.ads.j00;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract b_3 e();

    public abstract String f();

    public abstract Double h();

    public abstract String i();

    public abstract void k();

    public abstract void l(Object onPaidEventListener);

    public interface c_2 {
        void f(j00 nativeAd);
    }

    public static class b_3 {
        public final Drawable b;

        public b_3(Drawable drawable) {
            this.b = drawable;
        }
    }
}
