/*
 * Holds the intro screen's views as they are handed to the constructor, with the nested ad
 * bindings kept as objects rather than views. getRoot returns rootLayout. clIntroCenter is a
 * separate ConstraintLayout and is never returned as the root.
 */
package databinding;

import adcontainer.AdContainerBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.ads2.NativeAdBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout/activity_intro.xml: the intro pager with its native ad slots.
 * The screen looks the views up itself and hands them to the constructor.
 */
public final class IntroBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final NativeAdBinding adNative1;
    public final NativeAdBinding adNative3;
    public final ConstraintLayout clIntroCenter;
    public final FrameLayout flNative;
    public final AdContainerBinding nativeAdsFull;
    public final TabLayout tabIntro;
    public final TextView tvNext;
    public final TextView tvNextCenter;
    public final ViewPager2 vpIntro;

    /**
     * adNative1 and adNative3 share a type, and so do tvNext and tvNextCenter. The argument order
     * must therefore follow the field order, or a swap compiles unnoticed.
     */
    public IntroBinding(ConstraintLayout rootLayout, NativeAdBinding adNative1, NativeAdBinding adNative3, ConstraintLayout clIntroCenter, FrameLayout flNative, AdContainerBinding nativeAdsFull, TabLayout tabIntro, TextView tvNext, TextView tvNextCenter, ViewPager2 vpIntro) {
        this.rootLayout = rootLayout;
        this.adNative1 = adNative1;
        this.adNative3 = adNative3;
        this.clIntroCenter = clIntroCenter;
        this.flNative = flNative;
        this.nativeAdsFull = nativeAdsFull;
        this.tabIntro = tabIntro;
        this.tvNext = tvNext;
        this.tvNextCenter = tvNextCenter;
        this.vpIntro = vpIntro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
