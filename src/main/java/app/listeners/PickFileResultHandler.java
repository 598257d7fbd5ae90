package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Result of picking a PDF with the system picker on SelectPdfPasswordActivity (kind 4): a picked
 * file (a content address is copied into the cache first) opens the create- or remove-password
 * dialog, as the screen was started for.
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
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null || data.getData().getPath() == null) {
            return;
        }
        // A picker's content address is no file path: the document is copied into the cache first,
        // and the copy is deleted once saved, as the screen's own picker result does.
        activity.awaitingFile = "content".equals(data.getData().getScheme());
        File file;
        try {
            file = activity.awaitingFile ? activity.copyUriToCache(data.getData()) : new File(data.getData().getPath());
        } catch (FileNotFoundException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (Boolean.TRUE.equals(activity.removePasswordSelection)) {
            activity.showRemovePasswordDialog(file);
        } else {
            activity.showCreatePasswordDialog(file);
        }
    }
}
