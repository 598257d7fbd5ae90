/*
 * Immutable pair set once in the constructor. Both fields are final and have getters only, so a
 * page value can be shared freely.
 */
package com.artifex.mupdf.models;

import android.net.Uri;

/** One page of a PDF being worked on: its 1-based number and the image that shows it. */
public class PDFPage {
    private final int pageNumber;
    private final Uri thumbnailUri;

    public PDFPage(int pageNumber, Uri thumbnailUri) {
        this.pageNumber = pageNumber;
        this.thumbnailUri = thumbnailUri;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public Uri getThumbnailUri() {
        return thumbnailUri;
    }
}
