/*
 * Renders each page of a PDF with Pdfium into a PNG file in the app cache and hands each one to
 * the emitter as a PDFPage with its 1-based number and file Uri. The steps are: check the input,
 * create the folder, and open the document with its password. Then, for each page in turn, size
 * it, render it, write it, recycle the bitmap and pass the page on. The document is closed at the
 * end. An IOException goes to emitter.d and ends the run before b is called.
 */
package pdfpages;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.artifex.mupdf.models.PDFPage;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.document.ParcelableLabel;

/**
 * Draws every page of a PDF (key = path, value = password or null) to a PNG at 150 dpi in the cache
 * folder and emits one PDFPage per page, in order, then completes. A file that cannot be read ends in
 * an error instead.
 */
public final class PdfLoader implements il.d_2 {
    /**
     * PDF page sizes are in points of 1/72 inch, so each point becomes DPI/72 pixels.
     */
    private static final float DPI = 150f;

    public final Context context;
    public final ParcelableLabel pdfFile;
    public final Dialog progressDialog;

    public PdfLoader(Context context, ParcelableLabel pdfFile, Dialog progressDialog) {
        this.context = context;
        this.pdfFile = pdfFile;
        this.progressDialog = progressDialog;
    }

    @Override
    public void d(ql.b_2.a_2 emitter) {
        if (pdfFile == null || pdfFile.key == null) {
            emitter.d(new IOException("No PDF file"));
            return;
        }
        File source = new File(pdfFile.key);
        File folder = new File(context.getCacheDir(), "PdfPages");
        if (!folder.exists() && !folder.mkdirs()) {
            emitter.d(new IOException("Cannot create " + folder));
            return;
        }
        // Only the last extension is stripped: report.v2.pdf becomes report.v2, and its pages are
        // written as report.v2_1.png, report.v2_2.png and so on.
        String baseName = source.getName().replaceFirst("\\.[^.]*$", "");
        PdfiumCore core = new PdfiumCore(context);
        try {
            PdfDocument document = core.newDocument(ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY), pdfFile.value);
            try {
                // Pages are numbered from 0 here, but from 1 in the file names and in PDFPage.
                for (int i = 0; i < core.getPageCount(document); i++) {
                    core.openPage(document, i);
                    // A page of 612 x 792 points gives 612 * 150 / 72 = 1275 by 792 * 150 / 72 =
                    // 1650 pixels.
                    int width = Math.round(core.getPageWidthPoint(document, i) * DPI / 72f);
                    int height = Math.round(core.getPageHeightPoint(document, i) * DPI / 72f);
                    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    core.renderPageBitmap(document, image, i, 0, 0, width, height);
                    // A file of the same name is overwritten, so running again on the same PDF
                    // replaces the earlier pages.
                    File page = new File(folder, baseName + "_" + (i + 1) + ".png");
                    try (FileOutputStream out = new FileOutputStream(page)) {
                        image.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    // Recycling after writing frees each page's pixels before the next page is
                    // drawn, so about one page is held in memory at a time.
                    image.recycle();
                    emitter.e(new PDFPage(i + 1, Uri.fromFile(page)));
                }
            } finally {
                // The document is closed whether the loop finishes or throws.
                core.closeDocument(document);
            }
        } catch (IOException e) {
            emitter.d(e);
            return;
        }
        // This is reached only when every page was written and handed on.
        emitter.b();
    }
}
