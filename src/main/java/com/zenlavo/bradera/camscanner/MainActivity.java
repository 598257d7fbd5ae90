package com.zenlavo.bradera.camscanner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlavo.bradera.camscanner.intro.IntroActivity;
import com.zenlavo.bradera.camscanner.introoptiontwo.IntroOptionTwoActivity;
import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

import app.ads.AdLaunchKt;
import app.ads.AdManager;
import app.ads.ConsentLoadCallback;
import app.ads.PdfImportTask;
import app.listeners.LayoutAnimationListener;
import app.listeners.LayoutAnimationListener2;
import app.listeners.LocaleActivity;
import app.listeners.SlideInLayoutListener;
import app.listeners.StartSplashAction;
import app.listeners.TaskRunnable;
import app.util.Prefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The launcher: the splash screen. The icon card and its two texts animate in while consent and
 * the ads are initialised; when they are ready (StartSplashAction) the progress bar runs for 3 s
 * (ProgressCountDownTimer) and startNextScreen() opens the next screen of the first-run order.
 * If no answer comes, timeoutTask opens it after TIMEOUT_MS.
 */
public class MainActivity extends LocaleActivity {
    public static final long TIMEOUT_MS = 15000L;
    public static int unusedZeroFlag;

    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutTask = new TaskRunnable(0, this);
    public ProgressBar progressBar;
    public boolean paused;
    public View iconCard;
    public View startIconText;
    public View endIconText;
    public float unusedOffsetH;
    public float unusedOffsetI;
    public float unusedOffsetK;
    public float unusedOffsetL;
    public float unusedOffsetN;
    public float unusedOffsetO;
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        iconCard = findViewById(R.id.iconCard);
        startIconText = findViewById(R.id.startIconText);
        endIconText = findViewById(R.id.endIconText);
        progressBar = findViewById(R.id.progressBar);
        iconCard.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAnimationListener(this));
        iconCard.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAnimationListener2(this));
        iconCard.getViewTreeObserver().addOnGlobalLayoutListener(new SlideInLayoutListener(this));

        uiHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        StartSplashAction startSplash = new StartSplashAction(this);
        Function0<Unit> onAdsReady = () -> {
            startSplash.invoke();
            return Unit.INSTANCE;
        };
        // Consent first; ads are initialised from its callbacks (ConsentLoadCallback, or
        // PdfImportTask with ads off when the consent update fails).
        AdManager adManager = AdManager.InstanceHolder.INSTANCE;
        db.c_2 consentInfo = UserMessagingPlatform.getConsentInformation(this);
        consentInfo.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                        new ConsentLoadCallback(adManager, getApplication(), onAdsReady, consentInfo)),
                new PdfImportTask(adManager, getApplication(), onAdsReady));
    }

    /**
     * First run: the language screen (it sets setting_default_language); then the intro until
     * first_intro is set (intro_screen_case picks which); then the home screen.
     */
    public void startNextScreen() {
        uiHandler.removeCallbacks(timeoutTask);
        if (started || isFinishing()) {
            return;
        }
        started = true;
        Intent intent;
        if (!Prefs.getBoolean("setting_default_language", false)) {
            intent = new Intent(this, SettingLanguageActivity.class);
        } else if (!Prefs.getBoolean("first_intro", false)) {
            intent = FirebaseRemoteConfig.getInstance().getLong("intro_screen_case") == 1L
                    ? new Intent(this, IntroActivity.class) : new Intent(this, IntroOptionTwoActivity.class);
        } else {
            intent = new Intent(this, DocumentsActivity.class);
        }
        AdLaunchKt.startActivityCloseShowAds(this, intent);
    }

    @Override
    protected void onDestroy() {
        uiHandler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
