/*
 * Handles the copy button of a QR result dialog. It puts the scanned text on the clipboard under
 * the label qrCodeResult, shows a confirmation toast, closes the dialog and resumes barcode
 * scanning.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.R;

import com.journeyapps.barcodescanner.BarcodeResult;

public final class QrCopyClickListener implements View.OnClickListener {
    public final CameraViewActivity activity;
    public final BarcodeResult qrResult;
    public final androidx.appcompat.app.AlertDialog dialog;

    public QrCopyClickListener(CameraViewActivity cameraViewActivity, BarcodeResult qrResult, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = cameraViewActivity;
        this.qrResult = qrResult;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CameraViewActivity cameraViewActivity = this.activity;
        ((ClipboardManager) cameraViewActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("qrCodeResult", this.qrResult.getText()));
        // The toast text comes from string resources, so it follows the locale set by
        // LocaleActivity.
        Toast.makeText(cameraViewActivity, cameraViewActivity.getString(R.string.tv_copy_clipboard), Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
        // The scanner (paused by the result, CallbackRouter) scans again only after the dialog is dismissed.
        cameraViewActivity.binding.barcodeView.resume();
    }
}
