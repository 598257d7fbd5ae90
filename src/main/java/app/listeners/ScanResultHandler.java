/*
 * Handles results returned to AllDocsFragment, and an ad close that launches NewPermissionActivity
 * through cameraLauncher. Result code 3000 with data builds a new document from CameraSession's
 * captured images, stores it in App.currentDocument, logs an event and opens DoneActivity after an
 * ad. Result code 2000 with data shows a processing dialog and runs App.ProcessGalleryTask on the
 * returned intent, with a MultiActionCallback (code 1) holding the dialog. Any other code, or a
 * null intent, does nothing.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;

import app.ads.AdLaunchKt;
import app.ads.AdManager;
import app.ads.MultiActionCallback;
import ads.Strings;
import analytics.Analytics;
import app.document.Document;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import text.Texts;
import app.util.CameraSession;
import app.util.PageStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public final class ScanResultHandler implements ActivityResultCallback, AdManager.OnAdClosedListener {
    public final AllDocsFragment owner;

    public ScanResultHandler(AllDocsFragment allDocsFragment) {
        this.owner = allDocsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        String str = AllDocsFragment.sortMethodKey;
        AllDocsFragment owner2 = this.owner;
        int resultCode = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        if (resultCode == 3000 && intent != null) {
            String stringExtra = intent.getStringExtra("key_name_file_edit");
            // A name supplied in the extra is used as is; the uniqueness loop runs only for the
            // generated default.
            if (stringExtra == null) {
                // hh is the 12-hour field and the pattern has no AM/PM marker. A clash between
                // equal names is resolved by the loop below.
                stringExtra = Texts.concat("New Doc ", new SimpleDateFormat("yyyy-MM-dd hh.mm.ss.SSS", Locale.getDefault()).format(Calendar.getInstance().getTime()));
                Random random = new Random();
                // Append random numbers until the name is unique
                boolean renamed = true;
                // Each collision appends another random int and rescans the whole list from the
                // start, because the longer name could itself clash. nextInt can be negative, so a
                // minus sign may appear in the name.
                while (renamed) {
                    renamed = false;
                    for (Document document : owner2.documents) {
                        if (document.name.equals(stringExtra)) {
                            stringExtra = Strings.builderOf(stringExtra).append(random.nextInt()).toString();
                            renamed = true;
                            break;
                        }
                    }
                }
            }
            Document createDocument = PageStore.createDocument(stringExtra);
            // Each captured image becomes one page in list order, keeping its own rotation and
            // corner points.
            for (CameraSession.CapturedImage capturedImage : CameraSession.capturedImages) {
                CameraSession.CapturedImage next = capturedImage;
                PageStore.addPage(createDocument, next.bitmap, next.rotation, next.corners);
            }
            // The new document reaches the next screen through static state rather than the
            // intent.
            App.currentDocument = createDocument;
            Analytics.logEvent("a", "take_picture_from_camera");
            AdLaunchKt.startActivityAfterAd(owner2.requireActivity(), new Intent(owner2.parentActivity, DoneActivity.class).putExtra("key_scan_docs", true));
        }
        // This is a separate if rather than an else, but the two result codes cannot both match.
        if (resultCode == 2000 && intent != null) {
            Analytics.logEvent("a", "import_picture_gallery");
            Dialog dialog = new Dialog(owner2.parentActivity);
            // Feature 1 is Window.FEATURE_NO_TITLE.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_processing);
            dialog.setCancelable(false);
            dialog.show();
            Activity hostActivity = owner2.parentActivity;
            // The dialog travels inside MultiActionCallback. ProcessGalleryTask reads the returned
            // intent through the host's content resolver.
            new App.ProcessGalleryTask(hostActivity, intent, hostActivity.getContentResolver(), new MultiActionCallback(owner2, 1, dialog)).execute(new Void[0]);
        }
    }

    @Override
    public final void onAdClosed() {
        AllDocsFragment instance = this.owner;
        // The permission screen is launched through cameraLauncher, so its result comes back to
        // this handler's onActivityResult.
        instance.cameraLauncher.launch(new Intent(instance.parentActivity, NewPermissionActivity.class));
    }
}
