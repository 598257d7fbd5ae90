/*
 * Forwards to SelectPdfPasswordActivity.getBaseName, so thumbnail names follow whatever base name
 * that method derives from the given file name.
 */
package app.util;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

/** File-name helper under the name the document list uses. */
public final class FileNameUtils {

    private FileNameUtils() {}

    /** The base name a PDF's cached thumbnail is stored under (SelectPdfPasswordActivity.getBaseName). */
    public static String thumbnailName(String name) {
        return SelectPdfPasswordActivity.getBaseName(name);
    }
}
