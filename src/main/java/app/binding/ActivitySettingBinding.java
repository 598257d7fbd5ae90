/*
 * A plain holder: every field is final and set from the constructor with no lookup, inflation or
 * null check, so the caller decides which view fills each slot. getRoot keeps the ConstraintLayout
 * type for callers instead of a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ads2.NativeAdBinding;

/**
 * View binding of layout/activity_setting.xml: the settings screen.
 * The screen looks the views up itself and hands them to the constructor.
 */
public final class ActivitySettingBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final NativeAdBinding adNative;
    public final Toolbar toolbar;
    public final TextView tvLanguage;
    public final TextView tvNameLanguage;
    public final TextView tvPrivacyPolicy;
    public final TextView tvRateUs;
    public final TextView tvSendFeedBack;
    public final View viewBorder;

    /**
     * Arguments are stored in the order given. Several are TextViews, so swapping two still
     * compiles but puts the wrong label in each field.
     */
    public ActivitySettingBinding(ConstraintLayout rootLayout, NativeAdBinding adNative, Toolbar toolbar, TextView tvLanguage, TextView tvNameLanguage, TextView tvPrivacyPolicy, TextView tvRateUs, TextView tvSendFeedBack, View viewBorder) {
        this.rootLayout = rootLayout;
        this.adNative = adNative;
        this.toolbar = toolbar;
        this.tvLanguage = tvLanguage;
        this.tvNameLanguage = tvNameLanguage;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateUs = tvRateUs;
        this.tvSendFeedBack = tvSendFeedBack;
        this.viewBorder = viewBorder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
