/*
 * Answers whether the app has storage access, by passing the context straight to
 * PermissionChecker.hasStoragePermission.
 */
package utils;

import android.content.Context;

import app.util.PermissionChecker;

/** The file access check (app.util.PermissionChecker) under the name some screens use. */
public final class PermissionUtils {

    private PermissionUtils() {}

    public static boolean hasStoragePermission(Context context) {
        return PermissionChecker.hasStoragePermission(context);
    }
}
