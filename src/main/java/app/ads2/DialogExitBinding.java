/*
 * Inflates with no parent and binds through the shared NativeAdViewsBinding constructor, which
 * looks up the asset views once. bind throws ClassCastException if the view given is not a
 * NativeAdView.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.bradera.camscanner.R;

/** View binding of layout/ad_native_exit.xml, the native ad of the exit dialog; the root is the NativeAdView itself. */
public final class DialogExitBinding extends NativeAdViewsBinding {
    private DialogExitBinding(NativeAdView rootView) {
        super(rootView);
    }

    public static DialogExitBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.ad_native_exit, null, false));
    }

    public static DialogExitBinding bind(View view) {
        return new DialogExitBinding((NativeAdView) view);
    }
}
