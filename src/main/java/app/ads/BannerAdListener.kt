/*
 * Both overrides stop and hide the shimmer in the same way. They differ only in whether the banner
 * container ends up visible or gone.
 */
package app.ads

import android.view.View
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Banner listener set by BannerAdLoader: the shimmer placeholder stops once the banner loads; on a
 * failed load the banner container is hidden as well.
 */
class BannerAdListener(
    private val shimmerLayout: ShimmerFrameLayout,
    private val bannerContainer: LinearLayout
) : q7.c_2() {

    override fun e() {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
        bannerContainer.visibility = View.VISIBLE
    }

    /**
     * The error is not inspected, so every failure hides the whole slot.
     */
    override fun b(error: q7.k) {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
        bannerContainer.visibility = View.GONE
    }
}
