/*
 * Updates SelectPdfPasswordActivity when a PDF save finishes. accept takes a Pair whose first
 * value tells success; its second value holds the saved path, or the message to toast on failure,
 * as SavePdfTask emits. b takes an ActivityResult and shows the new path for result code 400 with
 * data. On success both callbacks wire openPdfButton to an OpenPdfClickListener for the shown
 * path.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import androidx.activity.result.ActivityResult;

public final class SavePdfResultHandler implements ll.b_2, g.b_2 {


    public final SelectPdfPasswordActivity activity;

    public SavePdfResultHandler(SelectPdfPasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(Object t) {
        final ActivityResult activityResult = (ActivityResult) t;

        SelectPdfPasswordActivity selectPdfPasswordActivity = this.activity;
        // Other result codes, and a 400 without data, leave the screen unchanged. If the
        // new_path_file extra is missing, the concatenated text ends in null.
        if (activityResult.getResultCode() == 400) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("new_path_file");
                String string = selectPdfPasswordActivity.getString(R.string.saved_to);
                selectPdfPasswordActivity.savedPathText.setText(string + " " + stringExtra);
                String string2 = selectPdfPasswordActivity.getString(R.string.open_file);
                selectPdfPasswordActivity.openPdfButton.setText(string2);
                selectPdfPasswordActivity.openPdfButton.setOnClickListener(new OpenPdfClickListener(selectPdfPasswordActivity, stringExtra));
            }
        }
    }


    @Override
    public void accept(Object t) {
        final Pair<Boolean, String> pair = (Pair<Boolean, String>) t;
        final SelectPdfPasswordActivity activity = this.activity;
        activity.downloadProgress.setProgress(2);
        // Success hides the progress views and the cancel button, shows the done state and then
        // opens DoneActivity at once, with the path under key_path.
        if (pair.first) {
            activity.actionText.setText(R.string.done);
            activity.cancelButton.setOnClickListener(null);
            activity.percentText.setVisibility(View.INVISIBLE);
            activity.downloadProgress.setVisibility(View.INVISIBLE);
            activity.successImage.setVisibility(View.VISIBLE);
            activity.closeProgressImage.setVisibility(View.VISIBLE);
            activity.openPdfButton.setVisibility(View.VISIBLE);
            activity.cancelButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty("")) {
                activity.actionText.setText("");
                activity.descriptionText.setText("");
                activity.descriptionText.setVisibility(View.VISIBLE);
            }

            activity.savedPathText.setText(pair.second);
            String string = activity.getString(R.string.open_file);
            String second = pair.second;
            activity.openPdfButton.setText(string);
            activity.openPdfButton.setOnClickListener(new OpenPdfClickListener(activity, second));
            Intent intent = new Intent(activity, DoneActivity.class);
            intent.putExtra("key_path", pair.second);
            activity.startActivity(intent);
            // The activity finishes itself only when pendingPath is set; otherwise it stays below
            // DoneActivity.
            if (activity.pendingPath != null) {
                activity.finish();
            }

        } else {
            // Failure returns the screen to its pre-save state: progress 0 and 0%, texts cleared,
            // cancel visible, and the message in pair.second shown as a toast.
            activity.progressLayout.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
            activity.successImage.setVisibility(View.GONE);
            activity.openPdfButton.setVisibility(View.GONE);
            activity.closeProgressImage.setVisibility(View.GONE);
            activity.descriptionText.setVisibility(View.GONE);
            activity.downloadProgress.setVisibility(View.VISIBLE);
            activity.percentText.setVisibility(View.VISIBLE);
            activity.cancelButton.setVisibility(View.VISIBLE);
            activity.downloadProgress.setProgress(0);
            activity.percentText.setText("0%");
            activity.descriptionText.setText("");
            activity.savedPathText.setText("");
            Toast.makeText(activity, pair.second, Toast.LENGTH_SHORT).show();
        }
    }
}
