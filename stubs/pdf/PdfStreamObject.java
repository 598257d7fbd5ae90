// Stands for iText's PRStream (a stream object read from a file); hands on to OpenPDF's PRStream.
package pdf;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;

import java.util.Map;
import java.util.Set;

public class PdfStreamObject extends PdfEntry {
    public final PRStream stream;
    /** The stream dictionary's entries (a live view: clearing it empties the dictionary). */
    public final Set<Map.Entry<PdfName, PdfObject>> entries;

    public PdfStreamObject(PRStream stream) {
        super(stream);
        this.stream = stream;
        this.entries = stream.getKeysAndValues();
    }

    public PdfEntry getEntry(PdfNames name) {
        return PdfEntry.wrap(stream.get(name.name));
    }
}
