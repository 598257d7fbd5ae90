// Stands for iText's PageSize constants; hands on to OpenPDF's com.lowagie.text.PageSize.
package pdf;

public final class PageSizes {
    public static final PageBounds A4 = new PageBounds(com.lowagie.text.PageSize.A4);
    /** The size a new document starts with (A4, as in iText). */
    public static final PageBounds DEFAULT = A4;

    private PageSizes() {
    }
}
