/*
 * Language picker screen that lists every Language with the current one moved to the front and
 * loads native ads whose layout and timing depend on two remote-config flags. onCreate builds the
 * view binding by hand, sets up SharedPrefs.preferences before reading the saved language, fills
 * the list, starts a timer that hides the loading overlay, and then picks one of three ad setups.
 * selectLanguage is the listener path for a tapped row: it stores the index and, on the first
 * selection only, swaps or reveals ad containers, guarded by inAdFlow or adShown.
 */
package com.zenlavo.bradera.camscanner.language;

import app.ads.NativeAdManager;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import nativeads.NativeAdsMediumBinding;
import nativeads.NativeAdsNewBinding;

import app.listeners.ActionClickListener3;
import app.listeners.LocaleActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlavo.bradera.camscanner.R;

import databinding.ActivitySettingLanguageBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import app.settings.FinishActivityCallback;
import app.settings.FinishActivityCallbackNull;
import app.settings.FinishActivityCallbackZero;
import app.settings.Language;
import app.settings.LanguageAdapter;
import app.settings.LanguageCountCallback;
import app.settings.LanguageCountCallbackAlt;
import settings.OnLanguageSelectedListener;


import util.SharedPrefs;

public class SettingLanguageActivity extends LocaleActivity implements OnLanguageSelectedListener {
    /**
     * Holds the device language's position in allLanguages, then becomes 0 when that language
     * moves to the front of visibleLanguages (only with the four-ids flag off), and later the
     * index passed to selectLanguage.
     */
    public int selectedIndex = 0;
    public int callbackCount;
    public ActivitySettingLanguageBinding binding;
    /**
     * Backs the adapter; order differs from allLanguages because the current language is put
     * first.
     */
    public final ArrayList<Language> visibleLanguages = new ArrayList<>();
    public final ArrayList<Language> allLanguages = new ArrayList<>();
    /**
     * Makes the reveal of the medium ad in selectLanguage happen on the first selection only.
     */
    public boolean adShown = false;
    public CountDownTimer timer = null;
    public int pendingAdState = 0;
    /**
     * Set on the first selection under the four-ids flag so that later taps do not reload the
     * clicked ad.
     */
    public boolean inAdFlow = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws NullPointerException naming the view if any required view is absent from the
        // layout.
        binding = inflateBinding();
        setContentView(binding.rootLayout);

