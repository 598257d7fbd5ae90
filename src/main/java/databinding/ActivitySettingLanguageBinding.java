/*
 * A plain holder of the language screen's views, filled in through the constructor by the screen
 * that looks them up. It has no inflate or bind of its own, so every field is exactly what the
 * caller passed. getRoot returns the first argument, which serves as the screen's content view.
 * The ad slots are kept as nested binding objects rather than as plain views.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import nativeads.NativeAdsMediumBinding;
import nativeads.NativeAdsNewBinding;

/**
 * View binding of layout/activity_setting_language.xml: the language list with its native ad slots.
 * The screen looks the views up itself and hands them to the constructor.
 */
public final class ActivitySettingLanguageBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout flNativeAds;
    public final ImageView ivDone;
    public final LottieAnimationView lottieLanguage;
    public final NativeAdsMediumBinding nativeAdsMedium;
    public final NativeAdsMediumBinding nativeAdsMediumClick;
    public final NativeAdsNewBinding nativeAdsMediumCreate;
    public final NativeAdsNewBinding nativeAdsNew;
    public final RecyclerView rcvLanguage;
    public final Toolbar toolbar;
    public final TextView tvMessageLoading;
    public final View viewBlur;

    /**
     * The argument order must follow the field order exactly. Several arguments share a type (two
     * NativeAdsMediumBinding, two NativeAdsNewBinding), so swapping them still compiles but puts
     * an ad into the wrong slot. Nothing is checked for null.
     */
    public ActivitySettingLanguageBinding(ConstraintLayout rootLayout, FrameLayout flNativeAds, ImageView ivDone, LottieAnimationView lottieLanguage, NativeAdsMediumBinding nativeAdsMedium, NativeAdsMediumBinding nativeAdsMediumClick, NativeAdsNewBinding nativeAdsMediumCreate, NativeAdsNewBinding nativeAdsNew, RecyclerView rcvLanguage, Toolbar toolbar, TextView tvMessageLoading, View viewBlur) {
        this.rootLayout = rootLayout;
        this.flNativeAds = flNativeAds;
        this.ivDone = ivDone;
        this.lottieLanguage = lottieLanguage;
        this.nativeAdsMedium = nativeAdsMedium;
        this.nativeAdsMediumClick = nativeAdsMediumClick;
        this.nativeAdsMediumCreate = nativeAdsMediumCreate;
        this.nativeAdsNew = nativeAdsNew;
        this.rcvLanguage = rcvLanguage;
        this.toolbar = toolbar;
        this.tvMessageLoading = tvMessageLoading;
        this.viewBlur = viewBlur;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
