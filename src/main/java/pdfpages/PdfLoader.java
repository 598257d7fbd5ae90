package pdfpages;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import com.artifex.mupdf.models.PDFPage;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.document.ParcelableLabel;

/**
 * Draws every page of a PDF (key = path, value = password or null) to a PNG at 150 dpi in the cache
 * folder and emits one PDFPage per page, in order, then completes. A file that cannot be read ends in
 * an error instead.
 */
public final class PdfLoader implements il.d_2 {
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
        String baseName = source.getName().replaceFirst("\\.[^.]*$", "");
        try (PDDocument document = PDDocument.load(source, pdfFile.value == null ? "" : pdfFile.value)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                BufferedImage image = renderer.renderImageWithDPI(i, DPI, ImageType.RGB);
                File page = new File(folder, baseName + "_" + (i + 1) + ".png");
                ImageIO.write(image, "png", page);
                emitter.e(new PDFPage(i + 1, Uri.fromFile(page)));
            }
        } catch (IOException e) {
            emitter.d(e);
            return;
        }
        emitter.b();
    }
}
