// Stands for iText's PdfImageObject: the bytes of an image stream. JPEG (DCTDecode) streams are handed over
// as stored, so they decode as files; other streams are handed over with their filters undone.
package pdfimage;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;

public class StreamImage {
    public final byte[] imageBytes;

    public StreamImage(pdf.PdfStreamObject stream) throws IOException {
        PdfObject filter = stream.stream.get(PdfName.FILTER);
        String filters = filter == null ? "" : filter.toString();
        if (filters.contains("DCTDecode") || filters.contains("JPXDecode")) {
            imageBytes = PdfReader.getStreamBytesRaw(stream.stream);
        } else {
            imageBytes = PdfReader.getStreamBytes(stream.stream);
        }
    }
}