        String TAG = NativeAdManager.TAG;
        NativeAdManager nativeAdManager = NativeAdManager.InstanceHolder.instance;
        // The Done button is shown up front only with the four-ids flag off and the new flag on;
        // in the other setups selectLanguage makes it visible.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("is_native_language_four_ids")) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("is_native_language_new")) {
                binding.ivDone.setVisibility(View.VISIBLE);
            }
        }
        binding.ivDone.setOnClickListener(new ActionClickListener3(4, this));

        // Must be assigned before the saved language is read below.
        SharedPrefs.preferences = getSharedPreferences("shared_prefs_key", MODE_PRIVATE);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        allLanguages.addAll(Arrays.asList(Language.values()));

        visibleLanguages.clear();

        // The value "default" means no language has been saved, so the device locale is tried,
        // then "en". Example: locale "fr" with a Language whose code is "fr" gives language "fr"
        // and selectedIndex at that entry's position.
        String language = SharedPrefs.preferences.getString("key_language", "default");
        if (language.equals("default")) {
            String defaultLanguage = Locale.getDefault().getLanguage();

            for (int i = 0; i < allLanguages.size(); i++) {
                if (defaultLanguage.equals(allLanguages.get(i).code)) {
                    selectedIndex = i;
                    language = allLanguages.get(i).code;
                    break;
                }
            }
            // No Language code matched the device locale.
            if (language.equals("default")) {
                language = "en";
            }
        }

        // The current language goes first in the list
        for (int i = 0; i < allLanguages.size(); i++) {
            Language lang = allLanguages.get(i);
            // The match is inserted at index 0 and the rest keep enum order. Example: enum order
            // [en, fr, de] and language "de" give [en], then [en, fr], then [de, en, fr].
            if (Objects.equals(lang.code, language)) {
                // Language values are enum constants, so selected persists across activity
                // instances; the matched entry's flag is only rewritten here when the four-ids
                // flag is off, and then it mirrors the new flag.
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_native_language_four_ids")) {
                    boolean check = FirebaseRemoteConfig.getInstance().getBoolean("is_native_language_new");
                    lang.selected = check;
                    selectedIndex = 0;
                }
                visibleLanguages.add(0, lang);
            } else {
                // Clears any selection left on the shared enum constant from an earlier run.
                lang.selected = false;
                visibleLanguages.add(lang);
            }
        }

        binding.rcvLanguage.setAdapter(new LanguageAdapter(this, this, visibleLanguages));
        binding.rcvLanguage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Turns off change animations so a row rebound after a selection updates in place instead
        // of cross-fading.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.rcvLanguage.getItemAnimator();
        if (itemAnimator != null) itemAnimator.setSupportsChangeAnimations(false);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootLayout);

        // Hides the loading views after 35 seconds
        timer = new CountDownTimer(35000, 35000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("TAG", "onTick: ");
            }

            @Override
            public void onFinish() {
                binding.viewBlur.setVisibility(View.GONE);
                binding.lottieLanguage.setVisibility(View.GONE);
                binding.tvMessageLoading.setVisibility(View.GONE);
            }
        }.start();

        // Three ad setups: four-ids loads one ad into the create container; new-only hides the new
        // container and loads into the medium one; otherwise both containers are loaded, with
        // medium hidden until selectLanguage shows it.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_native_language_four_ids")) {
            nativeAdManager.loadLanguageAd(this, (FrameLayout) binding.nativeAdsMediumCreate.adContainer,
                    "screen_language", false, false,
                    new FinishActivityCallback(this)
            );
        } else if (FirebaseRemoteConfig.getInstance().getBoolean("is_native_language_new")) {
            binding.nativeAdsNew.adContainer.setVisibility(View.GONE);
            nativeAdManager.loadNativeAdWithCallback(this, (FrameLayout) binding.nativeAdsMedium.adContainer,
                    "screen_language",
                    new FinishActivityCallbackZero(this)
            );
        } else {
            binding.nativeAdsMedium.adContainer.setVisibility(View.GONE);
            nativeAdManager.loadNativeAdWithCallback(this, (FrameLayout) binding.nativeAdsNew.adContainer,
                    "screen_language_new",
                    new LanguageCountCallback(this)
            );
            // Loaded now into a container hidden just above, so the first selection can reveal an
            // ad that is already filled.
            nativeAdManager.loadNativeAdWithCallback(this, (FrameLayout) binding.nativeAdsMedium.adContainer,
                    "screen_language_clicked",
                    new LanguageCountCallbackAlt(this)
            );
        }

        constraintSet.applyTo(binding.rootLayout);
    }

    /** Inflates the layout and binds its views, failing if a required view is missing. */
    private ActivitySettingLanguageBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_setting_language, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        FrameLayout flNativeAds = (FrameLayout) ViewBindings.findChildViewById(root, R.id.flNativeAds);
        if (flNativeAds == null) {
            throw missingView(root, R.id.flNativeAds);
        }
        ImageView ivDone = (ImageView) ViewBindings.findChildViewById(root, R.id.ivDone);
        if (ivDone == null) {
            throw missingView(root, R.id.ivDone);
        }
        LottieAnimationView lottieLanguage = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottieLanguage);
        if (lottieLanguage == null) {
            throw missingView(root, R.id.lottieLanguage);
        }
        View nativeAdsMediumView = ViewBindings.findChildViewById(root, R.id.nativeAdsMedium);
        if (nativeAdsMediumView == null) {
            throw missingView(root, R.id.nativeAdsMedium);
        }
        NativeAdsMediumBinding nativeAdsMedium = NativeAdsMediumBinding.bind(nativeAdsMediumView);
        View nativeAdsMediumClickView = ViewBindings.findChildViewById(root, R.id.nativeAdsMediumClick);
        if (nativeAdsMediumClickView == null) {
            throw missingView(root, R.id.nativeAdsMediumClick);
        }
        NativeAdsMediumBinding nativeAdsMediumClick = NativeAdsMediumBinding.bind(nativeAdsMediumClickView);
        View nativeAdsMediumCreateView = ViewBindings.findChildViewById(root, R.id.nativeAdsMediumCreate);
        if (nativeAdsMediumCreateView == null) {
            throw missingView(root, R.id.nativeAdsMediumCreate);
        }
        NativeAdsNewBinding nativeAdsMediumCreate = NativeAdsNewBinding.bind(nativeAdsMediumCreateView);
        View nativeAdsNewView = ViewBindings.findChildViewById(root, R.id.nativeAdsNew);
        if (nativeAdsNewView == null) {
            throw missingView(root, R.id.nativeAdsNew);
        }
        NativeAdsNewBinding nativeAdsNew = NativeAdsNewBinding.bind(nativeAdsNewView);
        RecyclerView rcvLanguage = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcvLanguage);
        if (rcvLanguage == null) {
            throw missingView(root, R.id.rcvLanguage);
        }
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar == null) {
            throw missingView(root, R.id.toolbar);
        }
        TextView tvMessageLoading = (TextView) ViewBindings.findChildViewById(root, R.id.tvMessageLoading);
        if (tvMessageLoading == null) {
            throw missingView(root, R.id.tvMessageLoading);
        }
        // tvTitle is required by the layout check but not kept in the binding.
        if ((TextView) ViewBindings.findChildViewById(root, R.id.tvTitle) == null) {
            throw missingView(root, R.id.tvTitle);
        }
        View viewBlur = ViewBindings.findChildViewById(root, R.id.viewBlur);
        if (viewBlur == null) {
            throw missingView(root, R.id.viewBlur);
        }
        return new ActivitySettingLanguageBinding(rootLayout, flNativeAds, ivDone, lottieLanguage,
                nativeAdsMedium, nativeAdsMediumClick, nativeAdsMediumCreate, nativeAdsNew,
                rcvLanguage, toolbar, tvMessageLoading, viewBlur);
    }

    /**
     * Builds the exception with the view's resource name so a layout mismatch is easy to identify.
     */
    private static NullPointerException missingView(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        if (timer != null) {
            timer.onFinish();
        }
        super.onDestroy();
    }

    /**
     * With the four-ids flag on, the first call swaps the create container for the clicked one and
     * loads the clicked ad; with only the new flag on, it records the index and nothing else; with
     * both off, the first call hides the new ad, shows the medium ad loaded in onCreate and starts
     * the bind timer.
     */
    public final void selectLanguage(int index) {
        // Stored before any early return, so the latest tap is always recorded even when no ad
        // work follows.
        selectedIndex = index;
        String TAG = NativeAdManager.TAG;
        NativeAdManager nativeAdManager = NativeAdManager.InstanceHolder.instance;
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_native_language_four_ids")) {
            // The Done button appears on the first selection in this setup, since onCreate left it
            // hidden.
            if (binding.ivDone.getVisibility() != View.VISIBLE) {
                binding.ivDone.setVisibility(View.VISIBLE);
            }
            if (inAdFlow) {
                return;
            }
            inAdFlow = true;
            binding.nativeAdsMediumClick.adContainer.setVisibility(View.VISIBLE);
            binding.nativeAdsMediumCreate.adContainer.setVisibility(View.GONE);
            nativeAdManager.loadLanguageAd(this, (FrameLayout) binding.nativeAdsMediumClick.adContainer,
                    "screen_language", true, false,
                    new FinishActivityCallbackNull(this)
            );
        } else {
            if (FirebaseRemoteConfig.getInstance().getBoolean("is_native_language_new")) {
                return;
            }
            binding.ivDone.setVisibility(View.VISIBLE);
            if (!adShown) {
                adShown = true;
                binding.nativeAdsNew.adContainer.setVisibility(View.GONE);
                binding.nativeAdsMedium.adContainer.setVisibility(View.VISIBLE);
                nativeAdManager.startBindTimer(this);
            }
        }
    }
}
