/*
 * Does the same asset lookups as NativeAdViewsBinding but does not extend it. Besides the final
 * view fields found once under the root, it carries the mutable c slot, which nothing in this
 * class writes.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.bradera.camscanner.R;

/** View binding of layout/ad_native_permission.xml, the native ad of the permission screens; the root is the NativeAdView itself. */
public final class ScreenPermissionBinding implements androidx.viewbinding.ViewBinding {
    public final NativeAdView rootView;
    public final ImageView imgIcon;
    public final MediaView mediaView;
    public final TextView tvAds;
    public final TextView tvMessageAds;
    public final TextView tvOpenAds;
    public final TextView tvTitleAds;

    /** Extra object slot read by AdDataHolder (as q9.i_2); a plain binding leaves it null. */
    public Object c;

    private ScreenPermissionBinding(NativeAdView rootView) {
        this.rootView = rootView;
        // Any ID the layout lacks leaves its field null; the lookups themselves do not throw.
        this.imgIcon = rootView.findViewById(R.id.imgIcon);
        this.mediaView = rootView.findViewById(R.id.mediaView);
        this.tvAds = rootView.findViewById(R.id.tvAds);
        this.tvMessageAds = rootView.findViewById(R.id.tvMessageAds);
        this.tvOpenAds = rootView.findViewById(R.id.tvOpenAds);
        this.tvTitleAds = rootView.findViewById(R.id.tvTitleAds);
    }

    public static ScreenPermissionBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root and supplies its
        // layout parameters.
        return bind(inflater.inflate(R.layout.ad_native_permission, null, false));
    }

    public static ScreenPermissionBinding bind(View view) {
        // The cast throws ClassCastException if the view is not a NativeAdView.
        return new ScreenPermissionBinding((NativeAdView) view);
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

}
