// Stands for ML Kit's Text (the result of text recognition): text = all recognized text.
package ocr;

public class OcrResult {
    public final String text;

    public OcrResult(String text) {
        this.text = text;
    }
}
