// Stands for ZXing's BarcodeFormat (the symbologies the scanner decodes); format = the served ZXing value.
package barcode;

import com.google.zxing.BarcodeFormat;

public enum CodeFormat {
    QR_CODE(BarcodeFormat.QR_CODE),
    CODE_39(BarcodeFormat.CODE_39);

    public final BarcodeFormat format;

    CodeFormat(BarcodeFormat format) {
        this.format = format;
    }
}
