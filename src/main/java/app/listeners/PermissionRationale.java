/*
 * Static helper with no instances. ActivityCompat returns true only after the user has denied the
 * permission without asking not to be asked again.
 */
package app.listeners;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Whether to explain a permission before asking again (ActivityCompat's rationale check). */
public final class PermissionRationale {

    private PermissionRationale() {}

    /** For the photo access permission of Android 13 and later. */
    public static boolean shouldShowForMediaImages(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES);
    }
}
