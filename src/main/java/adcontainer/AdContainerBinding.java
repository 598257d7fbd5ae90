/*
 * Only holds views the caller passes in and does no lookup or inflation, so the caller must supply
 * a root and container that belong together. getRoot returns that root to meet the ViewBinding
 * contract.
 */
package adcontainer;

import android.view.View;
import android.widget.FrameLayout;

/** View binding of an included ad slot: its root FrameLayout and the native_ad_container inside it. */
public final class AdContainerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    /** Kept as given by the caller (IntroActivity passes 1, the container kind). */
    public final int kind;
    public final FrameLayout nativeAdContainer;

    public AdContainerBinding(FrameLayout rootView, int kind, FrameLayout nativeAdContainer) {
        this.rootView = rootView;
        this.kind = kind;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
