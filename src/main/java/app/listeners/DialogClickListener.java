/*
 * Handles the confirm button of two dialogs, chosen by actionId, with three untyped arguments
 * whose types depend on the case. Case 0 saves the chosen image quality and starts image
 * extraction; any other id checks two text fields and starts creating a password-protected PDF.
 * The dialog is dismissed only after work has started, so a failed check leaves it open for
 * correction.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.ads.EventCallback;
import app.ads.ScanTaskHandler;
import app.document.ParcelableLabel;

import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

import java.io.File;

public final class DialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Object first;
    public final LocaleActivity owner;
    public final Object second;
    public final Object third;
    public final int actionId;

    public DialogClickListener(LocaleActivity activity, Object first, Object second, Object third, AlertDialog alertDialog, int actionId) {
        this.actionId = actionId;
        this.owner = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog alertDialog = this.dialog;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        int actionId = this.actionId;
        switch (actionId) {
            case 0:
                int selectPdfZero = SelectPDFActivity.ZERO;
                SelectPDFActivity selectPDFActivity = (SelectPDFActivity) owner;
                // The first argument is a one-slot int array holding the chosen quality, the
                // second an open preferences editor, the third the label passed to the task.
                int[] intArray = (int[]) firstArg;
                int quality = intArray[0];
                SharedPreferences.Editor editor = (SharedPreferences.Editor) secondArg;
                // The stored index is 0 for 30, 1 for 65 and 2 for any other value, so 100 saves
                // 2; the raw quality, not the index, is what the task receives.
                if (quality == 30) {
                    editor.putInt("prefs_checked_img_quality", 0);
                } else if (quality == 65) {
                    editor.putInt("prefs_checked_img_quality", 1);
                } else {
                    editor.putInt("prefs_checked_img_quality", 2);
                }
                editor.apply();
                int selectedQuality = intArray[0];
                ParcelableLabel label = (ParcelableLabel) thirdArg;
                SelectPDFActivity.ExtractImagesTask task = selectPDFActivity.new ExtractImagesTask(selectPDFActivity, label, selectedQuality);
                // The running task is kept in extractTask on the activity.
                selectPDFActivity.extractTask = task.execute(new Void[0]);
                alertDialog.dismiss();
                break;
            default:
                int passwordDefault = SelectPdfPasswordActivity.DEFAULT_MODE;
                SelectPdfPasswordActivity pdfPasswordActivity = (SelectPdfPasswordActivity) owner;
                EditText nameField = (EditText) firstArg;
                // An empty first field sets an error and breaks out before any work, leaving the
                // dialog shown; both fields use the pdf_password message.
                if (nameField.getText().toString().isEmpty()) {
                    nameField.setError(pdfPasswordActivity.getString(R.string.pdf_password));
                    break;
                }
                EditText passwordField = (EditText) secondArg;
                if (passwordField.getText().toString().isEmpty()) {
                    passwordField.setError(pdfPasswordActivity.getString(R.string.pdf_password));
                    break;
                }
                // ".pdf" is appended to the first field, so "notes" becomes "notes.pdf"; the
                // second field's text is passed on unchanged.
                String result = nameField.getText().toString() + ".pdf";
                String field2Value = passwordField.getText().toString();
                // Progress shows step 1 of 2, which matches the "50%" text.
                pdfPasswordActivity.progressBar.setVisibility(View.VISIBLE);
                pdfPasswordActivity.percentText.setText("50%");
                pdfPasswordActivity.downloadProgress.setMax(2);
                pdfPasswordActivity.downloadProgress.setProgress(1);
                pdfPasswordActivity.actionText.setText(R.string.create_password_protected_pdf);

                File fileObj = (File) thirdArg;
                // ScanTaskHandler gets the file from the third argument, the second field's text
                // and the built file name.
                ScanTaskHandler handler = new ScanTaskHandler(pdfPasswordActivity, fileObj, field2Value, result);

                il.b_2 source = new ql.b_2<>(handler)
                        .d(vl.a_2.a)
                        .a(hl.b_2.a());

                PasswordDoneHandler doneHandler = new PasswordDoneHandler(pdfPasswordActivity);
                EventCallback errorCallback = new EventCallback(19);
                nl.a_2.a_3 completeAction = nl.a_2.b;

                pl.b_2 observer = new pl.b_2<>(doneHandler, errorCallback, completeAction);

                source.b(observer);
                pdfPasswordActivity.disposables.b(observer);

                alertDialog.dismiss();
                break;
        }
    }
}
