/*
 * One-method callback; what a selection key means is left to the implementing screen.
 */
package callbacks;

/** A screen that opens the file picker of a PDF tool, given the tool's selection key. */
public interface ToolSelectionListener {
    void openTool(String selectionKey);
}
