// Stands for iText's PdfReader (open a file, walk its objects by number); hands on to OpenPDF's PdfReader.
package pdf;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.util.AbstractList;
import java.util.List;

public class DocumentReader {
    public final PdfReader reader;
    /** The file's objects by number (size = the cross-reference size). */
    public final List<PdfEntry> objects;

    public DocumentReader(String path, byte[] password) throws IOException {
        reader = password != null ? new PdfReader(path, password) : new PdfReader(path);
        objects = new AbstractList<PdfEntry>() {
            @Override
            public PdfEntry get(int index) {
                return getObject(index);
            }

            @Override
            public int size() {
                return reader.getXrefSize();
            }
        };
    }

    public PdfEntry getObject(int index) {
        return PdfEntry.wrap(reader.getPdfObject(index));
    }

    public void close() {
        reader.close();
    }
}
