/*
 * Inflates the entry with no parent and wraps three of its views in small holder classes named for
 * their roles. All lookups happen once in the constructor, so the parts stay fixed for the item's
 * life, and each holder keeps its view in a final field.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenlavo.bradera.camscanner.R;

/**
 * An ad entry of the document lists (home, see-all, select-file): the inflated layout/ad_list_item.xml
 * with its parts. NativeAdManager2 fills itemAds.unifiedAdView and hides the shimmer once an ad is loaded;
 * DocumentListAdapter adds view to the row's container.
 */
public final class AdItem {
    public final View view;
    public final Binding binding;
    public final ItemAds itemAds;
    public final ShimmerLayout shimmerLayout;

    /** The card that frames the ad; shown once an ad was populated. */
    public static final class Binding {
        public final CardView adCard;

        Binding(CardView adCard) {
            this.adCard = adCard;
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
        public final ShimmerFrameLayout shimmerContainer;

        ShimmerLayout(ShimmerFrameLayout shimmerContainer) {
            this.shimmerContainer = shimmerContainer;
        }
    }

    private AdItem(View view) {
        this.view = view;
        // Each cast assumes the layout gives that ID this view type. A missing ID leaves the
        // holder's field null rather than failing here, because casting null does not throw.
        this.binding = new Binding((CardView) view.findViewById(R.id.adCard));
        this.itemAds = new ItemAds((NativeAdView) view.findViewById(R.id.unifiedAdView));
        this.shimmerLayout = new ShimmerLayout((ShimmerFrameLayout) view.findViewById(R.id.shimmer_container));
    }

    public static AdItem inflate(LayoutInflater inflater) {
        // With a null parent, the inflater drops the root's layout_ attributes from the XML, so
        // the container that adds view supplies its own layout parameters.
        return new AdItem(inflater.inflate(R.layout.ad_list_item, null, false));
    }
}
