/*
 * Robolectric tests that drive the app's real activities: settings rows that launch intents,
 * sharing a scanned document's pages as JPEG files, OCR of a page with no text, and QR scanning
 * from a hand-built camera frame, plus which barcode formats the QR mode accepts. Several tests
 * leave static state behind: the current document, the camera session, the page database, the ad
 * init flag and the FileProvider root cache. setUp and reset clear that state around each test.
 * idle drains posted main-thread work, and nextStarted pops the intents that activities started,
 * so the tests can assert on them in order.
 */
package com.zenlavo.bradera.camscanner;

import static com.zenlavo.bradera.camscanner.Waits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.Decoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;

import app.ads.AdManager;
import app.dialogs.SettingsDialogFragment;
import app.document.Document;
import app.util.CameraSession;
import app.util.PageStore;

/** The settings screen, share, OCR and QR scan, from the real screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsShareJobTest {
    @Before
    public void setUp() {
        // The ad manager singleton outlives a single test, so its started flag is cleared here and
        // a flag set by an earlier test does not carry over.
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        // Registers an external storage directory for the shadow environment, so code that asks
        // for external storage gets a directory.
        ShadowEnvironment.addExternalDir("sdcard");
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots of the first data dir it saw; each test has its own data dir. */
    private static void forgetFileProviderRoots() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void reset() {
        // Clears every piece of static state the tests set, so the next test starts empty.
        ShadowCamera.clearCameraInfo();
        CameraSession.clear();
        App.currentDocument = null;
        forgetFileProviderRoots();
        // The database is closed and nulled, not only closed, so the next test opens a new one in
        // its own data dir instead of reusing a closed handle.
        if (PageStore.database != null) {
            PageStore.database.close();
            PageStore.database = null;
        }
    }

    /**
     * Runs the tasks queued on the main looper, such as posted fragment transactions, before the
     * test reads fragments or started intents.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the oldest intent recorded by the shadow application, or null when nothing was started;
     * the privacy-link check relies on that null.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void settingsRowsOpenTheRateDialogTheFeedbackMailAndThePrivacyPage() {
        DocumentsActivity home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        idle();
        AllDocsFragment docs = (AllDocsFragment) home.getSupportFragmentManager().findFragmentById(R.id.frMain);
        docs.binding.ivSetting.performClick();
        idle();
        // Robolectric only records the started intent, so the test builds SettingActivity itself
        // on the next line.
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.tvRateUs.performClick();
        idle();
        // The rate dialog is looked up as the first fragment the manager holds after the click.
        DialogFragment rate = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0);
        assertTrue(rate instanceof SettingsDialogFragment);
        ((AlertDialog) rate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + settings.getPackageName(), nextStarted().getDataString());

        settings.binding.tvSendFeedBack.performClick();
        // The started intent carries the real send intent in EXTRA_INTENT, as a chooser intent
        // does, so the mail fields are read from that inner intent.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(settings.getString(R.string.feed_back_subject_suggestion), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The privacy link opens only when some app can show it.
        settings.binding.tvPrivacyPolicy.performClick();
        // The shadow package manager resolves no app for the view intent yet, so the first click
        // starts nothing.
        assertNull(nextStarted());
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://publisher.example/"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver for this exact view intent lets the second click go through.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(view, browser);
        settings.binding.tvPrivacyPolicy.performClick();
        assertEquals("https://publisher.example/", nextStarted().getDataString());
    }

    @Test
    public void shareOfAScannedDocumentAsJpegSendsEveryPageThroughTheFileProvider() {
        Bitmap white = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        Document doc = PageStore.createDocument("Bill");
        // The same bitmap is added twice, which gives the document two pages and so two stream
        // URIs.
        PageStore.addPage(doc, white, 0, null);
        PageStore.addPage(doc, white, 0, null);
        App.currentDocument = doc;
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class,
                new Intent().putExtra("key_scan_docs", true)).setup().get();
        done.binding.shareView.performClick();
        idle();
        FileOptionsDialog options = (FileOptionsDialog) done.getSupportFragmentManager().findFragmentByTag("FileOptionsDialog");
        options.getDialog().findViewById(R.id.dialog_file_options_jpeg_button).performClick();

        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Masking checks that the read-grant flag is set, whatever other flags the intent also
        // carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ArrayList<Uri> pages = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pages.size());
        assertEquals("com.zenlavo.bradera.camscanner.fileprovider", pages.get(1).getAuthority());
        // The file name joins the document id, the page id and a fixed suffix; for document id 5
        // and page id 9 it would be 5_9_modified_image.jpeg.
        assertEquals(doc.id + "_" + doc.pageIds.get(1) + "_modified_image.jpeg", pages.get(1).getLastPathSegment());
    }

    @Test
    public void ocrOfAPageWithoutRecognizedTextSaysSoAndClosesTheScreen() throws Exception {
        Bitmap white = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        CameraSession.clear();
        CameraSession.addImage(white, white);
        CapturedImagesActivity pages = Robolectric.buildActivity(CapturedImagesActivity.class,
                new Intent().putExtra("key_check_ocr", true)).setup().get();
        // Pages load off the main thread, so the test polls until the list is filled before it
        // taps done.
        waitFor(() -> !pages.pages.isEmpty());
        pages.findViewById(R.id.captured_images_done_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(pages.getString(R.string.text_not_found),
                ((EditText) result.findViewById(R.id.tvScanResult)).getText().toString());
        // Tapping the copy frame in the result dialog also finishes the activity.
        result.findViewById(R.id.frameCopyResult).performClick();
        assertTrue(pages.isFinishing());
    }

    /** A screen tall enough for the scanner view (the camera screen's rows leave it no height on the default one). */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void qrScanShowsTheDecodedTextAndCopiesIt() throws Exception {
        // Camera permission and a registered camera 0 let the activity open a camera under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class,
                new Intent().putExtra("key_select_camera_type", 10)).setup().get();
        BarcodeView scanner = camera.binding.barcodeView.getBarcodeView();
        // The preview surface becomes available, as a device's compositor would report it.
        TextureView preview = (TextureView) scanner.getChildAt(0);
        // Robolectric draws nothing, so the test calls the listener by hand to report that the
        // surface is available, with the scanner's own size.
        SurfaceTexture surface = new SurfaceTexture(0);
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, scanner.getWidth(), scanner.getHeight());
        waitFor(scanner::isPreviewActive);

        // One NV21 camera frame: a QR code on white, inside the scanner's frame.
        Camera device = ReflectionHelpers.getField(ReflectionHelpers.getField(scanner.getCameraInstance(), "cameraManager"), "camera");
        Camera.Size size = device.getParameters().getPreviewSize();
        Rect box = scanner.getPreviewFramingRect();
        BitMatrix qr = new QRCodeWriter().encode("https://example.org/scan", BarcodeFormat.QR_CODE, 120, 120);
        // NV21 holds width*height luma bytes and then half as many chroma bytes; a 640x480 preview
        // gives 307200 + 153600 = 460800 bytes. Filling with 128 leaves the chroma neutral, and
        // the loop then overwrites every luma byte.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The offsets center the 120x120 code on the framing rect: the pixel at
                // centerX-60, centerY-60 maps to qx 0, qy 0. Pixels outside 0..119 on either axis
                // stay white.
                int qx = x - box.centerX() + 60, qy = y - box.centerY() + 60;
                boolean dark = qx >= 0 && qy >= 0 && qx < 120 && qy < 120 && qr.get(qx, qy);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Decoding runs asynchronously, so each poll feeds the frame again, but only while no
        // dialog is shown yet.
        waitFor(() -> {
            if (ShadowDialog.getLatestDialog() == null) shadowOf(device).invokePreviewCallback(frame);
            return ShadowDialog.getLatestDialog() != null;
        });
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("https://example.org/scan", ((android.widget.TextView) result.findViewById(R.id.tvScanResult)).getText().toString());
        // The copy button is found by its text with a helper from another test class.
        ToolsJobTest.tap(result, camera.getString(R.string.tv_copy));
        ClipboardManager clipboard = camera.getSystemService(ClipboardManager.class);
        assertEquals("https://example.org/scan", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying dismisses the result dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> scanner.getCameraInstance() != null); // scanning goes on after the result
    }

    /** QR mode, started without format extras, decodes QR and Code 39 but no other barcode. */
    @Test
    public void qrModeDecodesCode39ButNoOtherLinearBarcode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class,
                new Intent().putExtra("key_select_camera_type", 10)).setup().get();
        // The decoder comes from the activity's own decoder factory with an empty hints map, so
        // the format set is the one the activity configured.
        Decoder decoder = camera.binding.barcodeView.getBarcodeView().getDecoderFactory().createDecoder(new java.util.HashMap<>());
        assertEquals("SCAN-42", decoder.decode(code(new Code39Writer().encode("SCAN-42", BarcodeFormat.CODE_39, 400, 80))).getText());
        // A Code 128 symbol with the same text gives no result, which shows that this decoder does
        // not read that format.
        assertNull(decoder.decode(code(new Code128Writer().encode("SCAN-42", BarcodeFormat.CODE_128, 400, 80))));
    }

    /**
     * Turns a BitMatrix into ARGB pixels, black where a bit is set and white elsewhere, stored row
     * by row at y*width+x; in a 400-wide matrix, pixel (3,1) lands at index 403.
     */
    private static RGBLuminanceSource code(BitMatrix bars) {
        int[] pixels = new int[bars.getWidth() * bars.getHeight()];
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                pixels[y * bars.getWidth() + x] = bars.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return new RGBLuminanceSource(bars.getWidth(), bars.getHeight(), pixels);
    }
}
