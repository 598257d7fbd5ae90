/*
 * Checks the name typed for a merged PDF. If it is valid, the dialog is closed and the activity's
 * merge task runs on the given file list with that name.
 */
package app.listeners;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.R;

import java.util.List;

// Validate filename then launch the merge task
public final class MergeNameClickListener implements View.OnClickListener {
    public final OrganizeMergePDFActivity activity;
    public final EditText nameInput;
    public final AlertDialog dialog;
    public final List files;

    public MergeNameClickListener(OrganizeMergePDFActivity activity, EditText nameInput, AlertDialog dialog, List files) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
        this.files = files;
    }

    @Override
    public final void onClick(View it) {
        String name = nameInput.getText().toString();
        String trimmed = name.trim();
        // The trimmed name must be non-empty and contain only characters from the pattern's class,
        // such as letters, digits, underscore and space. For example "my scan" passes, while "a/b"
        // or a name made only of spaces fails.
        if (!TextUtils.isEmpty(trimmed) && trimmed.matches("[a-zA-Z0-9-_ ]*")) {
            dialog.dismiss();
            ConstraintLayout layout = activity.rootLayout;
            // The task receives the untrimmed name, so any leading or trailing spaces stay in it.
            activity.new MergeTask(activity, files, layout, name)
                    .execute(new Void[0]);
        }
        nameInput.setError(activity.getString(R.string.invalid_file_name));
    }
}
