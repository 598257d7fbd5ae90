// Stands for iText's PdfObject (one object of a PDF file); hands on to OpenPDF's com.lowagie.text.pdf.PdfObject.
package pdf;

import com.lowagie.text.pdf.PdfObject;

public class PdfEntry {
    public final PdfObject object;

    public PdfEntry(PdfObject object) {
        this.object = object;
    }

    static PdfEntry wrap(PdfObject object) {
        if (object == null) {
            return null;
        }
        if (object instanceof com.lowagie.text.pdf.PRStream) {
            return new PdfStreamObject((com.lowagie.text.pdf.PRStream) object);
        }
        return new PdfEntry(object);
    }

    public boolean isStream() {
        return object.isStream();
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
