// Stands for iText's Chunk-like text item (writer.TextItem): holds one piece of text. Compile-only: its one
// user (FeatureDispatcher.buildKey) has no caller.
package writer;

public class TextItem {
    public final String text;

    public TextItem(String text) {
        this.text = text;
    }
}
