/*
 * Joins a file name and an extension into one string with plain concatenation.
 */
package files;

/** String joining helper under the name some screens use. */
public final class FileNames {

    private FileNames() {}

    /** The name followed by the extension, e.g. "scan" and ".pdf" give "scan.pdf". */
    public static String addExtension(String name, String extension) {
        // No dot is added, so the extension must carry its own.
        return name + extension;
    }
}
