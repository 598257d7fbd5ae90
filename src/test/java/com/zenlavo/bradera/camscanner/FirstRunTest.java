/*
 * Walks the first-run screens under Robolectric on a 411 by 891 dp screen: the language picker,
 * the two intro variants and the storage permission screen. Each test builds one screen directly,
 * clicks its views, then idles the main looper and pops the next started intent to check where the
 * flow goes and what Prefs stored. Static state is restored after each test: the PageStore
 * database is closed and nulled, the intro_screen_case remote-config default is set back to 1, and
 * the JVM default locale is restored to the value captured when the test instance was created.
 */
package com.zenlavo.bradera.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlavo.bradera.camscanner.intro.IntroActivity;
import com.zenlavo.bradera.camscanner.introoptiontwo.IntroOptionTwoActivity;
import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;

import java.time.Duration;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.AdManager;
import app.util.PageStore;
import app.util.Prefs;

/** The first run after the splash: language, intro pages, storage permission (on a phone-sized screen). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FirstRunTest {
    /**
     * Captured when JUnit creates the test instance, which it does anew for each test and before
     * any locale change.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @Before
    public void resetAds() {
        // The device's primary external storage (Environment.isExternalStorageManager reads it; Robolectric lists none).
        ShadowEnvironment.addExternalDir("emulated/0");
        // The ad init flag is static, so it is cleared before every test.
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
    }

    @After
    public void restore() {
        PageStore.database.close();
        PageStore.database = null;
        // A test that sets case 2 would otherwise leave it in place for later tests; 1 is the
        // value the other tests run with.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("intro_screen_case", 1L));
        Locale.setDefault(deviceLocale);
    }

    /**
     * Idles first so posted starts are queued, then pops the oldest one. Robolectric returns null
     * if nothing was started.
     */
    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Compares class names, since the intent's component holds only the name.
     */
    private static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Taps the second language row (the first is the device language), then Done. */
    private static Intent chooseSecondLanguage() {
        SettingLanguageActivity activity = Robolectric.buildActivity(SettingLanguageActivity.class).setup().get();
        // Idling lets the language list bind, so position 1 has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.rcvLanguage.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvNameLanguage).performClick();
        activity.binding.ivDone.performClick();
        return nextStarted();
    }

    @Test
    public void choosingALanguageStoresItAndTheNextScreenShowsInIt() {
        Intent next = chooseSecondLanguage();

        // The second row is stored as language "bn" with region "BD"; this depends on the list's
        // order.
        assertEquals("bn", Prefs.preferences.getString("key_language", null));
        assertEquals("BD", Prefs.preferences.getString("key_region", null));
        assertTrue(Prefs.getBoolean("setting_default_language", false));
        assertStarts(IntroActivity.class, next);
        Activity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        // The next screen is created with the chosen language already applied to its
        // configuration.
        assertEquals("bn", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("নথি স্ক্যান করুন", ((TextView) intro.findViewById(R.id.tvIntroTitle)).getText().toString());
    }

    @Test
    public void eachOfTheTwoLanguageNativeAdsCallsBackOnceWhenItLoads() {
        SettingLanguageActivity activity = Robolectric.buildActivity(SettingLanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // callbackCount is the activity's counter. Idling lets both ad loads complete, and one
        // callback each gives 2.
        assertEquals(2, activity.callbackCount);
    }

    @Test
    public void introScreenCaseTwoPicksTheSecondIntroWhoseLastNextOpensPermission() {
        // Must be set before the language screen's Done, which is the point where the intro
        // variant is chosen.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("intro_screen_case", 2L));
        Intent next = chooseSecondLanguage();
        assertStarts(IntroOptionTwoActivity.class, next);

        IntroOptionTwoActivity intro = Robolectric.buildActivity(IntroOptionTwoActivity.class, next).setup().get();
        // Three taps, the third one on the last intro page.
        for (int page = 0; page < 3; page++) {
            intro.binding.tvNext.performClick();
        }
        assertStarts(NewPermissionActivity.class, nextStarted());
        assertTrue(Prefs.getBoolean("first_intro", false));
    }

    @Test
    public void introLastNextSetsFirstIntroAndOpensPermission() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.binding.tvNext.performClick();
        intro.binding.tvNext.performClick();
        // Two taps reach page index 2, and first_intro is not set until Next is tapped on that
        // page.
        assertEquals(2, intro.currentPage);
        assertFalse(Prefs.getBoolean("first_intro", false));

        intro.binding.tvNext.performClick();
        Intent next = nextStarted();
        assertStarts(NewPermissionActivity.class, next);
        // The permission screen is told it was reached from the launcher flow.
        assertTrue(next.getBooleanExtra("is_start_by_launcher", false));
        assertTrue(Prefs.getBoolean("first_intro", false));
    }

    @Test
    public void permissionGrantedInSettingsThenContinueOpensHome() {
        // All-files access not granted yet: the app op left at its default defers to the permission.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ActivityController<NewPermissionActivity> controller = Robolectric.buildActivity(NewPermissionActivity.class).setup();
        NewPermissionActivity screen = controller.get();
        // With access not granted, the switch starts off.
        assertFalse(screen.binding.permissionSwitch.isChecked());

        screen.binding.permissionSwitch.performClick();
        // Tapping the switch sends the user to the system all-files access settings.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted().getAction());
        // Stops the screen as if the user had gone to Settings, then grants the permission there.
        // Idling for a second lets delayed work run, and that work starts NewPermissionActivity
        // again.
        controller.pause().stop();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertStarts(NewPermissionActivity.class, nextStarted());
        // On returning, the switch reflects the granted permission.
        controller.restart().resume();
        assertTrue(screen.binding.permissionSwitch.isChecked());

        screen.binding.tvContinue.performClick();
        assertStarts(DocumentsActivity.class, nextStarted());
    }

    @Test
    public void permissionContinueWithKeyIsFinishOpensDoneForScannedDocs() {
        // With key_is_finish, Continue goes to DoneActivity instead of home and marks the
        // documents as scanned.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewPermissionActivity.class)
                .putExtra("key_is_finish", true);
        NewPermissionActivity screen = Robolectric.buildActivity(NewPermissionActivity.class, start).setup().get();
        screen.binding.tvContinue.performClick();

        Intent next = nextStarted();
        assertStarts(DoneActivity.class, next);
        assertTrue(next.getBooleanExtra("key_scan_docs", false));
    }
}
