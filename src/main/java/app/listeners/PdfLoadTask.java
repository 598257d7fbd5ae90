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

/**
 * Emitter source. Mode 0 renders every page of each listed PDF into bitmaps for
 * ImportFileActivity. Other modes test one PDF's password for SelectPDFActivity.
 */
public final class PdfLoadTask implements ProgressListener {
    public final int mode;
    public final Serializable file;
    public final LocaleActivity host;
    public final Object input;
    public final Dialog dialog;

    public PdfLoadTask(LocaleActivity localeActivity, Serializable serializable, Object obj, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = localeActivity;
        this.file = serializable;
        this.input = obj;
        this.dialog = dialog;
    }

    @Override
    public final void subscribe(Observable.Emitter emitter) {
        LocaleActivity localeActivity = this.host;
        final Object obj = this.input;
        Serializable serializable = this.file;
        switch (mode) {
            case 0:
                final ImportFileActivity importFileActivity = (ImportFileActivity) localeActivity;
                // When input is true, each label key is a URI string; when false, a file path. The
                // label value is the password.
                final Boolean bool = (Boolean) obj;
                final ArrayList arrayList = (ArrayList) serializable;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    final ParcelableLabel parcelableLabel = (ParcelableLabel) it.next();
                    PdfiumCore pdfiumCore2 = new PdfiumCore(importFileActivity);
                    try {
                        Uri parse = bool.booleanValue() ? Uri.parse(parcelableLabel.key) : Uri.fromFile(new File(parcelableLabel.key));
                        PdfDocument newDocument = pdfiumCore2.newDocument(importFileActivity.getContentResolver().openFileDescriptor(parse, "r"), parcelableLabel.value);
                        int pageCount = pdfiumCore2.getPageCount(newDocument);
                        int i3 = 0;
                        while (i3 < pageCount) {
                            // i4 is the 1-based page number shown in the progress dialog. It is
                            // posted to the UI thread before each page is rendered.
                            final int i4 = i3 + 1;
                            importFileActivity.runOnUiThread(new ImportCounterUpdater(this.dialog, arrayList, parcelableLabel, i4, pageCount));
                            pdfiumCore2.openPage(newDocument, i3);
                            int pageWidth = pdfiumCore2.getPageWidth(newDocument, i3);
                            int pageHeight = pdfiumCore2.getPageHeight(newDocument, i3);
                            if (pageWidth > 1080) {
                                // Scale wide pages down to a width of 1080 px
                                float scale = pageWidth / 1080.0f;
                                // Example: 2160 x 3060 gives a scale of 2.0 and a size of 1080 x
                                // 1530, keeping the aspect ratio.
                                pageHeight = (int) (pageHeight / scale);
                                pageWidth = (int) (pageWidth / scale);
                            }
                            // RGB_565 takes 2 bytes per pixel, so a 1080 x 1530 page uses about
                            // 3.3 MB.
                            Bitmap createBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.RGB_565);
                            pdfiumCore2.renderPageBitmap(newDocument, createBitmap, i3, 0, 0, pageWidth, pageHeight);
                            emitter.onNext(createBitmap);
                            i3 = i4;
                        }
                        pdfiumCore2.closeDocument(newDocument);
                    } catch (IOException | OutOfMemoryError e) {
                        emitter.onError(e);
                    }
                }
                emitter.onComplete();
                return;
            default:
                final String str = (String) serializable;
                EditText editText = (EditText) obj;
                SelectPDFActivity selectPDFActivity = (SelectPDFActivity) localeActivity;
                // The document is opened only to test the password. On success, the path and
                // password are emitted as a ParcelableLabel.
                try {
                    PdfiumCore pdfiumCore = new PdfiumCore(selectPDFActivity);
                    final PdfDocument newDocument2 = pdfiumCore.newDocument(selectPDFActivity.getContentResolver().openFileDescriptor(Uri.fromFile(new File(str)), "r"), editText.getText().toString());
                    ParcelableLabel parcelableLabel2 = new ParcelableLabel();
                    parcelableLabel2.key = str;
                    parcelableLabel2.value = editText.getText().toString();
                    pdfiumCore.closeDocument(newDocument2);
                    emitter.onNext(parcelableLabel2);
                    return;
                } catch (PdfPasswordException e2) {
                    selectPDFActivity.runOnUiThread(new RunnableTask((ProgressDialog) this.dialog, 0, editText));
                    return;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    selectPDFActivity.runOnUiThread(this.dialog::dismiss);
                    emitter.onError(e3);
                    return;
                }
        }
    }
}
