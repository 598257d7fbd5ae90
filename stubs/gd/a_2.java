// Stand-in for ML Kit's text recognizer task (obfuscated gd.a_2), made for one set of options. No OCR engine is
// served, so it finds no text: recognizing an image gives empty text.
package gd;

public class a_2 extends app.async.PermissionCallback {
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
        return new app.ocr.RecognizedText("");
    }
}
