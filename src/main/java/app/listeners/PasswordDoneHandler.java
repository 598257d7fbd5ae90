/*
 * Finishes the password-protect PDF screen. accept gets a pair whose second value is the saved
 * file path. It switches the progress UI to its done state, wires the open button to that path,
 * and starts DoneActivity through AdLaunchKt.startActivityAfterAd. onAdClosed finishes the
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import app.ads.AdLaunchKt;
import app.ads.AdManager;

import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

import functions.ErrorListener;

public final class PasswordDoneHandler implements ErrorListener, AdManager.OnAdClosedListener {
    public final SelectPdfPasswordActivity activity;

    public PasswordDoneHandler(SelectPdfPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        this.activity.finish();
    }

    @Override
    public final void accept(Object obj) {
        Pair pair = (Pair) obj;
        final SelectPdfPasswordActivity activity = this.activity;
        activity.downloadProgress.setProgress(2);
        activity.actionText.setText(R.string.done);
        // The cancel action is removed before the button is hidden, so it cannot fire once the job
        // is done.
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
        // pair.second serves as the shown text, the open button's path and the intent extra, so it
        // must be a String; pair.first is not read.
        activity.savedPathText.setText((CharSequence) pair.second);
        String string = activity.getString(R.string.open_file);
        final String str = (String) pair.second;
        activity.openPdfButton.setText(string);
        activity.openPdfButton.setOnClickListener(new OpenPdfClickListener(activity, str));
        Intent intent = new Intent(activity, DoneActivity.class);
        intent.putExtra("key_path", (String) pair.second);
        intent.putExtra("key_is_create_password", true);
        AdLaunchKt.startActivityAfterAd(activity, intent);
        // Finishes only when pendingPath is set, the same rule as DialogActionListener mode 0.
        if (activity.pendingPath != null) {
            activity.finish();
        }
    }
}
