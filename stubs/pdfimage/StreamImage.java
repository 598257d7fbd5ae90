// Stands for iText's PdfImageObject: the encoded bytes of an image stream, as an image file. JPEG (DCTDecode,
// JPXDecode) streams are handed over as stored; other (lossless) streams are decoded by Apache PDFBox's image code
// and handed over as PNG bytes.
package pdfimage;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfBoolean;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfString;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSBoolean;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSNull;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class StreamImage {
    public final byte[] imageBytes;

    public StreamImage(pdf.PdfStreamObject stream) throws IOException {
        PdfObject filter = stream.stream.get(PdfName.FILTER);
        String filters = filter == null ? "" : filter.toString();
        if (filters.contains("DCTDecode") || filters.contains("JPXDecode")) {
            imageBytes = PdfReader.getStreamBytesRaw(stream.stream);
        } else {
            // CCITT-fax and JBIG2 streams also come out as PNG bytes here, whereas iText's
            // PdfImageObject hands them over as TIFF and JBIG2 files.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new PDImageXObject(new PDStream((COSStream) cos(stream.stream)), null).getImage(), "png", png);
            imageBytes = png.toByteArray();
        }
    }

    /** The same object in PDFBox's terms, indirect references followed (colour spaces, masks, lookups). */
    private static COSBase cos(PdfObject object) throws IOException {
        object = PdfReader.getPdfObject(object);
        if (object == null || object.isNull()) return COSNull.NULL;
        if (object.isName()) return COSName.getPDFName(PdfName.decodeName(object.toString()));
        if (object.isBoolean()) return COSBoolean.getBoolean(((PdfBoolean) object).booleanValue());
        if (object.isString()) return new COSString(((PdfString) object).getBytes());
        if (object.isNumber()) {
            String number = object.toString();
            return number.contains(".") ? new COSFloat(Float.parseFloat(number)) : COSInteger.get(Long.parseLong(number));
        }
        if (object.isArray()) {
            COSArray array = new COSArray();
            for (PdfObject item : ((PdfArray) object).getElements()) array.add(cos(item));
            return array;
        }
        PdfDictionary dictionary = (PdfDictionary) object;
        COSDictionary result = object.isStream() ? new COSStream() : new COSDictionary();
        for (PdfName key : dictionary.getKeys()) {
            result.setItem(COSName.getPDFName(PdfName.decodeName(key.toString())), cos(dictionary.get(key)));
        }
        if (object.isStream()) {
            try (OutputStream out = ((COSStream) result).createRawOutputStream()) {
                out.write(PdfReader.getStreamBytesRaw((PRStream) object));
            }
        }
        return result;
    }
}
