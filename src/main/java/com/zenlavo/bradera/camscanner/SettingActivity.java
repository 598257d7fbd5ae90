/*
 * Shows the settings screen. It binds the views by hand, shows the chosen app language, attaches
 * listeners to the language, rate, feedback and privacy rows, and loads a native ad. The language
 * name comes from the "key_language" preference. The back key closes the screen with a custom
 * transition. The toolbar's up button instead goes through AdManager's interstitial with an
 * ActivityCallback built with this activity.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.AdManager;
import app.ads.NativeAdManager;
import app.ads2.NativeAdBinding;
import app.binding.ActivitySettingBinding;
import app.listeners.ActionClickListener6;
import app.listeners.ActivityCallback;
import app.listeners.ClickHandler2;
import app.listeners.ClickHandler4;
import app.listeners.DispatchClickListener;
import app.listeners.LocaleActivity;
import app.util.AppPreferences;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public class SettingActivity extends LocaleActivity {
    public ActivitySettingBinding binding;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // overridePendingTransition applies only when it is called right after finish(), so these
        // two calls must stay in this order; super.onBackPressed still runs afterwards.
        finish();
        overridePendingTransition(R.anim.anim_enter_or_exit_main, R.anim.anim_exit_setting);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent and is not attached, because setContentView installs
        // it further down, and only after every lookup has succeeded.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Bind the views one by one and report the first one missing from the layout
        int missingId = R.id.adNative;
        View adNativeView = ViewBindings.findChildViewById(view, R.id.adNative);
        if (adNativeView != null) {
            NativeAdBinding adNative = NativeAdBinding.bind(adNativeView);
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.tvLanguage;
                TextView tvLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguage);
                if (tvLanguage != null) {
                    missingId = R.id.tvNameLanguage;
                    TextView tvNameLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameLanguage);
                    if (tvNameLanguage != null) {
                        missingId = R.id.tvPrivacyPolicy;
                        TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrivacyPolicy);
                        if (tvPrivacyPolicy != null) {
                            missingId = R.id.tvRateUs;
                            TextView tvRateUs = (TextView) ViewBindings.findChildViewById(view, R.id.tvRateUs);
                            if (tvRateUs != null) {
                                missingId = R.id.tvSendFeedBack;
                                TextView tvSendFeedBack = (TextView) ViewBindings.findChildViewById(view, R.id.tvSendFeedBack);
                                if (tvSendFeedBack != null) {
                                    missingId = R.id.viewBorder;
                                    View viewBorder = ViewBindings.findChildViewById(view, R.id.viewBorder);
                                    if (viewBorder != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new ActivitySettingBinding(root, adNative, toolbar, tvLanguage,
                                                tvNameLanguage, tvPrivacyPolicy, tvRateUs, tvSendFeedBack, viewBorder);
                                        setContentView(root);
                                        // This has to follow setContentView because the toolbar
                                        // belongs to that content; the null check then guards
                                        // against there being no action bar.
                                        setSupportActionBar(binding.toolbar);
                                        if (getSupportActionBar() != null) {
                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                            getSupportActionBar().setHomeButtonEnabled(true);
                                        }

                                        // Each listed code picks its string resource. "default",
                                        // which is what getString returns when the key is missing,
                                        // and any code not listed, such as "de", all show English.
                                        switch (AppPreferences.prefs.getString("key_language", "default")) {
                                            case "ar":
                                                binding.tvNameLanguage.setText(getString(R.string.language_ar));
                                                break;
                                            case "bn":
                                                binding.tvNameLanguage.setText(getString(R.string.language_bn));
                                                break;

                                            case "es":
                                                binding.tvNameLanguage.setText(getString(R.string.language_es));
                                                break;

                                            case "fr":
                                                binding.tvNameLanguage.setText(getString(R.string.language_fr));
                                                break;

                                            case "hi":
                                                binding.tvNameLanguage.setText(getString(R.string.language_hi));
                                                break;

                                            case "ja":
                                                binding.tvNameLanguage.setText(getString(R.string.language_ja));
                                                break;

                                            case "ko":
                                                binding.tvNameLanguage.setText(getString(R.string.language_ko));
                                                break;

                                            case "ms":
                                                binding.tvNameLanguage.setText(getString(R.string.language_ms));
                                                break;

                                            case "pt":
                                                binding.tvNameLanguage.setText(getString(R.string.language_pt));
                                                break;

                                            case "ru":
                                                binding.tvNameLanguage.setText(getString(R.string.language_ru));
                                                break;

                                            case "th":
                                                binding.tvNameLanguage.setText(getString(R.string.language_th));
                                                break;

                                            case "vi":
                                                binding.tvNameLanguage.setText(getString(R.string.language_vi));
                                                break;

                                            case "zh":
                                                binding.tvNameLanguage.setText(getString(R.string.language_zh));
                                                break;

                                            default:
                                                binding.tvNameLanguage.setText(getString(R.string.language_en));
                                                break;
                                        }

                                        // Each row gets a separate listener object built with this
                                        // activity and a number; what a tap does is decided in
                                        // those classes.
                                        binding.tvLanguage.setOnClickListener(new DispatchClickListener(5, this));
                                        binding.tvRateUs.setOnClickListener(new ClickHandler2(6, this));
                                        binding.tvSendFeedBack.setOnClickListener(new ClickHandler4(5, this));
                                        binding.tvPrivacyPolicy.setOnClickListener(new ActionClickListener6(5, this));

                                        // The ad goes into the container of the bound adNative
                                        // view. The return that follows skips the throw below.
                                        NativeAdManager.Holder.INSTANCE.loadNativeAd(this,
                                                (FrameLayout) binding.adNative.getNativeAdContainer(), "screen_setting");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. setContentView has not run by then, so a
        // half-bound screen is never shown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns true without calling finish() here, so whether and when the screen closes
        // depends on the interstitial call and its callback.
        AdManager.Holder.INSTANCE.showInterstitial(this, new ActivityCallback(10, this));
        return true;
    }
}
