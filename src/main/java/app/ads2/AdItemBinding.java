/*
 * Both root fields point at the same inflated FrameLayout, and the container inside it is looked
 * up once in the constructor. inflate uses the parent only for layout parameters and never
 * attaches the view.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenlavo.bradera.camscanner.R;

/** View binding of the ad row of the document lists (layout/layout_ads.xml, root FrameLayout). */
public final class AdItemBinding {
    public final FrameLayout root;
    public final FrameLayout rootLayout;
    public final FrameLayout nativeAdContainer;

    private AdItemBinding(FrameLayout root) {
        this.root = root;
        this.rootLayout = root;
        // Not checked: a layout without native_ad_container leaves this field null.
        this.nativeAdContainer = root.findViewById(R.id.native_ad_container);
    }

    public static AdItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.layout_ads, parent, false));
    }

    public static AdItemBinding bind(View view) {
        return new AdItemBinding((FrameLayout) view);
    }
}
