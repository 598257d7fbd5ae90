/*
 * Serves as an observable source with two jobs, picked by mode. Mode 0, for ImportFileActivity,
 * opens each labelled PDF with Pdfium, renders every page to a bitmap no wider than 1080 px, emits
 * it, and completes once after all files. The default mode, for SelectPDFActivity, only tries to
 * open one file with the password typed in an EditText. If that works, it emits the path and
 * password as a ParcelableLabel. The file, input and dialog fields hold different types per mode.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import app.document.ParcelableLabel;

import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import reactive.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import streams.Observable;

public final class PdfLoadTask implements ProgressListener {
    public final int mode;
    public final Serializable file;
    public final LocaleActivity host;
    public final Object input;
    public final Dialog dialog;

    public PdfLoadTask(LocaleActivity host, Serializable file, Object input, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.file = file;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void subscribe(Observable.Emitter emitter) {
        switch (mode) {
            case 0:
                final ImportFileActivity importFileActivity = (ImportFileActivity) host;
                // input says how label.key is read: true parses it as a URI string, false treats
                // it as a file-system path.
                final Boolean isUri = (Boolean) input;
                final ArrayList labels = (ArrayList) file;
                Iterator it = labels.iterator();
                while (it.hasNext()) {
                    final ParcelableLabel label = (ParcelableLabel) it.next();
                    PdfiumCore core = new PdfiumCore(importFileActivity);
                    try {
                        Uri uri = isUri.booleanValue() ? Uri.parse(label.key) : Uri.fromFile(new File(label.key));
                        // label.value is passed as the password for this file.
                        PdfDocument document = core.newDocument(importFileActivity.getContentResolver().openFileDescriptor(uri, "r"), label.value);
                        int pageCount = core.getPageCount(document);
                        int pageIndex = 0;
                        while (pageIndex < pageCount) {
                            // pageNumber is the 1-based page number shown in the progress dialog. It is
                            // posted to the UI thread before each page is rendered.
                            final int pageNumber = pageIndex + 1;
                            importFileActivity.runOnUiThread(new ImportCounterUpdater(this.dialog, labels, label, pageNumber, pageCount));
                            core.openPage(document, pageIndex);
                            int pageWidth = core.getPageWidth(document, pageIndex);
                            int pageHeight = core.getPageHeight(document, pageIndex);
                            if (pageWidth > 1080) {
                                // Scale wide pages down to a width of 1080 px
                                float scale = pageWidth / 1080.0f;
                                // Both sides are divided by the same factor, so the aspect ratio
                                // holds. For example, 2160x3000 gives a scale of 2.0 and
                                // 1080x1500. The int cast truncates, so a side can come out a
                                // pixel short.
                                pageHeight = (int) (pageHeight / scale);
                                pageWidth = (int) (pageWidth / scale);
                            }
                            // RGB_565 uses 2 bytes per pixel and has no alpha, half the memory of
                            // ARGB_8888.
                            Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
                            core.renderPageBitmap(document, bitmap, pageIndex, 0, 0, pageWidth, pageHeight);
                            emitter.onNext(bitmap);
                            // pageNumber already equals pageIndex + 1, so this advances the loop.
                            pageIndex = pageNumber;
                        }
                        core.closeDocument(document);
                    } catch (IOException | OutOfMemoryError e) {
                        emitter.onError(e);
                    }
                }
                emitter.onComplete();
                return;
            default:
                final String path = (String) file;
                EditText editText = (EditText) input;
                SelectPDFActivity selectPDFActivity = (SelectPDFActivity) host;
                try {
                    PdfiumCore core = new PdfiumCore(selectPDFActivity);
                    // The password comes from the EditText; Pdfium throws PdfPasswordException
                    // when it does not open the file.
                    final PdfDocument document = core.newDocument(selectPDFActivity.getContentResolver().openFileDescriptor(Uri.fromFile(new File(path)), "r"), editText.getText().toString());
                    ParcelableLabel label = new ParcelableLabel();
                    label.key = path;
                    label.value = editText.getText().toString();
                    // The document is opened only to test the password and is closed at once; the
                    // label carries the path and password on.
                    core.closeDocument(document);
                    emitter.onNext(label);
                    return;
                } catch (PdfPasswordException e) {
                    // A wrong password neither emits nor errors. Instead, RunnableTask mode 0 runs
                    // on the UI thread with the progress dialog and the EditText.
                    selectPDFActivity.runOnUiThread(new RunnableTask((ProgressDialog) this.dialog, 0, editText));
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    // Dismisses the dialog on the UI thread, then reports the error downstream.
                    selectPDFActivity.runOnUiThread(this.dialog::dismiss);
                    emitter.onError(e);
                    return;
                }
        }
    }
}
