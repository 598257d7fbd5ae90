// Stand-in for ML Kit's text recognizer task (obfuscated gd.a_2), made for one set of options. ML Kit is not
// served: recognizing hands the image's pixels to Tesseract (tess4j's binding to the system libtesseract, with
// the English data of Debian's tesseract-ocr-eng) and gives the text it reads.
package gd;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.nio.ByteBuffer;

public class a_2 extends app.async.PermissionCallback {
    // Where Debian's tesseract-ocr-eng puts eng.traineddata (the same path on every architecture).
    static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    // As ML Kit's model resource (added by outside1 for the merged task lambdas in app/async): i = shared
    // "released" flag, d = the recognizer engine (A() loads, B() releases).
    public static boolean i;

    public final Engine d = new Engine();

    public static final class Engine {
        public void A() {
        }

        public void B() {
        }
    }

    public final hd.a_2 options;

    public a_2(hd.a_2 options) {
        this.options = options;
    }

    public app.ocr.RecognizedText recognize(dd.a_2 image) {
        Bitmap bitmap = image.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Tesseract takes packed RGB rows, 3 bytes a pixel.
        ByteBuffer rgb = ByteBuffer.allocateDirect(pixels.length * 3);
        for (int pixel : pixels) {
            // Alpha is dropped: each ARGB int gives its red, green and blue bytes in turn, so a
            // 2×1 bitmap fills 6 bytes.
            rgb.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel);
        }
        rgb.flip();
        // The interface binding looks each function up when called, so a libtesseract older than tess4j's works.
        TessAPI tesseract = TessAPI.INSTANCE;
        ITessAPI.TessBaseAPI api = tesseract.TessBaseAPICreate();
        try {
            if (tesseract.TessBaseAPIInit3(api, TESSDATA, "eng") != 0) {
                throw new IllegalStateException("Tesseract found no eng data in " + TESSDATA);
            }
            tesseract.TessBaseAPISetImage(api, rgb, width, height, 3, width * 3);
            Pointer text = tesseract.TessBaseAPIGetUTF8Text(api);
            try {
                return new app.ocr.RecognizedText(text.getString(0, "UTF-8").trim());
            } finally {
                tesseract.TessDeleteText(text);
            }
        } finally {
            // End then Delete free the engine even when Init3 fails or reading throws, since a new
            // engine is made for every call.
            tesseract.TessBaseAPIEnd(api);
            tesseract.TessBaseAPIDelete(api);
        }
    }
}
