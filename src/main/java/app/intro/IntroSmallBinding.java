/*
 * Inflates or wraps the small intro ad layout and hands its root to NativeAdViewsBinding. inflate
 * passes a null parent, so the caller must add the view to a container. bind casts the view, so a
 * root that is not a NativeAdView throws ClassCastException.
 */
package app.intro;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.bradera.camscanner.R;
import app.ads2.NativeAdViewsBinding;

/** View binding of layout/ad_native_intro_small.xml, the small native ad of the intro pages; the root is the NativeAdView itself. */
public final class IntroSmallBinding extends NativeAdViewsBinding {
    private IntroSmallBinding(NativeAdView rootView) {
        super(rootView);
    }

    public static IntroSmallBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.ad_native_intro_small, null, false));
    }

    public static IntroSmallBinding bind(View view) {
        return new IntroSmallBinding((NativeAdView) view);
    }
}
