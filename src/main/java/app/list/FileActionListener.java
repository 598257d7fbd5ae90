/*
 * Carries out the choice made in a single file's options dialog, keyed by item index. Index 0
 * opens the PDF viewer from AdManager's interstitial close callback, and 1 shows a rename dialog.
 * Index 2 asks the owning FileListAdapter to confirm deleting this one position, 3 shares the file
 * as application/pdf through a FileProvider URI, and 4 shows a details dialog. Any other index
 * does nothing. Each instance is bound to one file and the position it had when the listener was
 * built, and all UI goes through the owning adapter's activity or its fileInfoHelper context.
 */
package app.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import app.ads.AdManager;
import analytics.Analytics;
import app.listeners.DispatchClickListener;
import app.util.FileInfoHelper;
import app.util.OkClickListener;
import com.zenlavo.bradera.camscanner.PdfFilesFragment;
import com.zenlavo.bradera.camscanner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Handles actions for a single file (view, rename, share, delete, details).
 */
public final class FileActionListener implements DialogInterface.OnClickListener {
    /**
     * The position is fixed at construction, so branch 2 checks it against the current item count
     * before using it.
     */
    public final int position;
    public final File file;
    public final FileListAdapter owner;

    public FileActionListener(FileListAdapter owner, int position, File file) {
        this.owner = owner;
        this.position = position;
        this.file = file;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        File file = this.file;
        // Both values are computed for every choice, but only the open branch passes them on.
        String FileName = FileInfoHelper.getDisplayName(file);
        String FileSizeB = FileInfoHelper.getFileSize(file);
        int filePosition = this.position;
        FileListAdapter adapter = this.owner;
        Activity activity = adapter.activity;

        if (which != 0) {
            if (which != 1) {
                if (which != 2) {
                    if (which != 3) {
                        if (which == 4) {
                            String Name = file.getName();
                            String Path = file.getPath();
                            String FileSizeUsing = FileInfoHelper.getFileSize(file);
                            // The pattern gives weekday, month, day and 24-hour time. The US
                            // locale keeps day and month names in English whatever the device
                            // language is.
                            String Date = new SimpleDateFormat("E, MMM dd 'at' HH:mm", Locale.US).format(new Date(file.lastModified()));
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_file_detail, null);
                            TextView txtFileNamee = (TextView) inflate.findViewById(R.id.tvShowNameFile);
                            TextView txtFileFilePatht = (TextView) inflate.findViewById(R.id.tvShowPathFile);
                            TextView txtFileSizee = (TextView) inflate.findViewById(R.id.tvShowSizeFile);
                            TextView txtFileDatee = (TextView) inflate.findViewById(R.id.tvShowModifiedFile);
                            txtFileNamee.setText(activity.getString(R.string.dialog_name_folder, Name));
                            txtFileFilePatht.setText(activity.getString(R.string.dialog_path_folder, Path));
                            txtFileSizee.setText(activity.getString(R.string.dialog_size_folder, FileSizeUsing));
                            txtFileDatee.setText(activity.getString(R.string.dialog_modified_folder, Date));
                            builder.setView(inflate);
                            OkClickListener okListener = new OkClickListener();
                            builder.setPositiveButton(com.artifex.mupdf.viewer.R.string.okay, okListener);
                            builder.create().show();
                        }
                    } else {
                        Context context2 = this.owner.fileInfoHelper.context;
                        // The authority string must match a FileProvider the app declares;
                        // otherwise getUriForFile throws IllegalArgumentException.
                        Uri uriForFile = FileProvider.getUriForFile(context2, "com.zenlavo.bradera.camscanner.fileprovider", file);
                        // The helper's context is cast, so it must be an Activity here.
                        ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder((Activity) context2);
                        shareBuilder.setStream(uriForFile);
                        Intent shareIntent = shareBuilder.getIntent();
                        shareIntent.setDataAndType(uriForFile, "application/pdf");
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the content URI.
                        shareIntent.addFlags(1);
                        // The share starts only if some app can handle the intent, which avoids
                        // ActivityNotFoundException. The analytics event is logged either way.
                        if (shareIntent.resolveActivity(context2.getPackageManager()) != null) {
                            context2.startActivity(shareIntent);
                        }
                        Analytics.logEvent(PdfFilesFragment.class.getSimpleName(), "share_pdf_file");
                    }
                } else {
                    Analytics.logEvent(PdfFilesFragment.class.getSimpleName(), "delete_pdf_file");
                    // A position outside the current items, for example 4 when only 3 remain,
                    // deletes nothing and shows no dialog. The delete event is still logged.
                    if (filePosition >= 0 && filePosition < adapter.items.size()) {
                        // The single position is wrapped in a list so it goes through the same
                        // list-based showDeleteConfirmation.
                        ArrayList<Integer> singlePositions = new ArrayList<>();
                        singlePositions.add(filePosition);
                        adapter.showDeleteConfirmation(singlePositions);
                    }
                }
            } else {
                Analytics.logEvent(PdfFilesFragment.class.getSimpleName(), "rename_pdf_file");
                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                builder2.setTitle(com.artifex.mupdf.viewer.R.string.rename);
                builder2.setView(R.layout.dialog_rename);

                // The dialog is shown before findViewById because AlertDialog builds its content
                // during show(); looking the buttons up earlier would return null.
                final AlertDialog dialog = builder2.create();
                dialog.show();

                Button rename = (Button) dialog.findViewById(R.id.dialog_rename_ok_button);
                // The OK button is given the adapter, the dialog and this position.
                rename.setOnClickListener(new ActionClickListener2(adapter, dialog, filePosition));

                Button cancel = (Button) dialog.findViewById(R.id.dialog_rename_cancel_button);
                cancel.setOnClickListener(new DispatchClickListener(6, dialog));
            }
        } else {
            Analytics.logEvent(PdfFilesFragment.class.getSimpleName(), "open_pdf_viewer");
            // The viewer opens only from OpenPdfAfterAd.onAdClosed. It receives the display name,
            // the size string and the position.
            AdManager.Holder.INSTANCE.showInterstitial(activity, new OpenPdfAfterAd(adapter, file, FileName, FileSizeB, filePosition));
        }
    }
}
