// Stand-in for Google Mobile Ads' base ad view (named adview.AdContainerView here): a ViewGroup whose delegate
// holds the ad manager. Compile-level.
package adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public adclient.AdViewDelegate delegate;

    public AdContainerView(Context context) {
        super(context);
    }
}
