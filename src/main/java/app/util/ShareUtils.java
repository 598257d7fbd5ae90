/*
 * Starts the PDF viewer activity through a result launcher and checks a PDF for a user password
 * with PDFBox. Every viewer method builds the same intent, whatever its name. The list position
 * travels in that intent, so the caller's result handler can tell which row was opened. The name
 * helpers forward to SelectPdfPasswordActivity.getBaseName.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;

/** Opens PDF files in the app's viewer and tells whether a PDF needs a password. */
public final class ShareUtils {

    private ShareUtils() {}

    /**
     * Opens the PDF at uri in the viewer, with the file's date and size to show and its position
     * in the caller's list, which the viewer hands back in its result.
     */
    public static void openPdfViewer(Activity activity, Uri uri, String day, String size, int position, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(activity, DocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra("key_get_day", day);
        intent.putExtra("key_get_size", size);
        // Intent extras are looked up by key string, so these three keys must match exactly the
        // ones the viewer reads.
        intent.putExtra("position_file_pdf", position);
        // Launching through the launcher rather than startActivity is what delivers the viewer's
        // result to the caller's registered callback.
        launcher.launch(intent);
    }

    /** True when the PDF at path is encrypted with a user password. */
    public static boolean isPasswordProtected(Context context, String path) {
        // Loading without a password succeeds for unencrypted files and for files with only an
        // owner password, so they report false. A user password makes PDFBox throw
        // InvalidPasswordException. The whole file is parsed just to answer.
        try (PDDocument document = PDDocument.load(new File(path))) {
            return false;
        } catch (InvalidPasswordException e) {
            return true;
        } catch (IOException e) {
            // Any other read failure, such as a missing or damaged file, is reported as not
            // protected.
            return false;
        }
    }

    // The screens open the viewer under these names too.

    public static void share(Activity activity, Uri uri, String day, String size, int position, ActivityResultLauncher<Intent> launcher) {
        openPdfViewer(activity, uri, day, size, position, launcher);
    }

    public static void shareFile(Activity activity, Uri uri, String day, String size, int position, ActivityResultLauncher<Intent> launcher) {
        openPdfViewer(activity, uri, day, size, position, launcher);
    }

    public static void openFile(Activity activity, Uri uri, String day, String size, int position, ActivityResultLauncher<Intent> launcher) {
        openPdfViewer(activity, uri, day, size, position, launcher);
    }

    public static void openDocument(Activity activity, Uri uri, String day, String size, int position, ActivityResultLauncher<Intent> launcher) {
        openPdfViewer(activity, uri, day, size, position, launcher);
    }

    /** The file name without folder and last extension (as SelectPdfPasswordActivity.getBaseName). */
    public static String getBaseName(String name) {
        return SelectPdfPasswordActivity.getBaseName(name);
    }

    public static String thumbnailName(String name) {
        return SelectPdfPasswordActivity.getBaseName(name);
    }
}
