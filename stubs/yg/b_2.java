// Stand-in for PdfBox-Android's COSBase (obfuscated yg.b_2), the base of the PDF object model that
// pdf/annotation reads; compile-only (pdf/annotation is a library internal no screen reaches).
package yg;

public class b_2 {
}
