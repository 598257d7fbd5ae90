// Stands for iText's PageSize; DEFAULT is the size a new document starts with (A4).
package pdfcreate;

public final class PageSize {
    public static final pdf.PageBounds DEFAULT = pdf.PageSizes.DEFAULT;

    private PageSize() {
    }
}
