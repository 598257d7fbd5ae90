package com.zenlavo.bradera.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;


import app.ads.AdManager;
import app.document.Document;
import app.document.FileInfo;
import app.util.PageStore;

/** Jobs 20 and 18: reorder a PDF's pages, preview a scanned document and share it, from the real screens. */
@RunWith(RobolectricTestRunner.class)
public class PdfPagesJobTest {
    private File dir;

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("emulated/0");
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Robolectric.buildContentProvider(PdfToolsJobTest.MediaFiles.class).create("media");
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
    }

    @After
    public void reset() {
        PdfToolsJobTest.listed = new File[0];
        App.currentDocument = null;
        if (PageStore.database != null) PageStore.database.close();
        PageStore.database = null;
    }

    /** A PDF whose page i is 100 + i points wide, so the order can be read back. */
    private File pdf(String name, int pages) throws Exception {
        File file = new File(dir, name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage(new PDRectangle(100 + i, 200)));
            doc.save(file);
        }
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the selector in the given mode (none: organize) and taps the one listed file. */
    private static SelectPDFActivity tapListed(String mode) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPDFActivity.class);
        if (mode != null) intent.putExtra(mode, true);
        SelectPDFActivity select = Robolectric.buildActivity(SelectPDFActivity.class, intent).setup().get();
        waitFor(() -> select.fileAdapter != null);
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
    public void reorderMovesTheLastPageFirstAndSavesTheCopy() throws Exception {
        PdfToolsJobTest.listed = new File[]{pdf("three.pdf", 3)};
        SelectPDFActivity select = tapListed(null);
        Intent organize = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(OrganizePagesActivity.class.getName(), organize.getComponent().getClassName());

        OrganizePagesActivity screen = Robolectric.buildActivity(OrganizePagesActivity.class, organize).setup().get();
        waitFor(() -> screen.pages.size() == 3 && screen.progressLayout.getVisibility() == View.GONE);
        RecyclerView grid = screen.pagesRecyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        new PagesItemMoveCallback(screen.new PagesAdapter()).onMove(grid,
                grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        screen.saveButton.performClick();
        waitFor(() -> screen.savedFilePath != null);

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDFScanner/three_organized.pdf");
        assertEquals(saved.getAbsolutePath(), screen.savedFilePath);
        try (PDDocument doc = PDDocument.load(saved)) {
            assertEquals(3, doc.getNumberOfPages());
            assertEquals(102f, doc.getPage(0).getMediaBox().getWidth(), 0.01f);
            assertEquals(100f, doc.getPage(1).getMediaBox().getWidth(), 0.01f);
            assertEquals(101f, doc.getPage(2).getMediaBox().getWidth(), 0.01f);
        }
    }

    @Test
    public void previewShowsEveryPageAndShareSendsTheDocumentAsOnePdf() throws Exception {
        Document scan = PageStore.createDocument("scan");
        PageStore.addPage(scan, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), 0, null);
        PageStore.addPage(scan, Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888), 0, null);
        App.currentDocument = scan;
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoneActivity.class).putExtra("key_scan_docs", true)).setup().get();
        done.binding.openView.performClick();
        Intent open = shadowOf(done).getNextStartedActivity();
        assertEquals(PdfPreviewActivity.class.getName(), open.getComponent().getClassName());

        PdfPreviewActivity preview = Robolectric.buildActivity(PdfPreviewActivity.class, open).setup().get();
        waitFor(() -> preview.bitmaps.size() == 2);
        shadowOf(preview).clickMenuItem(R.id.pdf_review_menu_share);
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        try (PDDocument doc = PDDocument.load(new File(preview.getCacheDir(), "scan.pdf"))) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }
}
