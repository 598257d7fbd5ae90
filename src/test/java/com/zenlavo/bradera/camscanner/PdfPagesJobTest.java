/*
 * Robolectric tests of page-level PDF screens: reordering pages in the organize grid, previewing a
 * scanned document and sharing it, and placing a drawn signature on one page. The tests reuse
 * PdfToolsJobTest's MediaFiles provider and its static listed array as the device's media index.
 * They write PDFs whose page widths encode each page's index, then walk each flow through the
 * screens the app starts, building every activity from the previous one's intent. Results are
 * checked by reading the written PDF back with PDFBox. The signing test also renders views into
 * bitmaps and uses box to find coloured regions, so it can compare positions on screen with
 * positions in the file. reset empties listed, App.currentDocument and PageStore.database.
 */
package com.zenlavo.bradera.camscanner;

import static com.zenlavo.bradera.camscanner.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.IntBinaryOperator;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity;

import app.ads.AdManager;
import app.document.Document;
import app.document.FileInfo;
import app.util.PageStore;
import app.util.PrefKeys;

/** Reorder a PDF's pages, preview a scanned document and share it, sign a PDF page, from the real screens. */
@RunWith(RobolectricTestRunner.class)
public class PdfPagesJobTest {
    /**
     * The Download folder of the emulated external storage, where pdf writes its files.
     */
    private File dir;

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("emulated/0");
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The same provider class that PdfToolsJobTest uses: it lists whatever
        // PdfToolsJobTest.listed holds.
        Robolectric.buildContentProvider(PdfToolsJobTest.MediaFiles.class).create("media");
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
    }

    @After
    public void reset() {
        PdfToolsJobTest.listed = new File[0];
        App.currentDocument = null;
        // Closed only when a test has opened it.
        if (PageStore.database != null) PageStore.database.close();
        PageStore.database = null;
    }

    /** A PDF whose page i is 100 + i points wide, so the order can be read back. */
    private File pdf(String name, int pages) throws Exception {
        File file = new File(dir, name);
        try (PDDocument doc = new PDDocument()) {
            // Page i is 100 + i points wide and 200 high, so a four-page file has widths 100, 101,
            // 102 and 103.
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage(new PDRectangle(100 + i, 200)));
            doc.save(file);
        }
        return file;
    }

    /** Opens the selector in the given mode (none: organize) and taps the one listed file. */
    private static SelectPDFActivity tapListed(String mode) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPDFActivity.class);
        if (mode != null) intent.putExtra(mode, true);
        SelectPDFActivity select = Robolectric.buildActivity(SelectPDFActivity.class, intent).setup().get();
        waitFor(() -> select.fileAdapter != null);
        // Only FileInfo items are tapped, so ad rows are skipped. Each one is scrolled into view
        // first so that its view holder exists.
        for (int i = 0; i < select.fileAdapter.items.size(); i++) {
            if (select.fileAdapter.items.get(i) instanceof FileInfo) {
                select.fileList.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                select.fileList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rlayPdfSelected).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return select;
    }

    @Test
    public void gridMoveFromThreeToOneSavesThePagesInTheShownOrder() throws Exception {
        PdfToolsJobTest.listed = new File[]{pdf("four.pdf", 4)};
        SelectPDFActivity select = tapListed(null);
        // A tap in organize mode starts OrganizePagesActivity for result.
        Intent organize = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(OrganizePagesActivity.class.getName(), organize.getComponent().getClassName());

        OrganizePagesActivity screen = Robolectric.buildActivity(OrganizePagesActivity.class, organize).setup().get();
        // The pages load in the background. The grid is ready once all four are in and the
        // progress layout is hidden.
        waitFor(() -> screen.pages.size() == 4 && screen.progressLayout.getVisibility() == View.GONE);
        RecyclerView grid = screen.pagesRecyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        // In the two-column grid the fourth page is dragged up onto the second.
        new PagesItemMoveCallback(screen.new PagesAdapter()).onMove(grid,
                grid.findViewHolderForAdapterPosition(3), grid.findViewHolderForAdapterPosition(1));
        screen.saveButton.performClick();
        // Saving finishes asynchronously, and savedFilePath is set when it is done.
        waitFor(() -> screen.savedFilePath != null);

        // The copy goes to Documents/PDFScanner, with _organized appended to the source name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDFScanner/four_organized.pdf");
        assertEquals(saved.getAbsolutePath(), screen.savedFilePath);
        try (PDDocument doc = PDDocument.load(saved)) {
            assertEquals(4, doc.getNumberOfPages());
            // The widths are 100 plus the original index, in the shown order 0, 3, 1, 2.
            float[] shown = {100, 103, 101, 102};
            for (int i = 0; i < 4; i++) assertEquals(shown[i], doc.getPage(i).getMediaBox().getWidth(), 0.01f);
        }
    }

    @Test
    public void previewShowsEveryPageAndShareSendsTheDocumentAsOnePdf() throws Exception {
        // A document stored in PageStore with two blank pages, one portrait and one landscape.
        Document scan = PageStore.createDocument("scan");
        PageStore.addPage(scan, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), 0, null);
        PageStore.addPage(scan, Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), 0, null);
        App.currentDocument = scan;
        // DoneActivity is opened with key_scan_docs for the document just set as
        // App.currentDocument.
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoneActivity.class).putExtra("key_scan_docs", true)).setup().get();
        done.binding.openView.performClick();
        Intent open = shadowOf(done).getNextStartedActivity();
        assertEquals(PdfPreviewActivity.class.getName(), open.getComponent().getClassName());

        PdfPreviewActivity preview = Robolectric.buildActivity(PdfPreviewActivity.class, open).setup().get();
        // The preview renders its pages in the background, so both must be in before sharing.
        waitFor(() -> preview.bitmaps.size() == 2);
        shadowOf(preview).clickMenuItem(R.id.pdf_review_menu_share);
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The action is ACTION_SEND_MULTIPLE, yet there is a single stream: the whole document is
        // sent as one PDF.
        assertEquals(1, streams.size());
        // The shared PDF is written to the cache directory under the document's name, scan.pdf,
        // and holds both pages.
        try (PDDocument doc = PDDocument.load(new File(preview.getCacheDir(), "scan.pdf"))) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    /** Touches the view at (x, y) with one finger: down, moves, up. */
    private static void stroke(View view, float... xy) {
        // xy holds x, y pairs. The first pair is sent as down, the last as up, and the pairs in
        // between as moves. A single pair sends only a down, and all events carry time 0.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
    }

    /** What the frame shows on the screen. */
    private static Bitmap shown(View frame) {
        shadowOf(Looper.getMainLooper()).idle();
        // Draws the frame into a bitmap of its laid-out size. The pixels are real only under the
        // native graphics mode that the signing test runs in.
        Bitmap shot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(shot));
        return shot;
    }

    /** {left, top, right, bottom} of the pixels whose colour is near the given one. */
    private static int[] box(int width, int height, IntBinaryOperator pixel, int color) {
        // The box starts inverted (left = width, top = height, right = -1, bottom = -1), so the
        // first match sets all four edges. With no match those values come back unchanged, with
        // left greater than right.
        int[] box = {width, height, -1, -1};
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixel.applyAsInt(x, y);
                // A pixel matches when the summed absolute difference of its red, green and blue
                // from the colour is under 60. Alpha is ignored.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color)) + Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                    // Grows the box to include (x, y). A new array is made each time, so earlier
                    // references keep their values.
                    box = new int[]{Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
                }
            }
        }
        return box;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signFromTheToolsTabSignsThePageShown() throws Exception {
        // Two pages, 100 and 101 points wide.
        File file = pdf("sign.pdf", 2);
        PdfToolsJobTest.listed = new File[]{file};
        // The viewer lists this test's Documents folder; PrefKeys, where the save goes, keeps the first test's.
        File signatures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDFScanner/Signature");
        // The viewer lists signatures from this folder. A 30 by 10 PNG named mine.png is placed
        // there as an existing signature.
        signatures.mkdirs();
        // The save directory taken from PrefKeys must exist as well.
        new File(PrefKeys.signatureDirectory).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(signatures, "mine.png"))) {
            Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        home.bottomNavigation.findViewById(R.id.nav_tools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvPdfSignature).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The tools tab's signature entry opens the selector in pdf_signature_selection mode.
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("pdf_signature_selection", false));

        // The selector is opened by hand in the same mode, and tapping the file starts
        // PagePreviewActivity.
        Intent open = shadowOf(tapListed("pdf_signature_selection")).getNextStartedActivity();
        PagePreviewActivity preview = Robolectric.buildActivity(PagePreviewActivity.class, open).setup().get();
        // canSave turns true once the preview has loaded the file's pages.
        waitFor(() -> preview.canSave);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls by one page width so the second page, index 1, is the current one. The fab then
        // signs that page.
        preview.recyclerView.scrollBy(preview.recyclerView.getChildAt(0).getWidth(), 0);
        preview.fab.performClick();
        Intent sign = shadowOf(preview).getNextStartedActivityForResult().intent;
        // signature_position_data carries the index of the page to sign.
        assertEquals(1, sign.getIntExtra("signature_position_data", -1));

        // The page arrives before the first layout (the order that raced).
        ActivityController<SignatureViewerActivity> controller = Robolectric.buildActivity(SignatureViewerActivity.class, sign).create();
        SignatureViewerActivity viewer = controller.get();
        waitFor(() -> viewer.originY > 0 && viewer.signatureAdapter != null);
        controller.start().postCreate(null).resume().visible();
        // A new signature is drawn, turned blue and saved; it joins the list, and the old one is deleted.
        viewer.addSignatureButton.performClick();
        Intent add = shadowOf(viewer).getNextStartedActivityForResult().intent;
        DrawSignatureActivity pad = Robolectric.buildActivity(DrawSignatureActivity.class, add).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pad.lineWeightSeekBar.setProgress(40);
        // The pairs are a down at (40,100), moves to (150,150) and (260,200), and an up at
        // (260,200). The last point repeats so the final move and the up land on the same spot.
        stroke(pad.drawingView, 40, 100, 150, 150, 260, 200, 260, 200);
        // Choosing blue after drawing gives the stroke the colour 0xFF1876FA, which box searches
        // for below.
        pad.findViewById(R.id.rbBlue).performClick();
        shadowOf(pad).clickMenuItem(R.id.item_save_draw);
        waitFor(pad::isFinishing);
        shadowOf(viewer).receiveResult(add, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        // The list now holds mine.png and the new signature.
        waitFor(() -> viewer.signatureAdapter.getItemCount() == 2);
        File mine = new File(signatures, "mine.png");
        // mine.png is looked up by its path rather than by an assumed position.
        int old = viewer.signaturePaths.indexOf(mine.getPath());
        viewer.signatureList.scrollToPosition(old);
        shadowOf(Looper.getMainLooper()).idle();
        viewer.signatureList.findViewHolderForAdapterPosition(old).itemView.findViewById(R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting removes both the file on disk and its row.
        assertTrue(!mine.exists() && viewer.signatureAdapter.getItemCount() == 1);

        // Placed, removed with its red cross, placed again and moved 15 px right and 40 px down.
        viewer.signatureList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the one remaining signature places it. The frame is then rendered so the red
        // cross of the placed sticker can be found.
        Bitmap screen = shown(viewer.signatureFrame);
        int[] cross = box(screen.getWidth(), screen.getHeight(), screen::getPixel, Color.RED);
        // With two pairs, stroke sends a down at the centre of the red box, on the cross, and an
        // up at (0,0). The cross removes the sticker.
        stroke(viewer.signatureStore, (cross[0] + cross[2]) / 2f, (cross[1] + cross[3]) / 2f, 0, 0);
        assertEquals(0, viewer.stickerContainer.getChildCount());
        viewer.signatureList.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen = shown(viewer.signatureFrame);
        // The signature is placed again, and the box of its blue pixels shows where the sticker is
        // drawn.
        int[] drawn = box(screen.getWidth(), screen.getHeight(), screen::getPixel, 0xFF1876FA);
        // Drags from the bottom-right corner of the drawn box by (15, 40): a down at the corner,
        // then a move and an up at the offset point.
        stroke(viewer.signatureStore, drawn[2], drawn[3], drawn[2] + 15, drawn[3] + 40, drawn[2] + 15, drawn[3] + 40);
        screen = shown(viewer.signatureFrame);
        int[] placed = box(screen.getWidth(), screen.getHeight(), screen::getPixel, 0xFF1876FA);
        // The left and top edges moved by exactly the drag, so the sticker was moved as a whole.
        assertTrue(placed[0] == drawn[0] + 15 && placed[1] == drawn[1] + 40);
        shadowOf(viewer).clickMenuItem(R.id.itemDone);
        waitFor(viewer::isFinishing);
        // The viewer returns result code 888 on Done, and the preview receives it with the request
        // intent.
        assertEquals(888, shadowOf(viewer).getResultCode());
        shadowOf(preview).receiveResult(sign, 888, shadowOf(viewer).getResultIntent());
        // The signed page's thumbnail now points into the signature directory, while page 0 keeps
        // a thumbnail ending in sign_1.png.
        assertTrue(preview.pages.get(1).getThumbnailUri().getPath().startsWith(PrefKeys.signatureDirectory));
        assertTrue(preview.pages.get(0).getThumbnailUri().getPath().endsWith("sign_1.png"));
        shadowOf(preview).clickMenuItem(R.id.item_save);
        // Confirms the save dialog by tapping the view that shows the okay string.
        ToolsJobTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), preview.getString(R.string.okay));
        waitFor(preview::isFinishing);
        // The save writes back into the source file, which keeps both pages.
        try (PDDocument doc = PDDocument.load(file)) {
            assertEquals(2, doc.getNumberOfPages());
            // Page 0 comes back 208 points wide.
            assertEquals(208f, doc.getPage(0).getMediaBox().getWidth(), 0.01f);
            // Page 1 takes the signature frame's size in pixels as its size in points.
            assertEquals(viewer.signatureFrame.getWidth(), doc.getPage(1).getMediaBox().getWidth(), 0.01f);
            assertEquals(viewer.signatureFrame.getHeight(), doc.getPage(1).getMediaBox().getHeight(), 0.01f);
            // The first image on page 1 holds the whole signed page.
            PDImageXObject image = (PDImageXObject) doc.getPage(1).getResources().getXObject(doc.getPage(1).getResources().getXObjectNames().iterator().next());
            java.awt.image.BufferedImage page = image.getImage();
            int[] signed = box(page.getWidth(), page.getHeight(), page::getRGB, 0xFF1876FA);
            // Each edge of the blue box in the saved image lies within 3 px of where it was placed
            // on screen.
            for (int i = 0; i < 4; i++) assertEquals(placed[i], signed[i], 3);
        }
    }
}
