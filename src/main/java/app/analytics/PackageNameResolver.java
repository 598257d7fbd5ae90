/*
 * Resolves the package name that owns the app's resources by looking up a known string resource.
 * If that resource cannot be found, it falls back to the context's own package name.
 */
package app.analytics;

import android.content.Context;
import android.content.res.Resources;

import com.artifex.mupdf.viewer.R;

public final class PackageNameResolver {

    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            Resources resources = context.getResources();
            int id = R.string.common_google_play_services_unknown_issue;
            // getResourcePackageName gives the package part of the resource id, which can differ
            // from the context's package name.
            packageName = resources.getResourcePackageName(id);
            return packageName;
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
            return packageName;
        }
    }
}
