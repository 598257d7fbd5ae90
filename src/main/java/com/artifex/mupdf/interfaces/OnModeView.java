/*
 * DocumentActivity reads a null Boolean as false and treats the page number as 1-based, clamped
 * into range.
 */
package com.artifex.mupdf.interfaces;

/** The viewer screen hosting MyBottomSheetFragment: scroll direction, night mode, jump to a page. */
public interface OnModeView {
    void onModeView(Boolean isHorizontal);

    void onNightView(Boolean isNightMode);

    void onGoToPage(int page);
}
