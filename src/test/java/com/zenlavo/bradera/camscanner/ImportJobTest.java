/*
 * Robolectric tests of the import paths from end to end: the gallery picker started from the home
 * screen and from the see-all documents screen, and the file picker started from the camera
 * screen. The static array pictures feeds MediaImages, a provider registered under "media" that
 * answers every query with the files the test wrote. setUp writes two JPEGs, 200 and 300 px wide,
 * and a test may replace the array with PDFs. Each screen is built by hand from the intent the
 * previous screen started, and its result is passed back with receiveResult, so nextForResult,
 * pickBothPictures and saveAs must be called in the order the screens open. reset clears the
 * static array, FileCameraView.pictureFile, CameraSession and PageStore.database.
 */
package com.zenlavo.bradera.camscanner;

import static com.zenlavo.bradera.camscanner.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.FileCameraView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.AdManager;
import app.util.CameraSession;
import app.util.PageStore;

/** Import pictures from the gallery, import a PDF file, into the captured-pages screen. */
@RunWith(RobolectricTestRunner.class)
public class ImportJobTest {
    /**
     * Static because Robolectric creates the provider instance itself, and this array is how that
     * instance reaches the test's files. reset empties it again.
     */
    private static File[] pictures = new File[0];

    /** The device's media index: one album "Camera" holding the files the test wrote (pictures or a PDF). */
    public static class MediaImages extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "bucket_display_name", "_data"});
            for (int i = 0; i < pictures.length; i++) {
                // A first selection argument of "Other" yields no rows. Any other query, including
                // one with no arguments, lists every file in the single album "Camera", with the
                // file's index as its _id.
                if (a == null || !"Other".equals(a[0])) cursor.addRow(new Object[]{i, "Camera", pictures[i].getAbsolutePath()});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Gives Environment.getExternalStorageDirectory a directory under which DCIM/Camera and
        // Download can be created.
        ShadowEnvironment.addExternalDir("emulated/0");
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        Application app = RuntimeEnvironment.getApplication();
        // Grants all-files access for the app's uid, so the screens list storage without asking
        // first.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Registers MediaImages under the authority "media", so the app's media queries reach it.
        Robolectric.buildContentProvider(MediaImages.class).create("media");
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        pictures = new File[]{new File(dir, "a.jpg"), new File(dir, "b.jpg")};
        for (int i = 0; i < pictures.length; i++) {
            // Picture i is 200 + 100*i wide and 300 high, so a.jpg is 200 wide and b.jpg is 300
            // wide. saveAs uses these widths to check the order.
            ImageIO.write(new BufferedImage(200 + 100 * i, 300, BufferedImage.TYPE_INT_RGB), "jpg", pictures[i]);
        }
    }

    @After
    public void reset() {
        pictures = new File[0];
        // Restores the picture file from the system property, undoing the override made in the
        // camera test.
        FileCameraView.pictureFile = System.getProperty("cameraview.picture");
        CameraSession.clear();
        PageStore.database.close();
        PageStore.database = null;
    }

    /**
     * Polls until the activity has started a screen for result, then asserts that it is the
     * expected screen. The one-slot array lets the lambda hand the found entry back.
     */
    private static ShadowActivity.IntentForResult nextForResult(ShadowActivity from, Class<?> screen) throws InterruptedException {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the entry it returns, so each started intent is
        // seen exactly once.
        waitFor(() -> (next[0] = from.getNextStartedActivityForResult()) != null);
        assertEquals(screen.getName(), next[0].intent.getComponent().getClassName());
        return next[0];
    }

    /** Lays a list out on a tall area and returns its row at the given position. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates rows only after it is measured and laid out. A 1080 by 4000 area
        // is tall enough to hold at once every row these tests touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The child index equals the adapter position here because the list is laid out from the
        // top and has not been scrolled.
        return list.getChildAt(position);
    }

    /** The picker started from the screen: the album, both its pictures, Select; its result is handed back. */
    private static void pickBothPictures(ShadowActivity from) throws InterruptedException {
        ShadowActivity.IntentForResult toPicker = nextForResult(from, ImportImageActivity.class);
        ImportImageActivity picker = Robolectric.buildActivity(ImportImageActivity.class, toPicker.intent).setup().get();
        RecyclerView albums = picker.findViewById(R.id.rcvImportImage);
        // The albums load asynchronously, and the adapter is set once they are ready.
        waitFor(() -> albums.getAdapter() != null);
        // Row 0 is the only album, Camera, and tapping it opens its images in rcvImage.
        row(albums, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView images = picker.findViewById(R.id.rcvImage);
        row(images, 0).performClick();
        row(images, 1).performClick();
        // Tapping each image row adds its path, so both pictures are selected.
        assertEquals(2, picker.selectedPaths.size());
        shadowOf(picker).clickMenuItem(R.id.action_select);
        waitFor(picker::isFinishing);
        // The picker finishes with result code 2000 on Select. The caller receives that code with
        // the same request intent.
        assertEquals(2000, shadowOf(picker).getResultCode());
        from.receiveResult(toPicker.intent, 2000, shadowOf(picker).getResultIntent());
    }

    /** The pages screen the picked pictures open: Done, the name, yes; its result is handed back. */
    private static void saveAs(ShadowActivity from, String name) throws InterruptedException {
        ShadowActivity.IntentForResult toPages = nextForResult(from, CapturedImagesActivity.class);
        // The picked pictures are decoded into CameraSession before the pages screen starts, in
        // the order they were picked: widths 200, then 300.
        assertEquals(2, CameraSession.images.size());
        assertEquals(200, CameraSession.images.get(0).bitmap.getWidth());
        assertEquals(300, CameraSession.images.get(1).bitmap.getWidth());
        CapturedImagesActivity pages = Robolectric.buildActivity(CapturedImagesActivity.class, toPages.intent).setup().get();
        // The pages load asynchronously, so Done is pressed only after both are in.
        waitFor(() -> pages.pages.size() == 2);
        pages.findViewById(R.id.captured_images_done_button).performClick();
        // The name dialog is the latest one shown, and its decor view holds the name field and the
        // yes button.
        View nameDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) nameDialog.findViewById(R.id.edtEditName)).setText(name);
        nameDialog.findViewById(R.id.tvYes).performClick();
        waitFor(pages::isFinishing);
        // Hands the pages screen's own result back, so the caller can go on to the done screen.
        from.receiveResult(toPages.intent, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
    }

    @Test
    public void imageToPdfPicksTwoPicturesOfAnAlbumAndOpensThemAsPages() throws Exception {
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        home.findViewById(R.id.tvImageToPdf).performClick();
        pickBothPictures(shadowOf(home));
        // Saving the pages under a name stores the document and opens the done screen.
        saveAs(shadowOf(home), "Album");
        // The done screen is not started synchronously with the result, so the test polls until it
        // appears.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(DoneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // App.currentDocument is the document just saved, and PageStore holds its typed name and
        // both pages.
        assertEquals("Album", PageStore.getDocument(App.currentDocument.id).name);
        assertEquals(2, PageStore.getPages(App.currentDocument.id).size());
    }

    @Test
    public void seeAllImportImagesSavesThePagesUnderTheTypedName() throws Exception {
        SeeAllDocsActivity all = Robolectric.buildActivity(SeeAllDocsActivity.class).setup().get();
        shadowOf(all).clickMenuItem(R.id.documents_menu_import_images);
        pickBothPictures(shadowOf(all));
        saveAs(shadowOf(all), "Album");
        // No wait is needed on this path: the done screen has already been started when saveAs
        // returns.
        assertEquals(DoneActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Album", PageStore.getDocument(App.currentDocument.id).name);
        assertEquals(2, PageStore.getPages(App.currentDocument.id).size());
    }

    @Test
    public void cameraImportFileRendersEveryPageOfTheChosenPdfIntoTheSession() throws Exception {
        File pdf = new File(Environment.getExternalStorageDirectory(), "Download/two.pdf");
        pdf.getParentFile().mkdirs();
        // Two A4 pages, saved twice in the same folder: once as two.pdf and once as notes.pdf.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(PDRectangle.A4));
            document.addPage(new PDPage(PDRectangle.A4));
            document.save(pdf);
            document.save(new File(pdf.getParentFile(), "notes.pdf"));
        }
        // The provider lists notes.pdf first and two.pdf second, so two.pdf is row 1 until the
        // search filters the list.
        pictures = new File[]{new File(pdf.getParentFile(), "notes.pdf"), pdf};
        // The camera screen opens the stand-in camera, fed with a picture (not taken here).
        FileCameraView.pictureFile = new File(pdf.getParentFile(), "shot.jpg").getPath();
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", new File(FileCameraView.pictureFile));
        // The camera permission is granted so the camera screen sets itself up without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        camera.binding.tvImportFile.performClick();
        // The import-file button starts ImportFileActivity for result. Its intent is kept so the
        // camera can later receive the result under it.
        Intent toImport = nextForResult(shadowOf(camera), ImportFileActivity.class).intent;
        ImportFileActivity files = Robolectric.buildActivity(ImportFileActivity.class, toImport).setup().get();
        waitFor(() -> files.adapter != null);
        // Each row shows its file's first page, drawn into the thumbnail cache; search keeps the rows whose name holds the text.
        waitFor(() -> row(files.fileRecycler, 1).<ImageView>findViewById(R.id.ivImportFile).getDrawable() instanceof BitmapDrawable thumbnail
                && thumbnail.getBitmap().getWidth() > 24); // not the 24 px ic_no_pdf
        shadowOf(files).clickMenuItem(R.id.menuSearchPdfBookmark);
        // The search ignores case: "TWO" keeps only two.pdf.
        files.searchView.searchEditText.setText("TWO");
        assertEquals(1, files.adapter.getItemCount());
        // After filtering, row 0 is two.pdf, and tapping its viewImportFile view selects it.
        row(files.fileRecycler, 0).findViewById(R.id.viewImportFile).performClick();
        // selectedNames holds absolute paths, not bare file names.
        assertEquals(List.of(pdf.getAbsolutePath()), files.selectedNames);
        files.importFileText.performClick();
        Intent toPages = nextForResult(shadowOf(files), CapturedImagesActivity.class).intent;
        // Every page of two.pdf is rendered into the session, not only the first one.
        assertEquals(2, CameraSession.images.size());
        Bitmap page = CameraSession.images.get(1).bitmap;
        // A4 is 210 by 297 mm, so each rendered page keeps a height-to-width ratio near 1.414,
        // within 0.02.
        assertEquals(297 / 210f, page.getHeight() / (float) page.getWidth(), 0.02f);
        // The name the pages screen saves under goes back through the import screen and the camera.
        shadowOf(files).receiveResult(toPages, 3000, new Intent().putExtra("key_name_file_edit", "Two"));
        shadowOf(camera).receiveResult(toImport, 3000, shadowOf(files).getResultIntent());
        // The camera finishes on that result and passes the same name on to its caller.
        assertTrue(camera.isFinishing());
        assertEquals("Two", shadowOf(camera).getResultIntent().getStringExtra("key_name_file_edit"));
    }
}
