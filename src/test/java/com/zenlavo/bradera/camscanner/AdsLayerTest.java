/*
 * Robolectric tests of the ad layer as the screens drive it: the interstitial gate in front of the
 * language screen, the rewarded gate in front of the PDF selector, the app-open ad on returning to
 * the foreground, and the native ad on settings. AdManager and RewardedAdLoader are process
 * singletons, so noAds clears them before and after every test. The remote-config gap between
 * full-screen ads is forced to 0 and then restored. Each test works by clicking, idling the main
 * looper so posted ad callbacks run, and then popping the activities started with nextStarted.
 */
package com.zenlavo.bradera.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.AdManager;
import app.ads.RewardedAdLoader;
import app.util.PageStore;

/** The ad layer: interstitial, rewarded, app-open and native ads as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class AdsLayerTest {
    private final AdManager ads = AdManager.InstanceHolder.INSTANCE;
    /**
     * Read when the test instance is built, before freshAds forces the gap to 0, so this captures
     * the value restore puts back.
     */
    private final long otherAdsGap = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_other_ads");

    @Before
    public void freshAds() {
        noAds();
        // Environment.isExternalStorageManager() reads the primary external storage, which Robolectric does not list.
        ShadowEnvironment.addExternalDir("emulated/0");
        // No minimum gap after the last full-screen ad: App.onStart measures it on the wall clock, which idling
        // the looper does not move.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("distance_time_show_other_ads", 0L));
    }

    @After
    public void restore() {
        noAds();
        // ProcessLifecycleOwner outlives each test's App, so the App is taken off its observers
        // before the next test builds a new one.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((App) RuntimeEnvironment.getApplication());
        // The flag is static, so leaving it set would make every later test's ad loads fail.
        MobileAds.failLoads = false;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("distance_time_show_other_ads", otherAdsGap));
        // PageStore's database is static; closing and nulling it lets the next App open its own.
        PageStore.database.close();
        PageStore.database = null;
    }

    /** AdManager and RewardedAdLoader are process-wide: no ad loaded or shown yet, before and after each test. */
    private void noAds() {
        // Clearing the started flag lets the next initAds call run its whole setup again instead
        // of returning early.
        ads.getInitStarted().set(false);
        ads.setInterstitialAd(null);
        ads.setAppOpenManager(null);
        ads.setLoading(false);
        ads.setShowingAd(false);
        ads.setLastFullScreenTime(0);
        ads.setLastAdShownTime(0);
        RewardedAdLoader.Holder.instance.rewardedAd = null;
    }

    private static void idle() {
        // Runs every main-looper task that is already due; it does not advance the clock, so
        // delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Each call consumes one started intent and returns null when none is left, so a second
        // call sees only later starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsLanguageRowOpensTheLanguageScreenOnlyAfterTheInterstitialIsDismissed() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // No interstitial ready yet: the gate loads one and opens the screen at once.
        settings.binding.tvLanguage.performClick();
        // With no interstitial loaded, the first click starts the screen at once and kicks off a
        // load that idle then completes.
        assertEquals(SettingLanguageActivity.class.getName(), nextStarted().getComponent().getClassName());
        idle();
        assertNotNull(ads.getInterstitialAd());

        settings.binding.tvLanguage.performClick();
        // Now an interstitial is ready, so the click shows it and holds the screen back until the
        // looper runs the dismissal.
        assertTrue(ads.isShowingAd());
        assertNull(nextStarted());
        idle();
        assertFalse(ads.isShowingAd());
        assertEquals(SettingLanguageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anInterstitialRuleOtherThanOneToThreeShowsNoAdAndOpensTheScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.tvLanguage.performClick();
        nextStarted();
        idle();
        assertNotNull(ads.getInterstitialAd());

        // Set back in the finally block so a failed assertion can't leave rule 4 for the following
        // tests in this process.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("rule_show_inter", 4L));
        try {
            settings.binding.tvLanguage.performClick();
            assertFalse(ads.isShowingAd());
            // Under rule 4 the loaded interstitial is not shown, and the screen still opens right
            // away.
            assertEquals(SettingLanguageActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("rule_show_inter", 1L));
        }
    }

    @Test
    public void withLoadsFailingTheInterstitialGateOpensAtOnceAndTheAppOpenAndRewardedGatesShowNothing() {
        // Set before initAds so the very first interstitial, app-open and rewarded loads already
        // fail.
        MobileAds.failLoads = true;
        ads.initAds(RuntimeEnvironment.getApplication(), true, () -> kotlin.Unit.INSTANCE);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Two rounds show that a failed load never leaves an interstitial behind, so every click
        // opens the screen at once.
        for (int click = 0; click < 2; click++) {
            settings.get().binding.tvLanguage.performClick();
            assertEquals(SettingLanguageActivity.class.getName(), nextStarted().getComponent().getClassName());
            idle();
            assertNull(ads.getInterstitialAd());
        }
        assertNull(ads.getAppOpenManager().getAppOpenAd());
        // With no app-open ad loaded, coming back to settings puts no dialog over it.
        assertTrue(returnTo(settings).isEmpty());

        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        home.openPdfSelector("pdf_signature_selection");
        idle();
        // With no rewarded ad, the gate starts nothing at all, not even the selector.
        assertNull(nextStarted());
    }

    @Test
    public void rewardedGateOpensThePdfSelectorAfterTheRewardedAdCloses() {
        // initAds loads the first rewarded ad; each one shown loads the next.
        ads.initAds(RuntimeEnvironment.getApplication(), true, () -> kotlin.Unit.INSTANCE);
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        // Lets the rewarded load started by initAds finish before the gate is tried.
        idle();

        home.openPdfSelector("pdf_signature_selection");
        // The selector waits for the ad to close, which only happens when the looper runs.
        assertNull(nextStarted());
        idle();
        Intent selector = nextStarted();
        assertEquals(SelectPDFActivity.class.getName(), selector.getComponent().getClassName());
        assertTrue(selector.getBooleanExtra("pdf_signature_selection", false));
    }

    /**
     * Sends the screen to the background and brings it back, moving the process lifecycle as ProcessLifecycleOwner
     * does; answers the dialogs then shown over that screen.
     */
    private static List<Dialog> returnTo(ActivityController<? extends Activity> screen) {
        // The process lifecycle is moved by hand in the same order the real one follows: screen
        // stop then process ON_STOP, and process ON_START between screen start and resume.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        screen.pause().stop();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        idle();
        // Forgets dialogs shown before the return, so only those opened by coming back are
        // counted.
        ShadowDialog.reset();
        screen.start();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        screen.resume();
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps the activity it was built on, so its base context
            // identifies the screen it sits over.
            if (((ContextWrapper) dialog.getContext()).getBaseContext() == screen.get()) shown.add(dialog);
        }
        return shown;
    }

    @Test
    public void appOpenAdShowsOnReturnToSettingsButNotOverAnExcludedScreen() {
        ads.initAds(RuntimeEnvironment.getApplication(), true, () -> kotlin.Unit.INSTANCE);
        idle();
        AppOpenManager appOpen = ads.getAppOpenManager();
        Object loaded = appOpen.getAppOpenAd();
        assertNotNull(loaded);

        ActivityController<DocumentsActivity> home = Robolectric.buildActivity(DocumentsActivity.class).setup();
        // DocumentsActivity is excluded: no dialog appears and the loaded ad is neither shown nor
        // replaced.
        assertTrue(returnTo(home).isEmpty());
        assertSame(loaded, appOpen.getAppOpenAd());
        home.pause().stop().destroy();

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        List<Dialog> shown = returnTo(settings);
        assertEquals(List.of(appOpen.getAlertDialog()), shown);
        assertTrue(appOpen.getAlertDialog().isShowing());
        // After 600 ms the dialog has closed and the manager holds a different app-open ad, so the
        // one shown was used and a new one loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(appOpen.getAlertDialog().isShowing());
        assertNotSame(loaded, appOpen.getAppOpenAd());
    }

    @Test
    public void settingsScreenBindsANativeAdIntoItsContainer() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FrameLayout container = (FrameLayout) settings.binding.adNative.getNativeAdContainer();
        // The native ad loads through a posted callback, so the container is empty until the
        // looper idles.
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals("Placeholder ad", ((TextView) container.getChildAt(0).findViewById(R.id.tvMessageAds)).getText().toString());
    }
}
