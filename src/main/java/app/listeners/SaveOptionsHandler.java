/*
 * Saves the selected pages in the format chosen in the file options dialog. Each format button
 * logs an event, shows a progress dialog that cannot be cancelled, and runs a save task through a
 * reactive chain; the subscription is added to the activity's disposables. The class also acts as
 * the JPEG task: its d method copies the stored JPEG of each selected page into the public
 * Pictures/PictureScanner folder and then signals the emitter.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import app.ads.ActionDispatcher;
import app.ads.ActivityCallbacks;
import analytics.Analytics;
import bradera.ops.FeatureDispatcher;
import app.document.Page;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.FileOptionsDialog;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;
import com.zenlavo.bradera.camscanner.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class SaveOptionsHandler implements FileOptionsDialog.OptionListener, il.d_2 {
    private final PagesMultiSelectActivity activity;

    public SaveOptionsHandler(PagesMultiSelectActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onOptionSelected(int id) {
        PagesMultiSelectActivity activity1 = this.activity;
        jl.a_2 disposableBag = activity1.disposables;
        // The same completion action is passed to all three observers.
        nl.a_2.a_3 completeAction = nl.a_2.b;

        il.b_2 observable;
        pl.b_2 observer;
        // Only these three button ids start any work; any other id returns without side effects.
        if (id == R.id.dialog_file_options_jpeg_button) {
            Analytics.logEvent("PagesMultiSelectActivity", "save_document_as_image");
            Dialog dialog = new Dialog(activity1);
            dialog.setContentView(R.layout.dialog_import_file);
            // Because the dialog cannot be cancelled, the back key or a touch outside it cannot
            // close it while the save runs.
            dialog.setCancelable(false);
            dialog.show();
            ((TextView) dialog.findViewById(R.id.tvTitleImportFile)).setText(activity1.getString(R.string.tv_title_save));
            // A fresh handler serves as the JPEG task, and its d method below does the work once
            // the chain is subscribed.
            SaveOptionsHandler saveTask = new SaveOptionsHandler(activity1);
            observable = new ql.b_2<>(saveTask).d(vl.a_2.a).a(hl.b_2.a());
            observer = new pl.b_2<>(new ActivityCallbacks(activity1, 5, dialog), new ActionDispatcher(16), completeAction);
            observable.b(observer);
            // Adding the observer to the activity's disposables ties its lifetime to that
            // container.
            disposableBag.b(observer);
        } else if (id == R.id.dialog_file_options_pdf_button) {
            Analytics.logEvent("PagesMultiSelectActivity", "save_document_as_pdf");
            Dialog dialog = new Dialog(activity1);
            dialog.setContentView(R.layout.dialog_import_file);
            dialog.setCancelable(false);
            dialog.show();
            ((TextView) dialog.findViewById(R.id.tvTitleImportFile)).setText(activity1.getString(R.string.tv_title_save));
            // For PDF, the task is a DispatchListener in mode 6, and success goes to
            // ResultCallback2 in mode 2.
            DispatchListener saveTask = new DispatchListener(6, activity1);
            observable = new ql.b_2<>(saveTask).d(vl.a_2.a).a(hl.b_2.a());
            // An export error is logged and closes the dialog.
            observer = new pl.b_2<>(new ResultCallback2(activity1, 2, dialog), error -> {
                new FeatureDispatcher(18).accept(error);
                dialog.dismiss();
            }, completeAction);
            observable.b(observer);
            disposableBag.b(observer);
        } else if (id == R.id.dialog_file_options_long_image_button) {
            Analytics.logEvent("PagesMultiSelectActivity", "save_document_as_long_image");
            Dialog dialog = new Dialog(activity1);
            dialog.setContentView(R.layout.dialog_import_file);
            dialog.setCancelable(false);
            dialog.show();
            ((TextView) dialog.findViewById(R.id.tvTitleImportFile)).setText(activity1.getString(R.string.tv_title_save));
            // For a long image, the task is an ActivityCallback in mode 8, and both the success
            // and the failure listener receive the dialog.
            ActivityCallback saveTask = new ActivityCallback(8, activity1);
            observable = new ql.b_2<>(saveTask).d(vl.a_2.a).a(hl.b_2.a());
            observer = new pl.b_2<>(new app.listeners.ActionDispatcher(activity1, 1, dialog), new CompositeListener(activity1, 2, dialog), completeAction);
            observable.b(observer);
            disposableBag.b(observer);
        }

    }

    @Override
    public final void d(ql.b_2.a_2 emitter) {
        PagesMultiSelectActivity activity1 = this.activity;
        HashSet selectedPageIds = activity1.adapter.selectedIds;
        ArrayList selectedPageIdsList = new ArrayList();
        // Walking the page list instead of the selected set keeps the saved files in page order
        // and skips selected ids that are no longer in the list.
        Iterator iterator = ((ArrayList) activity1.pages).iterator();

        while (iterator.hasNext()) {
            Page pageItem = (Page) iterator.next();
            if (selectedPageIds.contains(pageItem.id)) {
                selectedPageIdsList.add(pageItem.id);
            }
        }

        iterator = selectedPageIdsList.iterator();

        while (iterator.hasNext()) {
            Long pageId = (Long) iterator.next();
            // Example: for document id 3 named Receipt and page 12, the code reads
            // 3_12_modified_image.jpeg from app storage and saves it as
            // Receipt_12_modified_image.jpeg.
            String fileName = String.valueOf(activity1.document.id) + "_" + pageId + "_modified_image.jpeg";
            String IMAGE_NAME = activity1.document.name + "_" + pageId + "_modified_image.jpeg";
            File imageFile = new File(App.instance.getApplicationContext().getFilesDir(), fileName);

            try {
                InputStream input = (InputStream) (new FileInputStream(imageFile));
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                OutputStream out;
                // On API 29 and later the image is written through a MediaStore insert with a
                // relative path; earlier versions write a file straight into the public Pictures
                // directory and create the folder if needed.
                if (Build.VERSION.SDK_INT >= 29) {
                    String DIRECTORY = Environment.DIRECTORY_PICTURES + "/PictureScanner/";
                    ContentResolver resolver = activity1.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put("_display_name", IMAGE_NAME);
                    values.put("mime_type", "image/jpeg");
                    values.put("relative_path", DIRECTORY);
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // A null Uri from the insert throws NullPointerException, which the
                    // IOException handler below does not catch.
                    Objects.requireNonNull(imageUri);
                    out = resolver.openOutputStream(imageUri);

                } else {
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/PictureScanner/");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    File myFile = new File(dir, IMAGE_NAME);
                    out = (OutputStream) (new FileOutputStream(myFile));
                }

                // Saved as JPEG at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                Objects.requireNonNull(out);
                out.close();
            } catch (IOException exception) {
                // An IOException, such as a missing source file, is printed, and the loop moves on
                // to the next page.
                exception.printStackTrace();
            }
        }

        // Runs once after the loop, whether or not single pages failed.
        emitter.e(emitter);
    }

}
