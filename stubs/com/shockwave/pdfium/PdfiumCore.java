// Stand-in for Pdfium's PdfiumCore (a native renderer, not served): opens, measures and renders pages by handing
// on to PDFBox (org.apache.pdfbox) and copying the rendered pixels into the Android Bitmap.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfiumCore {
    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        if (fd == null) {
            throw new IOException("No file descriptor");
        }
        byte[] bytes;
        // The whole file is copied into memory up front, where Pdfium keeps reading from the open
        // descriptor until closeDocument.
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        }
        // Closing the stream closes the descriptor (fd.close() would reach into java.io internals under the JVM).
        try {
            return new PdfDocument(PDDocument.load(bytes, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException("Password required or incorrect password.", e);
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.document.getPage(pageIndex);
        // Gives the index, not a native page handle; unlike Pdfium, the size and render calls here
        // don't need the page opened.
        return pageIndex;
    }

    private PDRectangle size(PdfDocument doc, int pageIndex) {
        PDPage page = doc.document.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        int rotation = page.getRotation() % 180;
        return rotation == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }

    /** Width in pixels at the screen density. */
    public int getPageWidth(PdfDocument doc, int pageIndex) {
        return (int) (size(doc, pageIndex).getWidth() * densityDpi / 72f);
    }

    /** Height in pixels at the screen density. */
    public int getPageHeight(PdfDocument doc, int pageIndex) {
        return (int) (size(doc, pageIndex).getHeight() * densityDpi / 72f);
    }

    public int getPageWidthPoint(PdfDocument doc, int pageIndex) {
        return (int) size(doc, pageIndex).getWidth();
    }

    public int getPageHeightPoint(PdfDocument doc, int pageIndex) {
        return (int) size(doc, pageIndex).getHeight();
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /** Renders the page scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap, on white paper. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        if (drawSizeX <= 0 || drawSizeY <= 0) {
            return;
        }
        PDRectangle pageSize = size(doc, pageIndex);
        // Keeps the aspect ratio, unlike Pdfium, which stretches the page to drawSizeX x
        // drawSizeY: a 612x792 page in 1000x1000 gets scale min(1.634, 1.263) = 1.263, so only
        // about 773x1000 is drawn.
        float scale = Math.min(drawSizeX / pageSize.getWidth(), drawSizeY / pageSize.getHeight());
        BufferedImage image;
        try {
            image = doc.renderer.renderImage(pageIndex, scale, ImageType.RGB);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int width = Math.min(Math.min(image.getWidth(), drawSizeX), bitmap.getWidth() - startX);
        int height = Math.min(Math.min(image.getHeight(), drawSizeY), bitmap.getHeight() - startY);
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = new int[width * height];
        image.getRGB(0, 0, width, height, pixels, 0, width);
        bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
            // The file is closed as far as it can be.
        }
    }
}
