// Stands for ML Kit's Text (the result of text recognition), as the OCR success listener reads it.
package app.ocr;

public class RecognizedText extends ocr.OcrResult {
    public RecognizedText(String text) {
        super(text);
    }
}
