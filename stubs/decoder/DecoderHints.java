// Stands for zxing-android-embedded's DefaultDecoderFactory limited to some formats: formats = the symbologies to
// decode. Hands on to the served com.journeyapps.barcodescanner.DefaultDecoderFactory.
package decoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Decodes only the listed formats through DefaultDecoderFactory; a null list adds no format limit.
 */
public class DecoderHints implements DecoderFactory {
    public List<barcode.CodeFormat> formats;

    @Override
    public Decoder createDecoder(Map<DecodeHintType, ?> baseHints) {
        List<BarcodeFormat> decodeFormats = null;
        if (formats != null) {
            decodeFormats = new ArrayList<>();
            for (barcode.CodeFormat format : formats) {
                decodeFormats.add(format.format);
            }
        }
        return new DefaultDecoderFactory(decodeFormats).createDecoder(baseHints);
    }
}
