/*
 * Handles the system picker's result on the password screen. It checks the result, turns the
 * picked Uri's path into a File and opens one of the activity's two password dialogs.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

import java.io.File;

/**
 * Result of picking a PDF with the system picker on SelectPdfPasswordActivity (kind 4): a picked
 * file path opens the create- or remove-password dialog, as the screen was started for.
 */
public final class PickFileResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public PickFileResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        SelectPdfPasswordActivity activity = (SelectPdfPasswordActivity) target;
        Intent data = result.getData();
        // A cancelled result, missing intent, missing Uri or Uri without a path ends here, with no
        // dialog and no message.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null || data.getData().getPath() == null) {
            return;
        }
        File file = new File(data.getData().getPath());
        // Boolean.TRUE.equals treats a null flag as false, so only an explicit true picks the
        // remove-password dialog.
        if (Boolean.TRUE.equals(activity.removePasswordSelection)) {
            activity.showRemovePasswordDialog(file);
        } else {
            activity.showCreatePasswordDialog(file);
        }
    }
}
