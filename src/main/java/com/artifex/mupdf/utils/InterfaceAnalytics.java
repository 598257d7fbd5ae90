/*
 * Eager singleton holding at most one listener. The bottom sheet calls renamePdf, deletePdf or
 * addBookmark, and each call is forwarded to whichever listener was set last. With no listener
 * set, these calls do nothing.
 */
package com.artifex.mupdf.utils;

/** Relays what the PDF bottom sheet did (rename, delete, bookmark) to the one screen listening. */
public final class InterfaceAnalytics {
    private static final InterfaceAnalytics INSTANCE = new InterfaceAnalytics();

    /** The screen told about changes made from the bottom sheet and the viewer. */
    public interface OnCustomStateListener {
        void onRenamePdf();

        void onDeletePdf();

        void onAddBookmark(boolean isAdded);

        void onChangedModeView(boolean isHorizontal);

        void onChangedNightView(boolean isNightMode);
    }

    /**
     * setListener replaces any earlier listener, and passing null stops delivery. Because the
     * field is read on every relay call, a listener registered late still receives every later
     * event.
     */
    private OnCustomStateListener listener;

    private InterfaceAnalytics() {
    }

    public static InterfaceAnalytics getInstance() {
        return INSTANCE;
    }

    public void setListener(OnCustomStateListener listener) {
        this.listener = listener;
    }

    public void renamePdf() {
        if (listener != null) {
            listener.onRenamePdf();
        }
    }

    public void deletePdf() {
        if (listener != null) {
            listener.onDeletePdf();
        }
    }

    public void addBookmark(boolean isAdded) {
        if (listener != null) {
            listener.onAddBookmark(isAdded);
        }
    }
}
