/*
 * Runs the document screens end to end under Robolectric: each test starts from a store holding
 * one three-page document, "Letter", built in setUp. The tests open screens with activity
 * controllers, click real views and dialogs, and follow each started intent into the next screen
 * with nextStarted. Helpers lay out recycler views so their rows exist, wait on background work
 * with waitFor, and read page pictures back from the files dir under the name
 * "documentId_pageId_modified_image.jpeg". reset clears the static App document fields and the
 * FileProvider root cache, and closes the store database, so no state from one test reaches the
 * next.
 */
package com.zenlavo.bradera.camscanner;

import static com.zenlavo.bradera.camscanner.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.artifex.mupdf.viewer.DocumentActivity;

import app.ads.AdManager;
import app.document.Document;
import app.document.Page;
import app.listeners.PagesDragCallback;
import app.util.PageStore;

/** A document's page screens (open, sort, edit, share a page), its long image and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class DocumentPagesJobTest {
    /**
     * The document setUp creates. Its pageIds list holds page ids in stored order; tests reorder
     * it or compare it with what a screen shows.
     */
    private Document doc;

    /**
     * Runs once the test application exists, so PageStore can already create documents here.
     */
    @Before
    public void setUp() {
        // The ad manager is a singleton that outlives each test's application; clearing its
        // started flag puts it back in the not-yet-started state for this test.
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        // Registers an external storage dir, so the public Documents and Pictures folders used by
        // the save paths below resolve to a real location.
        ShadowEnvironment.addExternalDir("sdcard");
        // As on a device, the public folders (Documents, Pictures) lie in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Cleared before any content address is built, so FileProvider reads its roots from this
        // test's data dir.
        forgetFileProviderRoots();
        // App is created by now: a document of three red pages, 500 wide and 700, 600, 500 high.
        doc = PageStore.createDocument("Letter");
        // Pages are added in turn, 700, 600 and 500 high, so the long image test expects 1800 rows
        // and pager position 1 shows the 600-high page.
        for (int height : new int[] {700, 600, 500}) {
            // ARGB_8888 keeps the full colour; the edit test later compares channel values of the
            // stored pictures.
            Bitmap page = Bitmap.createBitmap(500, height, Bitmap.Config.ARGB_8888);
            // A strong red (200, 40, 40) that tests recognise by red above 150 or 180 and green
            // below 60 or 100, which leaves room for JPEG error.
            page.eraseColor(Color.rgb(200, 40, 40));
            PageStore.addPage(doc, page, 0, null);
        }
    }

    /**
     * Undoes the static state a test may leave behind, because the next test shares the same
     * classes but gets a fresh application.
     */
    @After
    public void reset() {
        // Several tests hand a document to a screen through this static field; clearing it keeps
        // one test's document out of the next test's screens.
        App.currentDocument = null;
        App.pendingDocument = null;
        // Cleared again, because a test may have built a content address against its own data dir.
        forgetFileProviderRoots();
        // The database is closed and its reference dropped, since each test runs in its own data
        // dir.
        PageStore.database.close();
        PageStore.database = null;
    }

    /** FileProvider keeps the roots of the first data dir it saw; each test has its own data dir. */
    private static void forgetFileProviderRoots() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Waits until the application has any started intent queued, then removes and returns it, so
     * two calls return two successive starts. With a screen class it also checks the target
     * component. A null class skips that check; share and send intents pass null.
     */
    private static Intent nextStarted(Class<?> screen) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a later call can only see a newer start.
        if (screen != null) assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A RecyclerView creates and binds row views only during layout. Measuring it exactly at 6000
     * by 4000 and laying it out gives these short lists room to bind every row; the pages grid,
     * for example, then has four children.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 6000, 4000);
    }

    /**
     * Builds the home screen, waits until a row named "Letter" is bound, clicks it and builds the
     * pages screen from the intent that click started.
     */
    private ActivityController<PagesActivity> openFromHome() throws InterruptedException {
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        RecyclerView list = ((AllDocsFragment) home.getSupportFragmentManager().findFragmentById(R.id.frMain)).binding.rcvAllDocs;
        // A one-slot array, because the waitFor lambda cannot assign a local variable.
        View[] row = new View[1];
        waitFor(() -> {
            // Laid out again on every poll, because the documents may reach the list only after
            // setup; rows appear only after a layout that follows the data.
            layOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.item_document_name_text_view);
                if (name != null && name.getText().toString().equals("Letter")) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        return Robolectric.buildActivity(PagesActivity.class, nextStarted(PagesActivity.class)).setup();
    }

    /**
     * Screen page lists also hold entries with id 0; the first test's four grid cells for three
     * pages show one such cell. Dropping id 0 leaves the real page ids in shown order, ready to
     * compare with doc.pageIds.
     */
    private List<Long> shownIds(List<Page> pages) {
        List<Long> ids = new ArrayList<>();
        for (Page page : pages) if (page.id != 0) ids.add(page.id);
        return ids;
    }

    /**
     * Decodes the page picture the store keeps for a page, found by the same file naming
     * pagePicture uses.
     */
    private static Bitmap stored(Document doc, long pageId) {
        return BitmapFactory.decodeFile(new File(App.instance.getFilesDir(), doc.id + "_" + pageId + "_modified_image.jpeg").getPath());
    }

    @Test
    public void openingADocumentFromHomeShowsItsPagesInOrderWithTheAddCell() throws Exception {
        PagesActivity pages = openFromHome().get();
        // Three pages plus the add cell; the list may fill after setup, so the test waits for all
        // four entries.
        waitFor(() -> pages.pages.size() == 4);
        assertEquals(doc.pageIds, shownIds(pages.pages));
        RecyclerView grid = pages.findViewById(R.id.rcvPages);
        layOut(grid);
        assertEquals(4, grid.getChildCount());

        // A page cell opens the page pager at that page.
        grid.getChildAt(1).performClick();
        Intent one = nextStarted(PagesActivity2.class);
        assertEquals(1, one.getIntExtra("CURRENT_POSITION_FOR_PAGES_2_ACTIVITY", -1));
    }

    @Test
    public void sortingMovesAPageAndTheDocumentKeepsTheNewOrder() throws Exception {
        // The stored order differs from the row order: last page first.
        doc.pageIds.add(0, doc.pageIds.remove(2));
        PageStore.updateDocument(doc);
        List<Long> order = new ArrayList<>(doc.pageIds);
        ActivityController<PagesActivity> screen = openFromHome();
        PagesActivity pages = screen.get();
        shadowOf(pages).clickMenuItem(R.id.pages_menu_sort);
        PagesSortingActivity sorting = Robolectric.buildActivity(PagesSortingActivity.class, nextStarted(PagesSortingActivity.class)).setup().get();
        // The sort screen reads the stored order, not the order in which pages were created.
        assertEquals(order, shownIds(sorting.pages));

        // Drag the first page onto the second place.
        layOut(sorting.recyclerView);
        // The drag callback is called directly instead of simulating touches. onMove moves the
        // row, and clearView ends the drag.
        PagesDragCallback drag = new PagesDragCallback(sorting);
        RecyclerView.ViewHolder first = sorting.recyclerView.findViewHolderForAdapterPosition(0);
        drag.onMove(sorting.recyclerView, first, sorting.recyclerView.findViewHolderForAdapterPosition(1));
        drag.clearView(sorting.recyclerView, first);
        // The expected order after dragging the first row onto the second place: [c, a, b] becomes
        // [a, c, b].
        order.add(1, order.remove(0));
        // Checked against a fresh read of the store, so the new order must already be saved when
        // clearView returns.
        assertEquals(order, PageStore.getDocument(doc.id).pageIds);

        // Back on the pages screen the grid follows the new order, and so does the page pager a cell opens.
        screen.pause().stop().restart();
        assertEquals(order, shownIds(pages.pages));
        RecyclerView grid = pages.findViewById(R.id.rcvPages);
        layOut(grid);
        grid.getChildAt(1).performClick();
        PagesActivity2 pager = Robolectric.buildActivity(PagesActivity2.class, nextStarted(PagesActivity2.class)).setup().get();
        // The pager opened from cell 1 must show the page that is second in the new order, not the
        // second page created.
        assertEquals(order.get(1).longValue(), pager.pages.get(pager.viewPager.getCurrentItem()).id);
    }

    @Test
    public void deletingOnePageKeepsThePagerOpenOnThePreviousPage() {
        // The pager reads its pages from App.currentDocument.
        App.currentDocument = doc;
        // Position 2 is the last of the three pages, so after the delete there is no next page and
        // the pager must move back.
        Intent third = new Intent().putExtra("CURRENT_POSITION_FOR_PAGES_2_ACTIVITY", 2);
        PagesActivity2 pager = Robolectric.buildActivity(PagesActivity2.class, third).setup().get();
        long deleted = doc.pageIds.get(2);
        pager.findViewById(R.id.ivDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the confirm button posted before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(pager.isFinishing());
        assertEquals(2, pager.pages.size());
        // With pages [0, 1, 2] and page 2 deleted, the pager keeps two pages and shows index 1,
        // the page before the deleted one.
        assertEquals(1, pager.viewPager.getCurrentItem());
        assertFalse(PageStore.getDocument(doc.id).pageIds.contains(deleted));
    }

    @Test
    public void editingAPageWithAFilterAndBrightnessStoresTheNewPicture() throws Exception {
        App.currentDocument = doc;
        // No position extra is given, so the pager opens on its first page, and the edit below
        // changes doc.pageIds.get(0).
        PagesActivity2 pager = Robolectric.buildActivity(PagesActivity2.class).setup().get();
        pager.findViewById(R.id.ivEdit).performClick();
        // The editor is started for a result; its intent is taken from the pager's shadow to build
        // the editor.
        ShadowActivity.IntentForResult toEditor = shadowOf(pager).getNextStartedActivityForResult();
        EditImageActivity1 editor = Robolectric.buildActivity(EditImageActivity1.class, toEditor.intent).setup().get();
        // The editor loads its bitmap in the background; the filter screen needs it before the
        // first pass.
        waitFor(() -> editor.currentBitmap != null);

        // First pass: the "Gray" filter; second pass: brightness up.
        for (int pass = 0; pass < 2; pass++) {
            editor.findViewById(R.id.ivEdit).performClick();
            ShadowActivity.IntentForResult toFilters = shadowOf(editor).getNextStartedActivityForResult();
            EditImageActivity2 filters = Robolectric.buildActivity(EditImageActivity2.class, toFilters.intent).setup().get();
            if (pass == 0) {
                RecyclerView list = filters.findViewById(R.id.rcvFilter);
                // Scrolled and laid out first, so the holder at adapter position 4, the "Gray"
                // filter, exists before it is clicked.
                list.scrollToPosition(4);
                layOut(list);
                list.findViewHolderForAdapterPosition(4).itemView.performClick();
            } else {
                // Sets the brightness bar to 80, which the final check reads as a lighter gray.
                filters.brightnessSeekBar.setProgress(80);
            }
            filters.findViewById(R.id.ivDone).performClick();
            assertTrue(filters.isFinishing());
            // Screens built separately do not pass results to each other, so the filter screen's
            // result code and intent are given to the editor by hand.
            shadowOf(editor).receiveResult(toFilters.intent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        }
        editor.findViewById(R.id.ivSave).performClick();
        // Saving runs in the background; the editor finishes only when the picture is written.
        waitFor(editor::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).getResultCode());

        Bitmap edited = stored(doc, doc.pageIds.get(0));
        // The centre pixel lies inside the page, away from any edge.
        int pixel = edited.getPixel(edited.getWidth() / 2, edited.getHeight() / 2);
        // Gray: the channels agree; brighter than the red page's gray (about 90).
        assertEquals(Color.red(pixel), Color.green(pixel), 3);
        assertEquals(Color.green(pixel), Color.blue(pixel), 3);
        assertTrue("brightness " + Color.green(pixel), Color.green(pixel) > 110);
        // The other pages are untouched.
        int other = stored(doc, doc.pageIds.get(1)).getPixel(250, 300);
        assertTrue(Color.red(other) > 180 && Color.green(other) < 60);
    }

    @Test
    public void theLongImageStacksTheFullPages() throws Exception {
        // Opened from home so that the home list has cached the first page's thumbnail, which the
        // wait below checks.
        PagesActivity pages = openFromHome().get();
        // The home list has put the first page's thumbnail into App's cache.
        waitFor(() -> App.getCachedBitmaps(doc.id, doc.pageIds.get(0)) != null);
        shadowOf(pages).clickMenuItem(R.id.pages_menu_share);
        shadowOf(Looper.getMainLooper()).idle();
        FileOptionsDialog options = (FileOptionsDialog) pages.getSupportFragmentManager().findFragmentByTag("FileOptionsDialog");
        // The long image button of the options sheet stacks the pages into one JPEG and shares it.
        options.getDialog().findViewById(R.id.dialog_file_options_long_image_button).performClick();
        Intent share = nextStarted(null);
        // The share intent carries a list of stream URIs; the first is the long image.
        Uri image = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("Letter.jpeg", image.getLastPathSegment());
        Bitmap stacked = BitmapFactory.decodeFile(new File(pages.getCacheDir(), "Letter.jpeg").getPath());
        assertEquals(500, stacked.getWidth());
        // The width matches one page and the height is the sum of 700, 600 and 500, so the full
        // page pictures are stacked top to bottom, not the cached thumbnail.
        assertEquals(700 + 600 + 500, stacked.getHeight());
    }

    @Test
    public void thePagePagerSharesTheShownPageAsAPdfWithThePageCentred() throws Exception {
        App.currentDocument = doc;
        // Position 1 is the second page, the red 500 by 600 one.
        PagesActivity2 pager = Robolectric.buildActivity(PagesActivity2.class,
                new Intent().putExtra("CURRENT_POSITION_FOR_PAGES_2_ACTIVITY", 1)).setup().get();
        pager.findViewById(R.id.ivShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On this screen the options sheet uses the tag "share", not "FileOptionsDialog".
        FileOptionsDialog options = (FileOptionsDialog) pager.getSupportFragmentManager().findFragmentByTag("share");
        options.getDialog().findViewById(R.id.dialog_file_options_pdf_button).performClick();
        Uri pdf = nextStarted(null).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("Letter 1.pdf", pdf.getLastPathSegment());
        try (PDDocument shared = PDDocument.load(new File(pager.getCacheDir(), "Letter 1.pdf"))) {
            assertEquals(1, shared.getNumberOfPages());
            // The red 500 x 600 page, rendered at 72 dpi: as wide as the A4 page within its margins, centred both ways.
            BufferedImage page = new PDFRenderer(shared).renderImage(0);
            // Starts an empty bounding box: left and top at the far edge, right and bottom at -1.
            // Each red pixel found widens it.
            int left = page.getWidth(), top = page.getHeight(), right = -1, bottom = -1;
            for (int y = 0; y < page.getHeight(); y++) {
                for (int x = 0; x < page.getWidth(); x++) {
                    // getRGB returns packed ARGB: shifting by 16 gives red and by 8 gives green.
                    // Red above 150 with green below 100 picks out the page image from the white
                    // page.
                    if (((page.getRGB(x, y) >> 16) & 255) > 150 && ((page.getRGB(x, y) >> 8) & 255) < 100) {
                        left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
                    }
                }
            }
            // At 72 dpi one pixel is one point, so the left edge sits about 36 points in. On an A4
            // page, 595 points wide, that leaves 523 for the picture, which scaled from 500 by 600
            // is about 628 high.
            assertEquals(36, left, 2);
            // Right margin equals left margin within 2 pixels, so the image is centred across.
            assertEquals(page.getWidth() - 1 - right, left, 2);
            // Bottom margin equals top margin, so the image is also centred down the page.
            assertEquals(page.getHeight() - 1 - bottom, top, 2);
        }
    }

    @Test
    public void multiSelectSharesSavesAndDeletesTheSelectedDocument() throws Exception {
        // The multi-select screen lists all documents; clicking the "Letter" row selects it.
        DocumentsMultiSelectActivity multi = Robolectric.buildActivity(DocumentsMultiSelectActivity.class).setup().get();
        RecyclerView rows = multi.findViewById(R.id.rcvDocuments);
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.item_document_name_text_view);
            if (name.getText().toString().equals("Letter")) rows.getChildAt(i).performClick();
        }
        multi.findViewById(R.id.ivShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FileOptionsDialog options = (FileOptionsDialog) multi.getSupportFragmentManager().findFragmentByTag("FileOptionsDialog");
        options.getDialog().findViewById(R.id.dialog_file_options_jpeg_button).performClick();
        // Sharing as JPEG sends one image per page, three in all.
        assertEquals(3, nextStarted(null).<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        multi.findViewById(R.id.tvSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        options = (FileOptionsDialog) multi.getSupportFragmentManager().findFragmentByTag("FileOptionsDialog");
        options.getDialog().findViewById(R.id.dialog_file_options_pdf_button).performClick();
        String saved = nextStarted(DoneActivity.class).getStringExtra("key_path");
        // Saving as PDF goes to the done screen with the path of a non-empty file in the
        // PDFScanner folder, named after the document.
        assertTrue(saved.endsWith("PDFScanner/Letter.pdf") && new File(saved).length() > 0);

        multi.findViewById(R.id.tvDelete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(multi::isFinishing);
        assertEquals(null, PageStore.getDocument(doc.id));
        // After the delete the store still holds two other documents.
        assertEquals(2, PageStore.documentDao.getAll().size());
    }

    /** A page picture that is gone when pages are saved as a PDF: the save fails and its progress dialog closes. */
    @Test
    public void savingPagesAsPdfWithAPagePictureGoneClosesTheProgressDialog() throws Exception {
        // The multi-select screen reads its pages from App.currentDocument.
        App.currentDocument = doc;
        // Page index 0 starts selected, so saving covers the page whose picture is deleted next.
        PagesMultiSelectActivity multi = Robolectric.buildActivity(PagesMultiSelectActivity.class,
                new Intent().putExtra("SELECTED_IND_FOR_PAGES_MULTI_SELECT_ACTIVITY", 0)).setup().get();
        // Removes the page picture before saving, so the PDF build meets a missing file.
        assertTrue(pagePicture(multi.pages.get(0)).delete());
        multi.findViewById(R.id.ivSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FileOptionsDialog options = (FileOptionsDialog) multi.getSupportFragmentManager().findFragmentByTag("FileOptionsDialog");
        options.getDialog().findViewById(R.id.dialog_file_options_pdf_button).performClick();
        // The dialog shown right after the click is the save's progress dialog.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // A failed save starts no screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The same on the done screen's download. */
    @Test
    public void downloadWithAPagePictureGoneClosesTheProgressDialog() throws Exception {
        App.currentDocument = doc;
        // The page is read back from the store to find its picture file; deleting the file makes
        // the download fail.
        assertTrue(pagePicture((Page) PageStore.getPages(doc.id).get(0)).delete());
        downloadOnTheDoneScreen();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        // The wait ends only if the failed download hides the dialog.
        waitFor(() -> !progress.isShowing());
    }

    /** A shown options sheet comes back when the system recreates its screen (a rotation). */
    @Test
    public void theOptionsSheetSurvivesItsScreenBeingRecreated() {
        App.currentDocument = doc;
        ActivityController<PagesMultiSelectActivity> multi = Robolectric.buildActivity(PagesMultiSelectActivity.class).setup();
        // Opens the options sheet, and the idle call lets its fragment be added before the screen
        // is recreated.
        multi.get().findViewById(R.id.ivSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating destroys and rebuilds the activity; the sheet is found below in the new
        // activity's fragment manager.
        multi.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FileOptionsDialog options = (FileOptionsDialog) multi.get().getSupportFragmentManager().findFragmentByTag("FileOptionsDialog");
        options.getDialog().findViewById(R.id.dialog_file_options_jpeg_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the restored sheet still works and dismisses it, so the sheet is no longer
        // added.
        assertFalse(options.isAdded());
    }

    /** With storage access granted, taps Download on the done screen of App.currentDocument. */
    private static void downloadOnTheDoneScreen() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                "android:manage_external_storage", Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, new Intent().putExtra("key_scan_docs", true)).setup().get();
        done.binding.downloadView.performClick();
    }

    /**
     * The path of a page's stored picture: files dir, then document id, page id and
     * "_modified_image.jpeg".
     */
    private static File pagePicture(Page page) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), page.documentId + "_" + page.id + "_modified_image.jpeg");
    }

    @Test
    public void saveAndShareOpensAfterDownloadAndSharesThePdf() throws Exception {
        App.currentDocument = doc;
        downloadOnTheDoneScreen();
        // The download opens the save-and-share screen, which shows the saved PDF's path.
        SaveAndShareActivity saved = Robolectric.buildActivity(SaveAndShareActivity.class, nextStarted(SaveAndShareActivity.class)).setup().get();
        assertTrue(saved.pathView.getText().toString().endsWith("Letter.pdf"));

        // The preview opens the viewer; its More sheet renames the file; back here, Share sends the renamed file.
        saved.previewView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The viewer is started for a result; its result, carrying the renamed path, has to be
        // delivered back to the save screen by hand below.
        ShadowActivity.IntentForResult toViewer = shadowOf(saved).getNextStartedActivityForResult();
        DocumentActivity viewer = Robolectric.buildActivity(DocumentActivity.class, toViewer.intent).setup().get();
        // Walks from the content root to the viewer's top bar. Child 4 opens the More sheet, and
        // child 0 leaves the viewer.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        bar.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) viewer.getSupportFragmentManager().getFragments().get(0)).getDialog().findViewById(R.id.btnRename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.edtRename)).setText("Report");
        // Taps the dialog view whose text is the "okay" string, which confirms the new name.
        ToolsJobTest.tap(rename.getWindow().getDecorView(), viewer.getString(R.string.okay));
        bar.getChildAt(0).performClick();
        // The viewer's result is delivered by hand; the save screen then takes the renamed path
        // from it.
        shadowOf(saved).receiveResult(toViewer.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals("Report.pdf", new File(saved.filePath).getName());
        assertTrue(new File(saved.filePath).exists());

        // A made-up handler for the send intent, so the share menu has an activity that can take
        // the PDF.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "Mail";
        // Built after the rename, so this address points at Report.pdf. The share intent must
        // carry the same address as its data and its stream.
        Uri pdf = FileProvider.getUriForFile(saved, "com.zenlavo.bradera.camscanner.fileprovider", new File(saved.filePath));
        shadowOf(saved.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setDataAndType(pdf, "application/pdf"), mail);
        shadowOf(saved).clickMenuItem(R.id.menu_share);
        Intent share = nextStarted(null);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals(pdf, share.getData());
        assertEquals(pdf, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
