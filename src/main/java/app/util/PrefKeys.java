/*
 * The size fields are read once from the system display metrics when the class is first loaded.
 * They keep that first value even if the display later rotates.
 */
package app.util;

import android.content.res.Resources;
import android.os.Environment;

/** Keys of extras and preferences, and the sizes and folder the page screens share. */
public final class PrefKeys {

    /** Intent extra: absolute path of a file to act on at once. */
    public static final String EXTRA_PATH = "key_path";
    /**
     * Both names hold the same key, so an extra put under one name is read under the other.
     */
    public static final String EXTRA_FILE_PATH = EXTRA_PATH;

    /** Default preferences: lists shown as a grid. */
    public static final String GRID_LAYOUT = "grid_layout";

    /** Default preferences: dark mode. */
    public static final String PREF_DARK_MODE = "pref_dark_mode";
    /**
     * An alias: reading or writing this key reads or changes dark mode.
     */
    public static final String PREF_ENABLED_KEY = PREF_DARK_MODE;

    /** Size a full page picture is decoded at: the screen's width and height in pixels. */
    public static final int primaryKey = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int secondaryKey = Resources.getSystem().getDisplayMetrics().heightPixels;

    /** Size page thumbnails are decoded at. */
    public static final int thumbnailWidth = 300;
    public static final int thumbnailHeight = 400;

    /** Width of one page item of the horizontal page preview list: PagePreviewAdapter sets it to the list's width. */
    public static int pageItemWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /** Folder signatures are saved in, ending with a separator. */
    public static final String signatureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/PDFScanner/Signature/";

    private PrefKeys() {}
}
