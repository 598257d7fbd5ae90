/*
 * Forwards sampled bitmap decoding to DocumentExporter without adding any logic.
 */
package util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import app.util.DocumentExporter;

/** Picture decoding (app.util.DocumentExporter.decodeSampledBitmap) under the name App uses. */
public final class BitmapUtils {

    private BitmapUtils() {}

    /** The picture at uri scaled down towards reqWidth x reqHeight; null when it cannot be read. */
    public static Bitmap decodeSampledBitmap(Uri uri, ContentResolver resolver, int reqWidth, int reqHeight) {
        // The arguments pass through unchanged and in the same order, so the results and failures
        // are exactly those of DocumentExporter.
        return DocumentExporter.decodeSampledBitmap(uri, resolver, reqWidth, reqHeight);
    }
}
