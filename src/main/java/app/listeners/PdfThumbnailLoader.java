/*
 * As an observable source, exports a Document to a PDF in the app cache directory named after the
 * document. It opens that PDF with Pdfium and emits one RGB_565 bitmap per page, posting the page
 * number and count to a TextView on the UI thread, then completes. The other method, a, forwards a
 * Boolean and the three stored objects, cast to other types, to ve0.b.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import app.document.Document;
import app.util.DocumentExporter;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.PdfPreviewActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.yandex.mobile.ads.impl.ve0;
import com.yandex.mobile.ads.impl.ye0;

import reactive.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import pdfio.PdfSource;

import pdf.PdfException;

import streams.Observable;

import bradera.dispatch.TaskDispatcher;

/**
 * Loads all pages of a PDF document as thumbnail bitmaps.
 */
public final class PdfThumbnailLoader implements ProgressListener, ye0 {

    public final Serializable document;
    public final Object progressView;
    public final Object host;

    public PdfThumbnailLoader(Object host, Serializable document, Object progressView) {
        this.host = host;
        this.document = document;
        this.progressView = progressView;
    }

    @Override
    public void a(Boolean data) {
        ve0.b((ve0) this.host,
                (com.yandex.mobile.ads.impl.z1_2) this.document,
                (com.yandex.mobile.ads.impl.x1_2) this.progressView,
                data);
    }

    @Override
    public void subscribe(Observable.Emitter emitter)
            throws IOException, PdfException {

        TextView progressText = (TextView) progressView;
        PdfPreviewActivity host = (PdfPreviewActivity) this.host;
        PdfiumCore pdfiumCore = new PdfiumCore(host);

        Document appDoc = (Document) document;
        // The PDF has to be written before it can be opened; the path below uses the same document
        // name plus ".pdf".
        DocumentExporter.exportPdf(appDoc);
        File pdfFile = new File(
                App.instance.getApplicationContext().getCacheDir(),
                TaskDispatcher.appendTwo(new StringBuilder(), appDoc.name, ".pdf"));

        try {
            // PdfSource is loaded on the same file and only closed after rendering; the pages are
            // read through Pdfium.
            PdfSource output = PdfSource.load(pdfFile);
            PdfDocument pdfDoc = pdfiumCore.newDocument(
                    host.getContentResolver().openFileDescriptor(
                            Uri.fromFile(pdfFile), "r"));

            int pageCount = pdfiumCore.getPageCount(pdfDoc);
            for (int i = 0; i < pageCount; i++) {
                host.runOnUiThread(new PageCounterUpdater(
                        progressText, i + 1, pageCount));

                pdfiumCore.openPage(pdfDoc, i);
                int width = pdfiumCore.getPageWidth(pdfDoc, i);
                int height = pdfiumCore.getPageHeight(pdfDoc, i);

                // Pages wider than 1080 px are divided by the whole-number factor width/700. A
                // 1500 px page gets factor 2 and becomes 750 wide; a 2100 px page gets factor 3
                // and becomes 700. Because the factor rounds down, the result stays at least 700
                // px wide.
                if (width > 1080) {
                    int ratio = pdfiumCore.getPageWidth(pdfDoc, i) / 700;
                    width /= ratio;
                    height /= ratio;
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                pdfiumCore.renderPageBitmap(pdfDoc, bitmap, i, 0, 0, width, height);
                emitter.onNext(bitmap);
            }

            pdfiumCore.closeDocument(pdfDoc);
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        emitter.onComplete();
    }
}
