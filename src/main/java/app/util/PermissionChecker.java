/*
 * Answers permission questions without ever asking the user. Every file-access method here returns
 * the result of hasStoragePermission, whatever its name.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

/**
 * The two runtime checks the screens make: file access (all-files access from Android 11 on,
 * the storage permissions before) and the camera.
 */
public final class PermissionChecker {

    private PermissionChecker() {}

    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 (Android 11) on, only all-files access counts; the context and the read
            // and write permissions are not consulted.
            return Environment.isExternalStorageManager();
        }
        // Below API 30 both the read and the write permission must be granted; either alone gives
        // false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Context context) {
        // True only for a grant already made; this never prompts.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    // The screens ask for file access under these names too; each is the same check.

    public static boolean hasPermission(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean hasPermissions(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean isGranted(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean checkPermission(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean isAllFilesAccessGranted(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean hasFilePermission(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean hasStorageAccess(Context context) {
        return hasStoragePermission(context);
    }
}
