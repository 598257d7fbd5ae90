/*
 * On click, dismisses the dialog it was built with and then finishes the activity that the task's
 * getActivity returns. Both references are fixed at construction, so one listener belongs to
 * exactly one dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.zenlavo.bradera.camscanner.CapturedImagesActivity;

/**
 * "Done" frame of the OCR result dialog when no text was found (kind 0): the dialog closes and
 * the OCR screen is left, as the "Done" frame of the text-found dialog does
 * (MultiActionClickListener kind 3).
 */
public final class OcrDialogClickListener implements View.OnClickListener {
    public final CapturedImagesActivity.ProcessImagesTask task;
    public final int kind;
    public final AlertDialog dialog;

    public OcrDialogClickListener(CapturedImagesActivity.ProcessImagesTask task, int kind, AlertDialog dialog) {
        this.task = task;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        task.getActivity().finish();
    }
}
