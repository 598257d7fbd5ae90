/*
 * Routes a view click to one of three actions chosen by the type given at construction. Target and
 * extra are cast to different classes for each type, so the listener must be built with the
 * pairing its type expects, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.ads.AdManager;
import app.document.Document;
import app.document.FileInfo;
import app.list.CancelDialogListener;
import app.list.DeleteConfirmListener;
import app.list.DocumentListAdapter;
import app.list.PasswordPdfSelectAdapter;
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.R;

import java.io.File;

// Adapter for click listeners, dispatching on type
public final class ClickDispatchListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object extra;

    public ClickDispatchListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {

            // Type 0: target is the merge activity and extra is a file path string. The activity
            // and that file go into the handler passed as the interstitial call's callback.
            case 0: {
                OrganizeMergePDFActivity activity = (OrganizeMergePDFActivity) target;
                File file = new File((String) extra);
                AdManager.Holder.INSTANCE.showInterstitial(
                        activity,
                        new ImportResultHandler(activity, file, 2)
                );
                break;
            }

            // Type 1: shows a yes/no warning for the Document in extra. The deletion sits in the
            // positive-button listener, and the negative button gets a cancel listener.
            case 1: {
                DocumentListAdapter adapter = (DocumentListAdapter) target;
                Context context = adapter.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.warning));
                builder.setMessage(context.getString(R.string.warning_messenger));
                builder.setPositiveButton(context.getString(com.artifex.mupdf.viewer.R.string.yes),
                        new DeleteConfirmListener(adapter, (Document) extra));
                builder.setNegativeButton(context.getString(com.artifex.mupdf.viewer.R.string.no),
                        new CancelDialogListener());
                builder.create().show();
                break;
            }

            // Any other type is the share case: target must be the password PDF adapter and extra
            // the FileInfo handed to its action listener.
            default:
                ((PasswordPdfSelectAdapter) target).actionListener.onShareRequested((FileInfo) extra);
                break;
        }
    }
}
