/*
 * A screen implements only openPdfSelector and still answers the generic openTool call, which
 * passes the same selection key on unchanged.
 */
package app.tools;

import callbacks.ToolSelectionListener;

/** A screen that opens a PDF tool's file picker by its selection key (callbacks.ToolSelectionListener). */
public interface ToolSelectListener extends ToolSelectionListener {
    void openPdfSelector(String selectionKey);

    @Override
    default void openTool(String selectionKey) {
        openPdfSelector(selectionKey);
    }
}
