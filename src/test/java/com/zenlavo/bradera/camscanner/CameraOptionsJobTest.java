/*
 * Robolectric tests of the camera screens and the permission path. The first test feeds the camera
 * a real JPEG through FileCameraView's static picture path and grants the camera permission. It
 * picks the flash, grid and rotation options from their popups. Then it checks that a newly built
 * retake screen starts with the same options. This shows the choices are stored outside the
 * activity. The second test refuses the camera from the done screen and follows the snackbar to
 * the app's system settings page. The reset step puts the static picture path, current document
 * and database back for the next test.
 */
package com.zenlavo.bradera.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.otaliastudios.cameraview.FileCameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;

import java.awt.image.BufferedImage;
import java.io.File;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import app.ads.AdManager;
import app.document.Document;
import app.util.PageStore;

/** The camera's options (flash, grid, rotation), and the settings a refused camera permission leads to. */
@RunWith(RobolectricTestRunner.class)
public class CameraOptionsJobTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Clears the ads started flag so this test's App runs the ad setup from scratch.
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
    }

    @After
    public void reset() {
        // Puts back the picture path named by the cameraview.picture system property, since the
        // first test overwrites this static.
        FileCameraView.pictureFile = System.getProperty("cameraview.picture");
        App.currentDocument = null;
        // Guarded so reset doesn't throw when no database is open.
        if (PageStore.database != null) {
            PageStore.database.close();
            PageStore.database = null;
        }
    }

    private static void click(View view) {
        // Idles after the click so popups and handlers it posts have run before the next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item at the index in the popup menu the last click opened. */
    private static void pick(int index) {
        // Calls the latest popup's item listener directly with the item at that index, counting
        // from 0 in menu order.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    private static int icon(ImageView view) {
        // Gives the resource id the drawable was made from, so icons can be compared with
        // R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void optionsPickedOnTheCameraAreStoredAndTheRetakeScreenStartsWithThem() throws Exception {
        File photo = tmp.newFile("photo.jpg");
        // A real 60x80 JPEG, so the camera has an image file it can decode when it takes a
        // picture.
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        FileCameraView.pictureFile = photo.getPath();
        // Granted up front so the camera screen opens without asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
        click(camera.binding.imgFlash);
        // Flash item 3 becomes flash mode 3, which the camera shows as TORCH.
        pick(3);
        // The grid button opens no popup; one click moves the grid to 3x3.
        click(camera.binding.imgGrid);
        click(camera.binding.imgRotation);
        // Rotation item 1 becomes rotation mode 1, which the retake screen shows with the portrait
        // icon.
        pick(1);
        assertEquals(3, camera.getFlashMode());
        assertEquals(1, camera.getRotationMode());
        assertEquals(Flash.TORCH, camera.binding.cameraView.getFlash());
        assertEquals(Grid.DRAW_3X3, camera.binding.cameraView.getGrid());

        // A separate activity with nothing passed in, so the options it shows must come from
        // storage.
        CameraRetakeActivity retake = Robolectric.buildActivity(CameraRetakeActivity.class).setup().get();
        assertEquals(Flash.TORCH, retake.binding.cameraRetake.getFlash());
        assertEquals(R.drawable.ic_flash_torch, icon(retake.binding.imgFlashRetake));
        assertEquals(Grid.DRAW_3X3, retake.binding.cameraRetake.getGrid());
        assertEquals(R.drawable.ic_rotation_portrait, icon(retake.binding.imgRotationRetake));
        // The popup opens with the stored mode checked.
        click(retake.binding.imgFlashRetake);
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(3).isChecked());
    }

    @Test
    public void scanMoreWithTheCameraRefusedOffersThisAppsSettings() {
        // A document with one 50x50 page is made current, so the done screen has something to scan
        // more into.
        Document doc = PageStore.createDocument("Note");
        PageStore.addPage(doc, Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), 0, null);
        App.currentDocument = doc;
        // The key_scan_docs extra opens the done screen in the mode whose scan-more action needs
        // the camera.
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, new Intent().putExtra("key_scan_docs", true)).setup().get();
        click(done.binding.pdfScanText);
        ShadowActivity.PermissionsRequest asked = shadowOf(done).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Answers the request with -1, the denied result, so the screen shows its snackbar.
        done.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        click(done.findViewById(com.google.android.material.R.id.snackbar_action));
        Intent settings = shadowOf(done).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent names this app through a package: URI, so the system opens this
        // app's details page.
        assertEquals("package:" + done.getPackageName(), settings.getDataString());
    }
}
