/*
 * Wraps a view as this slot's binding. bind casts the view, so anything other than a FrameLayout
 * throws ClassCastException.
 */
package nativeads;

import android.view.View;
import android.widget.FrameLayout;

/**
 * View binding of an included layout/layout_ads.xml slot (medium native ad on the language screen).
 * adContainer is the slot's root: NativeAdManager finds native_ad_container and shimmer_container in it.
 */
public final class NativeAdsMediumBinding {
    public final FrameLayout rootView;
    public final FrameLayout adContainer;

    private NativeAdsMediumBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // adContainer and rootView are the same object, the slot's root, so code may use either
        // one.
        this.adContainer = rootView;
    }

    public static NativeAdsMediumBinding bind(View view) {
        // No child lookup happens here; the view passed in is the whole binding.
        return new NativeAdsMediumBinding((FrameLayout) view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
