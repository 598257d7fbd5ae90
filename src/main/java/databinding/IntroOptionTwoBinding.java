/*
 * Holds the second intro screen's views as its constructor receives them, with the two native ad
 * slots as NativeAdHolder objects; getRoot returns rootLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.ads2.NativeAdHolder;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout/activity_intro_option_two.xml: the second intro pager with its native ad slots.
 * The screen looks the views up itself and hands them to the constructor.
 */
public final class IntroOptionTwoBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final NativeAdHolder adNative1;
    public final NativeAdHolder adNative3;
    public final FrameLayout flNative;
    public final TabLayout tabIntro;
    public final TextView tvNext;
    public final ViewPager2 vpIntro;

    /**
     * adNative1 and adNative3 have the same type, so swapping them compiles without any warning.
     */
    public IntroOptionTwoBinding(ConstraintLayout rootLayout, NativeAdHolder adNative1, NativeAdHolder adNative3, FrameLayout flNative, TabLayout tabIntro, TextView tvNext, ViewPager2 vpIntro) {
        this.rootLayout = rootLayout;
        this.adNative1 = adNative1;
        this.adNative3 = adNative3;
        this.flNative = flNative;
        this.tabIntro = tabIntro;
        this.tvNext = tvNext;
        this.vpIntro = vpIntro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
