/*
 * Drives the scanning flow under Robolectric, from home through the camera and the captured-pages
 * screen to saving and the PDF. setUp writes a JPEG of a white page on a dark background and
 * points FileCameraView at it, so every capture in these tests returns that picture. The tests
 * follow each started intent and build the next screen from it. They hand each screen's result
 * back by hand with receiveResult, because nothing else carries it back. CameraSession and
 * PageStore are static state shared by all the screens, so restore() empties them after every
 * test.
 */
package com.zenlavo.bradera.camscanner;

import static com.zenlavo.bradera.camscanner.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.otaliastudios.cameraview.FileCameraView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.AdManager;
import app.crop.CornerDetector;
import app.document.Document;
import app.util.CameraSession;
import app.util.PageStore;

/** Scanning: camera capture (stand-in camera fed from a file), the captured-pages screen, saving the scan. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobTest {
    /**
     * JUnit deletes this folder after each test, together with the photo files written into it.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Registers an external storage directory so that code writing to shared storage has a
        // root to use.
        ShadowEnvironment.addExternalDir("emulated/0");
        // The ad init flag is static and would stay set after an earlier test, so it is cleared
        // here.
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        // The photo the camera takes: a white 400x600 page on a dark 600x800 table.
        BufferedImage photo = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        // The page spans x 100..500 and y 100..700, so its corners sit at 100/600 ≈ 0.167 and
        // 700/800 = 0.875 of the picture, as the corner test asserts.
        Graphics2D g = photo.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, 600, 800);
        g.setColor(Color.WHITE);
        g.fillRect(100, 100, 400, 600);
        File file = tmp.newFile("photo.jpg");
        ImageIO.write(photo, "jpg", file);
        // Every capture decodes this path; the retake test points it at another file partway
        // through.
        FileCameraView.pictureFile = file.getPath();
        // The camera screen finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void restore() {
        // Puts back the path from the "cameraview.picture" property so later tests do not read
        // this test's deleted temp file.
        FileCameraView.pictureFile = System.getProperty("cameraview.picture");
        CameraSession.clear();
        // Nulling the field after closing it lets the next test, which has a new data directory,
        // open a fresh database.
        PageStore.database.close();
        PageStore.database = null;
    }

    /**
     * Polls until some activity has been started for result, then checks its target class; getNext
     * consumes the entry, so the following call sees the next start.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity from, Class<?> screen) throws InterruptedException {
        ShadowActivity shadow = shadowOf(from);
        // A one-element array lets the lambda store the intent it polled, which a plain local
        // variable cannot do.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadow.getNextStartedActivityForResult()) != null);
        assertEquals(screen.getName(), next[0].intent.getComponent().getClassName());
        return next[0];
    }

    /**
     * Waits until the head of the start queue targets the given screen; peek leaves the queue
     * intact, so the final get consumes exactly that intent.
     */
    private static Intent nextStarted(Activity from, Class<?> screen) throws InterruptedException {
        ShadowActivity shadow = shadowOf(from);
        waitFor(() -> shadow.peekNextStartedActivity() != null
                && screen.getName().equals(shadow.peekNextStartedActivity().getComponent().getClassName()));
        return shadow.getNextStartedActivity();
    }

    /** Home's scan button opens the camera. */
    private CameraViewActivity cameraFromHome(DocumentsActivity home) throws InterruptedException {
        home.findViewById(R.id.tvPdfScan).performClick();
        // The camera is built from the intent home sent, so it sees the same extras a real start
        // would.
        Intent cameraIntent = nextForResult(home, CameraViewActivity.class).intent;
        return Robolectric.buildActivity(CameraViewActivity.class, cameraIntent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out and draws the pages screen: each page view reports its image bounds and gets its crop overlay. */
    private static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Draws into an offscreen bitmap the size of the decor view, which setup() has already
        // laid out; a zero size would make createBitmap throw.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aSingleShotOpensThePagesScreenAndTheOcrTabMarksItsShotsForOcr() throws Exception {
        CameraViewActivity camera = cameraFromHome(Robolectric.buildActivity(DocumentsActivity.class).setup().get());
        // Single mode opens the pages screen on every shot; no OCR extra is sent from this tab.
        click(camera.binding.tvSingleMode);
        click(camera.binding.imgTakeImage);
        assertFalse(nextForResult(camera, CapturedImagesActivity.class).intent.hasExtra("key_check_ocr"));
        assertEquals(1, CameraSession.images.size());
        // The captured bitmap keeps the photo's full 600x800 size, with no crop at capture time.
        assertEquals(600, CameraSession.images.get(0).bitmap.getWidth());
        assertEquals(800, CameraSession.images.get(0).bitmap.getHeight());
        // The OCR tab, by the shot and by Next after a batch.
        click(camera.binding.tvOcr);
        click(camera.binding.imgTakeImage);
        assertTrue(nextForResult(camera, CapturedImagesActivity.class).intent.getBooleanExtra("key_check_ocr", false));
        // In batch mode the shot only gathers, and Next opens the pages screen, still carrying the
        // OCR flag.
        click(camera.binding.tvBatchMode);
        click(camera.binding.imgTakeImage);
        click(camera.binding.btnNext);
        assertTrue(nextForResult(camera, CapturedImagesActivity.class).intent.getBooleanExtra("key_check_ocr", false));
    }

    /** The pages screen on a session holding the photo alone. */
    private static CapturedImagesActivity pagesOfThePhoto() {
        Bitmap photo = BitmapFactory.decodeFile(FileCameraView.pictureFile);
        // Clearing first leaves the photo as the session's only page; the same bitmap is passed
        // for both arguments.
        CameraSession.clear();
        CameraSession.addImage(photo, photo);
        // Built without an intent, so no OCR or two-sided extras apply.
        return Robolectric.buildActivity(CapturedImagesActivity.class).setup().get();
    }

    /**
     * Native graphics: a turned bitmap keeps its pixels (legacy graphics drops them), so the page can be cut out;
     * its real text metrics take more room, so the screen is taller for the pager to get a height.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h1000dp")
    public void pagesScreenFindsThePageCornersAndRotatesPageAndCornersAndSavesTheTurnedPage() throws Exception {
        CapturedImagesActivity pages = pagesOfThePhoto();
        // The detector appears only once a page view has been drawn, so each poll draws again.
        waitFor(() -> { draw(pages); return CameraSession.images.get(0).detector != null; });
        Map<Integer, PointF> corners = CameraSession.images.get(0).detector.getPoints();
        // The left edge is 100/600 ≈ 0.167 and the bottom edge 700/800 = 0.875; the 0.02 tolerance
        // absorbs JPEG blur and detection error.
        assertEquals(100 / 600f, corners.get(0).x, 0.02f);
        assertEquals(700 / 800f, corners.get(3).y, 0.02f);

        pages.findViewById(R.id.captured_images_rotate_c_button).performClick();
        // A quarter turn swaps the sides, 600x800 becoming 800x600, and records 90 degrees.
        waitFor(() -> CameraSession.images.get(0).bitmap.getWidth() == 800);
        assertEquals(600, CameraSession.images.get(0).bitmap.getHeight());
        assertEquals(90, CameraSession.images.get(0).rotation);
        // A quarter turn clockwise: the old bottom-left corner is now the top-left one.
        assertEquals(1 - corners.get(2).y, CameraSession.images.get(0).detector.getPoints().get(0).x, 0.001f);
        // The crop button: the whole picture, then the page found again, on the turned picture.
        pages.findViewById(R.id.captured_images_remove_crop_button).performClick();
        // After the first press the top-left corner sits at the picture's edge, x = 0.
        assertEquals(0, CameraSession.images.get(0).detector.getPoints().get(0).x, 0.001f);
        pages.findViewById(R.id.captured_images_remove_crop_button).performClick();
        // The second press's detection runs asynchronously, so the test waits for page 0's crop
        // flag before saving.
        waitFor(() -> pages.cropEnabled.get(0));
        saveAs(pages, "Turned");
        // Once turned, the 400x600 page becomes 600 wide by 400 tall; about 1% tolerance is left
        // for the detected corners.
        assertEquals(600, CameraSession.images.get(0).bitmap.getWidth(), 6);
        assertEquals(400, CameraSession.images.get(0).bitmap.getHeight(), 4);
    }

    private static void touch(View view, int action, float x, float y) {
        // Both times are 0 and metaState is 0; x and y are in the handle view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void draggingACornerHandleChangesTheSavedCrop() throws Exception {
        CapturedImagesActivity pages = pagesOfThePhoto();
        waitFor(() -> { draw(pages); return CameraSession.images.get(0).detector != null; });
        CornerDetector handles = CameraSession.images.get(0).detector;
        // The handle view must be measured first, because its width and height turn the fractional
        // corners into touch pixels.
        waitFor(() -> handles.getWidth() > 0);
        float w = handles.getWidth(), h = handles.getHeight();
        PointF topLeft = handles.getPoints().get(0);
        // Press on the top-left handle, drag it to the left edge at the same height, then release.
        touch(handles, MotionEvent.ACTION_DOWN, topLeft.x * w, topLeft.y * h);
        touch(handles, MotionEvent.ACTION_MOVE, 0, topLeft.y * h);
        touch(handles, MotionEvent.ACTION_UP, 0, topLeft.y * h);
        saveAs(pages, "Dragged");
        // The top edge now starts at the picture's left side: 500 px long where the page is 400.
        assertEquals(500, CameraSession.images.get(0).bitmap.getWidth(), 5);
    }

    @Test
    public void retakeReplacesThePageWithTheNewShot() throws Exception {
        CapturedImagesActivity pages = pagesOfThePhoto();
        // Retake opens the retake camera for result on the current page.
        pages.findViewById(R.id.captured_images_retake_button).performClick();
        ShadowActivity.IntentForResult toRetake = nextForResult(pages, CameraRetakeActivity.class);
        File shot = tmp.newFile("retake.jpg");
        // An all-black 300x400 shot, told apart from the 600-wide photo by its width.
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        FileCameraView.pictureFile = shot.getPath();
        CameraRetakeActivity retake = Robolectric.buildActivity(CameraRetakeActivity.class, toRetake.intent).setup().get();
        click(retake.binding.imgTakeImageRetake);
        // The retake screen finishes itself after a single shot.
        assertTrue(retake.isFinishing());
        // The retake result is handed back to the pages screen by hand.
        shadowOf(pages).receiveResult(toRetake.intent, shadowOf(retake).getResultCode(), shadowOf(retake).getResultIntent());
        assertEquals(1, CameraSession.images.size());
        // Still one page, now 300 wide, so the page was replaced and not appended.
        assertEquals(300, CameraSession.images.get(0).bitmap.getWidth());
    }

    /** Done, the name, yes: the pages are cut out along their corners and the screen closes. */
    private static void saveAs(CapturedImagesActivity pages, String name) throws InterruptedException {
        pages.findViewById(R.id.captured_images_done_button).performClick();
        // The name dialog is taken as the latest dialog shown.
        View nameDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) nameDialog.findViewById(R.id.edtEditName)).setText(name);
        nameDialog.findViewById(R.id.tvYes).performClick();
        // Cutting out the pages runs off the main thread, so the test waits for the screen to
        // finish.
        waitFor(pages::isFinishing);
    }

    /** Saves the scan on the pages screen under the name; the results go back through the camera to home. */
    private static Intent save(DocumentsActivity home, CameraViewActivity camera, ShadowActivity.IntentForResult toPages,
            String name) throws InterruptedException {
        // Built from the camera's intent, so extras such as OCR or two-sided mode take effect.
        CapturedImagesActivity pages = Robolectric.buildActivity(CapturedImagesActivity.class, toPages.intent).setup().get();
        // Every page needs its detector before saving, so the test keeps drawing until all pages
        // have one.
        waitFor(() -> { draw(pages); return CameraSession.images.stream().allMatch(page -> page.detector != null); });
        saveAs(pages, name);
        // The pages result goes to the camera, which then finishes.
        shadowOf(camera).receiveResult(toPages.intent, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        assertTrue(camera.isFinishing());
        // The camera's result goes on to home, which reacts by starting DoneActivity.
        shadowOf(home).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return nextStarted(home, DoneActivity.class);
    }

    @Test
    public void twoBatchShotsThenNextAreSavedAsOneDocumentAndDownloadWritesItsPdf() throws Exception {
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        CameraViewActivity camera = cameraFromHome(home);
        click(camera.binding.imgTakeImage);
        click(camera.binding.imgTakeImage);
        // The shots gather behind the thumbnail and the count until Next.
        assertEquals(null, shadowOf(camera).getNextStartedActivityForResult());
        // Both shots count, and still no pages screen has opened.
        assertEquals("2", camera.binding.tvCountRecentView.getText().toString());
        click(camera.binding.btnNext);
        Intent toDone = save(home, camera, nextForResult(camera, CapturedImagesActivity.class), "Receipt");
        // The save leaves the new document in App.currentDocument.
        Document saved = App.currentDocument;
        assertEquals("Receipt", PageStore.getDocument(saved.id).name);
        assertEquals(2, PageStore.getPages(saved.id).size());

        // Download writes the PDF (with all-files access) and opens the share screen on it.
        shadowOf(home.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), home.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // DoneActivity is built from the intent home started.
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, toDone).setup().get();
        done.binding.downloadView.performClick();
        Intent toShare = nextStarted(done, SaveAndShareActivity.class);
        // The share screen receives the written file's path under "key_path".
        File pdf = new File(toShare.getStringExtra("key_path"));
        assertEquals("Receipt.pdf", pdf.getName());
        // try-with-resources closes the loaded PDF.
        try (PDDocument written = PDDocument.load(pdf)) {
            assertEquals(2, written.getNumberOfPages());
        }
    }

    @Test
    public void theIdCardsFrontAndBackBecomeOneTwoSidedDocument() throws Exception {
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        CameraViewActivity camera = cameraFromHome(home);
        // tvId and then tvIdCard select the ID-card mode.
        click(camera.binding.tvId);
        click(camera.binding.tvIdCard);
        click(camera.binding.imgTakeImage);
        // The first shot waits for the back side instead of opening the pages screen.
        assertEquals(null, shadowOf(camera).getNextStartedActivityForResult());
        assertEquals(View.VISIBLE, camera.binding.tvBackside.getVisibility());
        click(camera.binding.imgTakeImage);
        ShadowActivity.IntentForResult toPages = nextForResult(camera, CapturedImagesActivity.class);
        // The pages screen is told that this is a two-sided card.
        assertTrue(toPages.intent.getBooleanExtra("mode_card_two_side", false));
        save(home, camera, toPages, "ID card");
        // Front and back are stored as two pages of one document.
        assertEquals(2, PageStore.getPages(App.currentDocument.id).size());
    }

    @Test
    public void aNameAnotherDocumentHasIsRefused() throws Exception {
        CapturedImagesActivity pages = pagesOfThePhoto();
        // Done is pressed only once the page list has been filled.
        waitFor(() -> !pages.pages.isEmpty());
        pages.findViewById(R.id.captured_images_done_button).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        EditText name = nameDialog.findViewById(R.id.edtEditName);
        // The assertions below expect this name to clash with another document's name.
        name.setText("Example 1:");
        nameDialog.findViewById(R.id.tvYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal shows up as an error on the name field, while the dialog and the screen stay
        // open.
        assertEquals(pages.getString(R.string.secord_rename_error), name.getError().toString());
        assertTrue(nameDialog.isShowing());
        assertFalse(pages.isFinishing());
    }
}
