package app.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zenlavo.bradera.camscanner.App;

import app.document.Document;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import le.e0_2;
import le.h0_2;
import le.j_2;
import le.k;
import le.q_2;

import re.x2_2;

import app.crop.CornerDetector;

/**
 * Utility class responsible for handling the export of documents into various formats
 * such as PDF and JPEG, as well as providing various image processing and UI helper methods.
 *
 * <p>This class includes methods for:
 * <ul>
 *     <li>Merging pages into a single JPEG bitmap or file</li>
 *     <li>Exporting documents to PDF</li>
 *     <li>Writing JPEG from documents or page lists to streams</li>
 *     <li>Bitmap down-sampling and corner validation helpers</li>
 *     <li>Toast and soft keyboard management helpers</li>
 * </ul>
 *
 * <p>This is a final utility class of static methods.</p>
 */
public final class DocumentExporter {

    /**
     * Hides the soft keyboard for the given view's window and clears focus from the root view.
     *
     * @param view The view to clear focus from and hide keyboard for.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token is used, so any view in the same window works here.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Clearing focus on the root drops it from whichever descendant holds it.
            view.getRootView().clearFocus();
        }
    }

    /**
     * Recursively attaches a touch listener to all views that are NOT {@link EditText},
     * which will hide the keyboard when the user touches outside of an input field.
     *
     * @param view The root view or container to attach to.
     */
    public static void attachKeyboardDismiss(View view) {
        // EditText is skipped so touching an input field does not dismiss the keyboard it has just
        // opened.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new ViewTouchListener(0, view));
        }

