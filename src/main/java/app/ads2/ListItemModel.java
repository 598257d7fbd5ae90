/*
 * Inflates ad_list_item.xml against the parent for layout parameters without attaching it, and
 * gives the same views several names. binding.adView and itemAds.unifiedAdView hold the one
 * NativeAdView found in the constructor, so filling or showing one affects the other.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.bradera.camscanner.R;

/**
 * An ad entry of the PDF lists (password, view-file): the inflated layout/ad_list_item.xml with its parts.
 * NativeAdManager2 fills itemAds.unifiedAdView and shows binding.adView once an ad is loaded.
 */
public final class ListItemModel {
    public final View view;
    /** The whole entry (same as view), which FileListAdapter adds to the row's container. */
    public final View adView;
    public final Binding binding;
    public final ItemAds itemAds;
    public final ShimmerLayout shimmerLayout;

    /** The ad view as a whole. */
    public static final class Binding {
        public final NativeAdView adView;

        Binding(NativeAdView adView) {
            this.adView = adView;
        }
    }

    /** The native ad view with its asset views. */
    public static final class ItemAds {
        public final NativeAdView unifiedAdView;

        ItemAds(NativeAdView unifiedAdView) {
            this.unifiedAdView = unifiedAdView;
        }
    }

    /** The placeholder shown while the ad loads. */
    public static final class ShimmerLayout {
        public final ShimmerFrameLayout shimmerFrame;

        ShimmerLayout(ShimmerFrameLayout shimmerFrame) {
            this.shimmerFrame = shimmerFrame;
        }
    }

    private ListItemModel(View view) {
        this.view = view;
        this.adView = view;
        // Looked up once and shared by both holders, so they can never refer to different views; a
        // missing ID makes both null.
        NativeAdView nativeAdView = view.findViewById(R.id.unifiedAdView);
        this.binding = new Binding(nativeAdView);
        this.itemAds = new ItemAds(nativeAdView);
        // A missing shimmer_container leaves the field null, because casting null does not throw.
        this.shimmerLayout = new ShimmerLayout((ShimmerFrameLayout) view.findViewById(R.id.shimmer_container));
    }

    public static ListItemModel inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attach false keeps the XML root's layout parameters but leaves
        // adding the view to the caller.
        return new ListItemModel(inflater.inflate(R.layout.ad_list_item, parent, false));
    }
}
