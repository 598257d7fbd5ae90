/*
 * Inflates or binds the ad slot layout and keeps its root, ad container and shimmer view as final
 * fields. inflate never lets the inflater attach: it adds the root to the parent itself when
 * asked, then passes the root to bind, which can also wrap a view inflated elsewhere.
 */
package adbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenlavo.bradera.camscanner.R;

/** View binding of layout/layout_ads.xml: an ad slot with its container and shimmer placeholder. */
public final class LayoutAdsBinding {
    public final FrameLayout rootView;
    public final FrameLayout nativeAdContainer;
    public final ShimmerFrameLayout shimmerContainer;

    private LayoutAdsBinding(FrameLayout rootView, FrameLayout nativeAdContainer, ShimmerFrameLayout shimmerContainer) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
        this.shimmerContainer = shimmerContainer;
    }

    public static LayoutAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root itself; with true it would return the
        // parent, which is not the root bind expects.
        View root = inflater.inflate(R.layout.layout_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAdsBinding bind(View view) {
        FrameLayout container = view.findViewById(R.id.native_ad_container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.native_ad_container)));
        }
        // Only the ad container is checked, so a missing shimmer_container leaves shimmerContainer
        // null. The cast assumes the root is a FrameLayout.
        return new LayoutAdsBinding((FrameLayout) view, container, view.findViewById(R.id.shimmer_container));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