        // Recursion covers every descendant present at call time. Views added later get no
        // listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                attachKeyboardDismiss(child);
            }
        }
    }

    /**
     * Checks if the app has WRITE_EXTERNAL_STORAGE permission.
     *
     * @return true if permission is granted, false otherwise.
     */
    public static boolean hasStoragePermission() {
        Context context = App.instance.getApplicationContext();
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Converts and samples a bitmap from a URI using the given dimensions.
     * Reduces memory usage by down-sampling the image.
     *
     * @param uri       The image URI.
     * @param resolver  Content resolver to access the URI stream.
     * @param reqWidth  Desired target width.
     * @param reqHeight Desired target height.
     * @return The scaled {@link Bitmap} or {@code null} if decoding fails.
     */
    public static Bitmap decodeSampledBitmap(Uri uri, ContentResolver resolver, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, with no pixel allocation.
        options.inJustDecodeBounds = true;

        try {
            InputStream input = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(input, null, options);
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;

            // Math.min takes the smaller ratio so neither side shrinks below the requested size by
            // rounding alone. For example, 4000x3000 against 1000x1000 gives ratios 4 and 3, so
            // the sample size is 3.
            if (height > reqHeight || width > reqWidth) {
                int heightRatio = Math.round((float) height / (float) reqHeight);
                int widthRatio = Math.round((float) width / (float) reqWidth);
                inSampleSize = Math.min(heightRatio, widthRatio);
            }

            // width * height is multiplied as int before widening to float.
            float totalPixels = width * height;
            float maxPixels = reqWidth * reqHeight * 2;

            // The sample size keeps rising until the decoded pixel count is at most twice the
            // requested area. In the example above, 12,000,000 / 9 ≈ 1,333,333 is within
            // 2,000,000, so it stays 3.
            while (totalPixels / (inSampleSize * inSampleSize) > maxPixels) {
                inSampleSize++;
            }

            options.inSampleSize = inSampleSize;
            input.close();
            options.inJustDecodeBounds = false;

            // The stream is reopened because the bounds pass has already consumed the first one.
            input = resolver.openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(input, null, options);

        } catch (IOException | OutOfMemoryError ignored) {
        }

        // On IOException, OutOfMemoryError or an undecodable image the result is null, so callers
        // must handle null.
        return bitmap;
    }

    /**
     * Validates a set of corner points. If invalid, returns default corner points.
     *
     * @param corners A list of 4 {@link PointF} representing document corners.
     * @return A map of corner positions or the default corners if validation fails.
     */
    public static Map<Integer, PointF> validateCorners(List<PointF> corners) {
        Map<Integer, PointF> pointFMap;

        // A null list, or any count other than four, falls back to the default corners.
        if (corners == null || corners.size() != 4) {
            pointFMap = CornerDetector.getDefaultPoints();
        } else {
            pointFMap = CornerDetector.getOrderedPoints(corners);
            // A point set that fails the shape check also falls back to the defaults, so the
            // result is never null here.
            if (!CornerDetector.isValidShape(pointFMap)) {
                pointFMap = CornerDetector.getDefaultPoints();
            }
        }

        return pointFMap;
    }

    /**
     * Converts a {@link Map} of {@link PointF} indexed by keys 0–3
     * into a {@link ArrayList} of 4 points in the same order.
     *
     * @param map A map of {@link PointF} values with integer keys from 0 to 3.
     * @return A list of four {@link PointF} objects, or {@code null} if the input is invalid.
     */
    public static ArrayList cornerMapToList(Map<Integer, PointF> map) {
        ArrayList list = null;

        // Keys must be exactly 0 to 3. A four-entry map with other keys yields null list entries,
        // because get returns null for an absent key.
        if (map != null && map.size() == 4) {
            list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                list.add(map.get(i));
            }
        }

        return list;
    }

    /**
     * Shows a toast and centers it on screen.
     *
     * @param context The context used to display the toast.
     * @param text    Message text.
     */
    public static void showCenteredToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows a simple short toast.
     *
     * @param context The context for displaying the message.
     * @param text    The message to show.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Merges all pages of a document into a single JPEG bitmap and returns a shareable URI.
     *
     * @param document The document to merge.
     * @return A URI of the saved JPEG file.
     * @throws IOException If saving to file fails.
     */
    public static Uri mergeDocumentToJpegUri(Document document) throws IOException {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        int totalHeight = 0;
        int maxWidth = 0;

        // Load bitmaps from cache or disk
        for (Long pageId : document.pageIds) {
            Pair<Bitmap, Bitmap> bitmapPair = App.getCachedBitmaps(document.id, pageId);
            // The first bitmap of the pair is the full page; the second is a list thumbnail.
            if (bitmapPair == null || bitmapPair.first == null) {
                // The fallback file lives in the files dir as id_page_modified_image.jpeg; for
                // example, document 7, page 12 gives "7_12_modified_image.jpeg". The PDF export
                // reads the same names.
                String modifiedImageName = document.id + "_" + pageId + "_modified_image.jpeg";
                FileInputStream fis = new FileInputStream(new File(App.instance.getApplicationContext().getFilesDir(), modifiedImageName));
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                App.putCachedBitmaps(document.id, pageId, bitmap, null);
                // The decoded image is stored as the first element, keeping any thumbnail, then
                // re-read. This way both paths yield a pair from the cache.
                bitmapPair = App.getCachedBitmaps(document.id, pageId);
            }
            bitmaps.add(bitmapPair.first);
            totalHeight += bitmapPair.first.getHeight();
            maxWidth = Math.max(maxWidth, bitmapPair.first.getWidth());
        }

        // Draw all bitmaps vertically onto one large canvas
        Bitmap mergedBitmap = Bitmap.createBitmap(maxWidth, totalHeight, bitmaps.get(0).getConfig());
        Canvas canvas = new Canvas(mergedBitmap);
        Paint paint = new Paint();
        int topOffset = 0;

        for (Bitmap bitmap : bitmaps) {
            // Narrower pages are centred: halving the gap with >>1 places a 1000-wide page at x =
            // 100 on a 1200-wide canvas.
            int leftOffset = maxWidth - bitmap.getWidth();
            canvas.drawBitmap(bitmap, leftOffset >> 1, topOffset, paint);
            // Pages stack top to bottom in pageIds order.
            topOffset += bitmap.getHeight();
        }

        // Save to cache
        String fileName = document.name + ".jpeg";
        File file = new File(App.instance.getApplicationContext().getCacheDir(), fileName);
        FileOutputStream fos = new FileOutputStream(file);

        mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.close();

        // The authority must match the FileProvider declared for the app, and the cache dir must
        // be among its shared paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(App.instance.getApplicationContext(), "com.zenlavo.bradera.camscanner.fileprovider", file);
    }

    /**
     * Writes the merged JPEG of a document's pages to a given {@link OutputStream}.
     *
     * @param document The document.
     * @param os       The output stream to write into.
     * @throws FileNotFoundException If a page image file is not found.
     */
    public static void writeDocumentJpeg(Document document, OutputStream os) throws FileNotFoundException {
        // This follows the same load-and-stack rules as mergeDocumentToJpegUri, but writes to a
        // caller-supplied stream.
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        int totalHeight = 0;
        int maxWidth = 0;

        // Load all page bitmaps
        for (Long pageId : document.pageIds) {
            Pair<Bitmap, Bitmap> bitmapPair = App.getCachedBitmaps(document.id, pageId);
            if (bitmapPair == null || bitmapPair.first == null) {
                String modifiedImageName = document.id + "_" + pageId + "_modified_image.jpeg";
                FileInputStream fis = new FileInputStream(new File(App.instance.getApplicationContext().getFilesDir(), modifiedImageName));
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                App.putCachedBitmaps(document.id, pageId, bitmap, null);
                bitmapPair = App.getCachedBitmaps(document.id, pageId);
            }
            bitmaps.add(bitmapPair.first);
            totalHeight += bitmapPair.first.getHeight();
            maxWidth = Math.max(maxWidth, bitmapPair.first.getWidth());
        }

        // Draw onto a single canvas
        Bitmap mergedBitmap = Bitmap.createBitmap(maxWidth, totalHeight, bitmaps.get(0).getConfig());
        Canvas canvas = new Canvas(mergedBitmap);
        Paint paint = new Paint();
        int topOffset = 0;

        for (Bitmap bitmap : bitmaps) {
            int leftOffset = maxWidth - bitmap.getWidth();
            canvas.drawBitmap(bitmap, leftOffset >> 1, topOffset, paint);
            topOffset += bitmap.getHeight();
        }

        // The stream is neither flushed nor closed here; the caller owns it.
        mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
    }

    /**
     * Writes the merged JPEG of a list of pages (from cache or disk) to an output stream.
     *
     * @param pageIds    List of page IDs to include.
     * @param documentId The document ID.
     * @param os         The stream to write to.
     * @throws FileNotFoundException If image file is not found.
     */
    public static void writeMergedPagesJpeg(ArrayList<Long> pageIds, Long documentId, OutputStream os) throws FileNotFoundException {
        // Stacking follows the order of pageIds, which must not be empty.
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        int totalHeight = 0;
        int maxWidth = 0;

        // Load all bitmaps
        for (Long pageId : pageIds) {
            Pair<Bitmap, Bitmap> bitmapPair = App.getCachedBitmaps(documentId, pageId);
            if (bitmapPair == null || bitmapPair.first == null) {
                String modifiedImageName = documentId + "_" + pageId + "_modified_image.jpeg";
                FileInputStream fis = new FileInputStream(new File(App.instance.getApplicationContext().getFilesDir(), modifiedImageName));
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                App.putCachedBitmaps(documentId, pageId, bitmap, null);
                bitmapPair = App.getCachedBitmaps(documentId, pageId);
            }
            bitmaps.add(bitmapPair.first);
            totalHeight += bitmapPair.first.getHeight();
            maxWidth = Math.max(maxWidth, bitmapPair.first.getWidth());
        }

        // Draw all bitmaps into one canvas
        Bitmap mergedBitmap = Bitmap.createBitmap(maxWidth, totalHeight, bitmaps.get(0).getConfig());
        Canvas canvas = new Canvas(mergedBitmap);
        Paint paint = new Paint();
        int topOffset = 0;

        for (Bitmap bitmap : bitmaps) {
            int leftOffset = maxWidth - bitmap.getWidth();
            canvas.drawBitmap(bitmap, leftOffset >> 1, topOffset, paint);
            topOffset += bitmap.getHeight();
        }

        mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // The merged bitmap is recycled once written. The page bitmaps are not, because they stay
        // in the cache.
        mergedBitmap.recycle();
    }

    /**
     * Merges the given pages of a document into a single JPEG bitmap and returns a shareable URI.
     *
     * @param pageIds    List of page IDs to include.
     * @param documentId The document ID.
     * @return A URI of the saved JPEG file.
     * @throws IOException If saving to file fails.
     */
    public static Uri mergePagesToJpegUri(ArrayList<Long> pageIds, Long documentId) throws IOException {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        int totalHeight = 0;
        int maxWidth = 0;

        // Load bitmaps from cache or disk
        Document document = DocumentRepository.getDocument(documentId);
        for (Long pageId : pageIds) {
            Pair<Bitmap, Bitmap> bitmapPair = App.getCachedBitmaps(documentId, pageId);
            if (bitmapPair == null || bitmapPair.first == null) {
                String modifiedImageName = documentId + "_" + pageId + "_modified_image.jpeg";
                FileInputStream fis = new FileInputStream(new File(App.instance.getApplicationContext().getFilesDir(), modifiedImageName));
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                App.putCachedBitmaps(documentId, pageId, bitmap, null);
                bitmapPair = App.getCachedBitmaps(documentId, pageId);
            }
            bitmaps.add(bitmapPair.first);
            totalHeight += bitmapPair.first.getHeight();
            maxWidth = Math.max(maxWidth, bitmapPair.first.getWidth());
        }

        // Draw all bitmaps vertically onto one large canvas
        Bitmap mergedBitmap = Bitmap.createBitmap(maxWidth, totalHeight, bitmaps.get(0).getConfig());
        Canvas canvas = new Canvas(mergedBitmap);
        Paint paint = new Paint();
        int topOffset = 0;

        for (Bitmap bitmap : bitmaps) {
            int leftOffset = maxWidth - bitmap.getWidth();
            canvas.drawBitmap(bitmap, leftOffset >> 1, topOffset, paint);
            topOffset += bitmap.getHeight();
        }

        // Save to cache
        String fileName = (document != null ? document.name : pageIds.size()) + ".jpeg";
        File file = new File(App.instance.getApplicationContext().getCacheDir(), fileName);
        FileOutputStream fos = new FileOutputStream(file);

        mergedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.close();

        return FileProvider.getUriForFile(App.instance.getApplicationContext(), "com.zenlavo.bradera.camscanner.fileprovider", file);
    }

    /**
     * Exports the given document to a PDF file and returns a shareable URI.
     *
     * @param document The document to convert.
     * @return URI to the exported PDF file.
     * @throws IOException If writing to file fails.
     * @throws k           If PDF generation fails.
     */
    public static Uri exportDocumentToPdf(Document document) throws IOException, k {
        // The PDF goes to the cache dir under the document name, matching the path later passed to
        // FileProvider.
        String dest = App.instance.getApplicationContext().getCacheDir().toString() + "/" + document.name + ".pdf";

        File file = new File(dest);
        if (file.exists()) {
            // Any earlier export with the same name is deleted before writing.
            file.delete();  // Delete existing PDF
        }

        j_2 pdfDocument = new j_2();
        x2_2.y(pdfDocument, new FileOutputStream(dest));
        pdfDocument.a();

        for (Long pageId : document.pageIds) {
            // This must match the file name pattern used by the JPEG merge methods.
            String modifiedImagePath = App.instance.getApplicationContext().getFilesDir().toString() + "/" + document.id + "_" + pageId + "_modified_image.jpeg";
            q_2 itextImage = q_2.u(modifiedImagePath);
            // Scale the image to fit within the page margins
            float rightMargin = pdfDocument.e.c() - pdfDocument.h - pdfDocument.i;
            float bottomMargin = pdfDocument.e.i() - pdfDocument.f - pdfDocument.g;
            float widthPercentage = rightMargin / itextImage.c();
            float heightPercentage = bottomMargin / itextImage.i();
            // The smaller ratio is taken so both dimensions fit. Ratios of 0.5 and 0.4 give 0.4.
            float percentage = Math.min(widthPercentage, heightPercentage);
            // The ratio is passed as a percentage, so 0.4 becomes 40.
            itextImage.z(percentage * 100f);

            h0_2 pageSize = e0_2.b;
            // Half the leftover space on each axis centres the image; a leftover of 100 gives an
            // offset of 50.
            float fixedTranslateX = (pageSize.i() - itextImage.D) / 2f;
            float fixedTranslateY = (pageSize.c() - itextImage.E) / 2f;
            itextImage.z = fixedTranslateX;
            itextImage.A = fixedTranslateY;
            itextImage.y = 1;
            pdfDocument.b();
            pdfDocument.e(itextImage);
        }

        pdfDocument.close();

        File pdf = new File(dest);
        return FileProvider.getUriForFile(App.instance.getApplicationContext(), "com.zenlavo.bradera.camscanner.fileprovider", pdf);
    }

    // The screens call the same exports under these names too.

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public static Uri createLongImageUri(Document document) throws IOException {
        return mergeDocumentToJpegUri(document);
    }

    public static Uri exportLongImage(Document document) throws IOException {
        return mergeDocumentToJpegUri(document);
    }

    public static void writeLongImage(Document document, OutputStream os) throws FileNotFoundException {
        writeDocumentJpeg(document, os);
    }

    public static Uri exportPdf(Document document) throws IOException, k {
        return exportDocumentToPdf(document);
    }
}
