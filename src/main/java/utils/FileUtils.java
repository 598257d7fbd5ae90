/*
 * Turns a file into its size text by delegating the whole job to FileInfoHelper.getSize.
 */
package utils;

import java.io.File;

import app.util.FileInfoHelper;

/** File size text as the lists show it (app.util.FileInfoHelper). */
public final class FileUtils {

    private FileUtils() {}

    public static String readableFileSize(File file) {
        return FileInfoHelper.getSize(file);
    }
}
