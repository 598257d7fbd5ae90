/*
 * Checks which screen each tools tap starts and with which extras, building every next activity by
 * hand from the intent the previous one recorded, since Robolectric only records launches. setUp
 * and reset clear the app's static state (ad init flag, camera picture file, camera session,
 * current document, page database) so one test cannot leak into the next. startedForResult and
 * started take recorded launches off their queues, tap clicks controls found by label, and waitFor
 * from Waits covers background work such as OCR that posts back to the main looper.
 */
package com.zenlavo.bradera.camscanner;

import static com.zenlavo.bradera.camscanner.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.AdManager;
import app.document.Document;
import app.util.CameraSession;
import app.util.PageStore;

import com.otaliastudios.cameraview.FileCameraView;
import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

/** The tools tab (OCR, sign, QR), the done screen's More tools and the language screen's Done. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobTest {
    /**
     * Holds the generated photo; the rule deletes it after each test.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Clears the ad manager's init-started flag so each test can begin ad setup again.
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        // Registers an external storage folder named sdcard so external-storage lookups find a
        // real directory.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void reset() {
        // Puts back the path from the cameraview.picture property, which photoOfWords replaces;
        // otherwise the field would keep pointing at a temp file the rule deletes.
        FileCameraView.pictureFile = System.getProperty("cameraview.picture");
        CameraSession.clear();
        App.currentDocument = null;
        // Closed and nulled so the next test starts with no database open.
        if (PageStore.database != null) {
            PageStore.database.close();
            PageStore.database = null;
        }
    }

    /** The OCR tab's photo (3:4, the camera's picture ratio): a white page with two lines of large black words. */
    private void photoOfWords() throws Exception {
        // TYPE_INT_RGB has no alpha channel, which JPEG cannot store.
        BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 800);
        g.setColor(Color.BLACK);
        // Baselines at y 300 and 420 leave a wide gap, and the test expects the words back as
        // exactly two lines joined with a newline.
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 56));
        g.drawString("HELLO SCANNER", 40, 300);
        g.drawString("OPEN DOCUMENT", 40, 420);
        File file = tmp.newFile("page.jpg");
        ImageIO.write(page, "jpg", file);
        FileCameraView.pictureFile = file.getPath();
    }

    @Test
    public void ocrOnTheToolsTabReadsTheWordsOfTheShotAndCopiesThem() throws Exception {
        photoOfWords();
        // Granted before the home screen exists, unlike the QR test, which starts without it and
        // sees a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        toolsTab(home).getView().findViewById(R.id.tvOcrPdf).performClick();
        // Built from the intent home recorded; Robolectric never creates that activity by itself.
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class, startedForResult(home)).setup().get();
        // Lets the camera screen's posted setup finish before the shutter is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        camera.binding.imgTakeImage.performClick();
        Intent toPages = startedForResult(camera);
        assertTrue(toPages.getBooleanExtra("key_check_ocr", false));

        CapturedImagesActivity pages = Robolectric.buildActivity(CapturedImagesActivity.class, toPages).setup().get();
        pages.findViewById(R.id.captured_images_done_button).performClick();
        // Recognition finishes off the main thread, so the dialog only appears while waitFor
        // idles; instanceof is also false while there is no dialog yet.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("HELLO SCANNER\nOPEN DOCUMENT", ((EditText) result.findViewById(R.id.tvScanResult)).getText().toString());
        // The copy control is reached by its label text through a real touch.
        tap(result, pages.getString(R.string.tv_copy));
        ClipboardManager clipboard = pages.getSystemService(ClipboardManager.class);
        assertEquals("HELLO SCANNER\nOPEN DOCUMENT", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A finger's tap on the middle of the view in the window that shows the given label. */
    static void tap(View window, String label) {
        // Idling first lets pending layout run so views have sizes and positions; the label match
        // is a case-insensitive substring, and with no match found.get(0) throws
        // IndexOutOfBoundsException.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        window.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        // Window coordinates, the same space the decor view's dispatchTouchEvent uses: a 200x80
        // view at (100, 600) is touched at (200, 640).
        found.get(0).getLocationInWindow(at);
        // DOWN and UP at the same point with zero times in between make a click, not a long press.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + found.get(0).getWidth() / 2f, at[1] + found.get(0).getHeight() / 2f, 0));
        }
        // Runs whatever the click handler posted before the caller checks its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent startedForResult(Activity from) throws InterruptedException {
        // peek leaves the launch queued while waiting; the get then removes it, so a second call
        // sees the following launch.
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** The next screen started (interstitials close on the main looper first). */
    private static Intent started(Class<?> screen) throws InterruptedException {
        // The application-wide queue holds launches made from any activity; the class check fails
        // the test when some other screen was started first.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static MoreToolsFragment toolsTab(DocumentsActivity home) {
        // Idling lets the tab's fragment transaction commit before frMain is looked up; another
        // fragment there gives a ClassCastException.
        home.bottomNavigation.findViewById(R.id.nav_tools).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MoreToolsFragment) home.getSupportFragmentManager().findFragmentById(R.id.frMain);
    }

    @Test
    public void signatureOnTheToolsTabOpensTheSignatureSelection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All-files access is allowed through app ops for this uid and package, so the signature
        // tap is expected to open the file picker at once.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MoreToolsFragment tools = toolsTab(Robolectric.buildActivity(DocumentsActivity.class).setup().get());
        tools.getView().findViewById(R.id.tvPdfSignature).performClick();
        assertTrue(started(SelectPDFActivity.class).getBooleanExtra("pdf_signature_selection", false));
    }

    @Test
    public void qrOnTheToolsTabAsksForTheCameraThenOpensQrMode() throws Exception {
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        toolsTab(home).getView().findViewById(R.id.tvQrCodeScan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(home).getNextStartedActivity(); // the system's permission dialog
        // Granted in the shadow as well as reported to the callback, so a later permission check
        // agrees with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The default 0 makes the assert fail when the extra is missing.
        assertEquals(10, started(CameraViewActivity.class).getIntExtra("key_select_camera_type", 0));
    }

    @Test
    public void moreToolsOnTheDoneScreenOpensTheToolsWhoseMergeCardOpensTheMergeSelection() throws Exception {
        Bitmap white = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // java.awt Color.WHITE.getRGB() is 0xFFFFFFFF, the same opaque white Android's ARGB uses.
        white.eraseColor(Color.WHITE.getRGB());
        Document doc = PageStore.createDocument("Bill");
        PageStore.addPage(doc, white, 0, null);
        // Set before the done screen is built; reset() sets it back to null.
        App.currentDocument = doc;
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class,
                new Intent().putExtra("key_scan_docs", true)).setup().get();
        done.findViewById(R.id.tvMoreTool).performClick();
        PdfToolActivity hub = Robolectric.buildActivity(PdfToolActivity.class, started(PdfToolActivity.class)).setup().get();
        tap(hub.getWindow().getDecorView(), hub.getString(R.string.merge_pdfs));
        assertTrue(started(SelectPDFActivity.class).getBooleanExtra("multiple_selection", false));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theLanguageScreenShowsDoneOnlyOnceALanguageIsPicked() {
        SettingLanguageActivity screen = Robolectric.buildActivity(SettingLanguageActivity.class).setup().get();
        // Runs the list's pending layout so the rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.binding.ivDone.getVisibility());
        screen.binding.rcvLanguage.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvNameLanguage).performClick();
        assertEquals(View.VISIBLE, screen.binding.ivDone.getVisibility());
    }
}
