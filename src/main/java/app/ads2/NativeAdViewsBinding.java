/*
 * Subclasses only choose the layout to inflate and cast the root. This constructor finds the icon,
 * media view and four text views under the root once, so any field is null when a layout lacks its
 * ID. getRoot narrows the ViewBinding return type to NativeAdView.
 */
package app.ads2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.bradera.camscanner.R;

/** The views of a native-ad layout whose root is the NativeAdView itself; each layout's binding extends it. */
public abstract class NativeAdViewsBinding implements androidx.viewbinding.ViewBinding {
    public final NativeAdView rootView;
    public final ImageView imgIcon;
    public final MediaView mediaView;
    public final TextView tvAds;
    public final TextView tvMessageAds;
    public final TextView tvOpenAds;
    public final TextView tvTitleAds;

    /**
     * Protected, so only a subclass that supplies a matching root creates it.
     */
    protected NativeAdViewsBinding(NativeAdView rootView) {
        this.rootView = rootView;
        this.imgIcon = rootView.findViewById(R.id.imgIcon);
        this.mediaView = rootView.findViewById(R.id.mediaView);
        this.tvAds = rootView.findViewById(R.id.tvAds);
        this.tvMessageAds = rootView.findViewById(R.id.tvMessageAds);
        this.tvOpenAds = rootView.findViewById(R.id.tvOpenAds);
        this.tvTitleAds = rootView.findViewById(R.id.tvTitleAds);
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

}
