/*
 * Adds only inflation and casting to the shared asset lookup. inflate uses no parent, so the
 * caller adds the returned root. bind throws ClassCastException on a view that is not a
 * NativeAdView.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.bradera.camscanner.R;

/** View binding of layout/ad_native_language.xml, the native ad of the language, setting and done screens; the root is the NativeAdView itself. */
public final class ScreenLanguageBinding extends NativeAdViewsBinding {
    private ScreenLanguageBinding(NativeAdView rootView) {
        super(rootView);
    }

    public static ScreenLanguageBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.ad_native_language, null, false));
    }

    public static ScreenLanguageBinding bind(View view) {
        return new ScreenLanguageBinding((NativeAdView) view);
    }
}
