// Stand-in for PdfBox-Android's PDAppearanceCharacteristicsDictionary (obfuscated gh.a_2) read by
// pdf/annotation/WidgetAnnotation; compile-only.
package gh;

public class a_2 {
    public final yg.d_2 dictionary;
    public final int kind;

    public a_2(yg.d_2 dictionary, int kind) {
        this.dictionary = dictionary;
        this.kind = kind;
    }
}
