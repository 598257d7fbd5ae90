/*
 * Lets a screen receive requests to open a tool through one method of its own.
 */
package menu;

import callbacks.ToolSelectionListener;

/** A screen that opens a PDF tool's file picker by its selection key (callbacks.ToolSelectionListener). */
public interface PdfMenuListener extends ToolSelectionListener {
    void onSelectionRequested(String action);

    @Override
    default void openTool(String selectionKey) {
        // The key is forwarded unchanged, so implementers need only onSelectionRequested.
        onSelectionRequested(selectionKey);
    }
}
