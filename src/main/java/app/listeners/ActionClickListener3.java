/*
 * Routes one click to one of several screens: kind picks the branch and target is cast to the
 * class that branch expects. Kinds 0 and 2 open the system app-details page through a fragment's
 * result launcher. Kind 1 switches the camera screen to document mode, and kind 3 closes the PDF
 * picker. Any other kind saves the chosen language and region, then leaves for an intro or the
 * documents screen. A kind paired with a target of the wrong class fails with ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.intro.IntroActivity;
import com.zenlavo.bradera.camscanner.introoptiontwo.IntroOptionTwoActivity;
import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

import app.ads.AdLaunchKt;
import app.settings.Language;
import app.util.Prefs;

import java.util.ArrayList;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and so fixes which class target must be.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AllDocsFragment fragment = (AllDocsFragment) this.target;
                // The settings page is launched through imagePickerLauncher, so the callback
                // registered for that launcher runs when the user comes back.
                fragment.imagePickerLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.zenlavo.bradera.camscanner")));
                break;
            case 1:
                CameraViewActivity activity = (CameraViewActivity) this.target;
                // In batch mode with thumbnails showing, the user confirms
                // before the mode changes.
                if (activity.binding.tvBatchMode.isSelected() && activity.binding.coordinatorRecentView.getVisibility() == View.VISIBLE) {
                    activity.showConfirmDialog(new MultiCallbackHandler(1, activity));
                } else {
                    activity.setupDocumentMode();
                }
                break;
            case 2:
                MoreToolsFragment fragment2 = (MoreToolsFragment) this.target;
                fragment2.ocrLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.zenlavo.bradera.camscanner")));
                break;
            case 3:
                int zeroValue = SelectPDFActivity.ZERO;
                SelectPDFActivity selectPDFActivity = (SelectPDFActivity) this.target;
                selectPDFActivity.finish();
                // finish() only schedules the close, so the activity is still alive when the
                // progress layout is hidden on the next line.
                selectPDFActivity.progressLayout.setVisibility(View.GONE);
                break;
            default:
                SettingLanguageActivity activity2 = (SettingLanguageActivity) this.target;
                ArrayList arrayList = activity2.visibleLanguages;
                // selectedIndex indexes visibleLanguages; an index outside the list throws
                // IndexOutOfBoundsException before anything is saved.
                Language language = (Language) arrayList.get(activity2.selectedIndex);
                String str = language.code;
                Prefs.preferences.edit().putString("key_language", str).apply();
                Language language2 = (Language) arrayList.get(activity2.selectedIndex);
                String str2 = language2.country;
                Prefs.preferences.edit().putString("key_region", str2).apply();
                Prefs.putBoolean("setting_default_language", true);
                // While first_intro is false, the remote value intro_screen_case chooses the
                // intro: 1 opens IntroActivity and any other value opens IntroOptionTwoActivity.
                // Once first_intro is true, DocumentsActivity opens instead.
                Intent intent = !Prefs.getBoolean("first_intro", false).booleanValue() ? FirebaseRemoteConfig.getInstance().getLong("intro_screen_case") == 1L ? new Intent(activity2, IntroActivity.class) : new Intent(activity2, IntroOptionTwoActivity.class) : new Intent(activity2, DocumentsActivity.class);
                AdLaunchKt.startActivityCloseShowAds(activity2, intent);
                break;
        }
    }
}
