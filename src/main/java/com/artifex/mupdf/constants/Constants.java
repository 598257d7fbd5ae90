/*
 * Collects shared constants: a PDF directory and extension, integer request codes, and string keys
 * and values. Callers on both sides of an exchange use these to agree on identifiers.
 */
package com.artifex.mupdf.constants;

public class Constants {

    /**
     * The directory is wrapped in slashes, so it can sit between a base path and a file name
     * without adding separators.
     */
    public static final String pdfDirectory = "/PDFfiles/";
    public static final String pdfExtension = ".pdf";

    /**
     * The int request codes are all distinct, so a returned code can be matched against them with
     * no ambiguity.
     */
    public static final int REQUEST_CODE_ORGANIZE = 121;
    public final static int REQUEST_RENAME_VIEWER = 400;
    public final static int REQUEST_DELETE_VIEWER = 500;
    public final static int REQUEST_UPDATE_BOOKMARK = 600;
    public final static int REQUEST_CODE_FRAGMENT = 333;
    public final static String AUTHORITY_APP = "com.zenlavo.bradera.camscanner.fileprovider";


    public static final String POSITION_FILE_PDF = "position_file_pdf";
    public static final String MODE_READER = "mode_reader";
    public static final String DATA_MODE_VIEW = "data_mode_view";
    public static final String NIGHT_MODE_READER = "night_mode_reader";
    public static final String CHECK_NIGHT_MODE_READER = "check_night_mode_reader";
    public static final String CHECK_MODE_READER = "check_mode_reader";
    public static final String NEW_PATH_FILE = "new_path_file";
    /**
     * These values are strings, not ints, so compare them with equals rather than ==.
     */
    public static final String VALUE_RENAME_FRAGMENT = "402";
    public static final String VALUE_DELETE_FRAGMENT = "401";
    public static final String VALUE_NOTIFY_FRAGMENT = "403";
    public static final String KEY_RENAME_FRAGMENT = "key_rename_fragment";
    public static final String KEY_BACK_FRAGMENT = "key_back_fragment";

}
