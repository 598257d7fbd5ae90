/*
 * Robolectric tests that build a DocumentsActivity before each test and drive it through clicks
 * and key events. They check which fragment fills frMain for each bottom navigation item, that the
 * tool tip hides and stays hidden in a new activity, the picker dialog the fab opens, and the
 * back-key exit dialog. setUp clears AdManager's init-started flag before the build, because that
 * flag is held in a static singleton that outlives one test. reset closes and nulls
 * PageStore.database and removes any security manager the exit test installed. The helpers
 * fileAccess and tab set the storage app-op and switch tabs, and idling the main looper flushes
 * posted work before any assertion.
 */
package com.zenlavo.bradera.camscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdManager;
import app.util.PageStore;

/** The home screen: DocumentsActivity's bottom navigation, tool tip and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private DocumentsActivity home;

    @Before
    public void startHome() {
        // The flag sits in a static holder shared by every test in the JVM, so it is cleared
        // before this test's activity is built.
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        // Environment.isExternalStorageManager() reads the first external storage directory.
        ShadowEnvironment.addExternalDir("sdcard");
        // Runs the tasks posted to the main looper during setup, so the first fragment and its
        // views are in place before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        // Only the exit test installs a security manager, and its checkExit always throws, so it
        // is removed to keep it out of later tests in the same JVM.
        System.setSecurityManager(null);
        // PageStore.database is static: it is closed and nulled so no open handle carries over
        // into the next test.
        PageStore.database.close();
        PageStore.database = null;
    }

    /**
     * Sets the manage_external_storage app-op for this process's uid and package. MODE_ALLOWED
     * lets the files tab list files, and MODE_ERRORED makes it show PermissionFragment instead.
     */
    private void fileAccess(int mode) {
        shadowOf(home.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), home.getPackageName(), mode);
    }

    /**
     * Clicks a bottom navigation item, flushes the fragment transaction on the main looper, and
     * returns the fragment now in frMain after asserting it is resumed and visible. An empty
     * frMain fails with a NullPointerException rather than an assertion.
     */
    private Fragment tab(int itemId) {
        home.bottomNavigation.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frMain);
        assertTrue(shown.isResumed() && shown.getView().isShown());
        return shown;
    }

    @Test
    public void bottomNavigationShowsEachTab() {
        // Before any click, the home tab's AllDocsFragment fills frMain.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frMain) instanceof AllDocsFragment);
        // Access must be granted before the files tab is opened; otherwise the tab shows the
        // permission screen, as the next test shows.
        fileAccess(AppOpsManager.MODE_ALLOWED);
        assertTrue(tab(R.id.file) instanceof PdfFilesFragment);
        assertTrue(tab(R.id.nav_tools) instanceof MoreToolsFragment);
        assertTrue(tab(R.id.home) instanceof AllDocsFragment);
    }

    @Test
    public void filesTabWithoutFileAccessShowsThePermissionScreen() {
        fileAccess(AppOpsManager.MODE_ERRORED);
        assertTrue(tab(R.id.file) instanceof PermissionFragment);
    }

    @Test
    public void gotItHidesTheToolTipForGood() {
        assertEquals(View.VISIBLE, home.toolTipGroup.getVisibility());
        home.gotItView.performClick();
        assertEquals(View.GONE, home.toolTipGroup.getVisibility());

        // The second activity must read the dismissed state back, so the choice is kept beyond the
        // first instance.
        DocumentsActivity again = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        assertEquals(View.GONE, again.toolTipGroup.getVisibility());
    }

    @Test
    public void fabHidesTheToolTipAndOffersCameraOrGallery() {
        home.fab.performClick();
        // Idles the main looper so everything the click posted has run before the latest dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.toolTipGroup.getVisibility());
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing() && pick.findViewById(R.id.tvCamera) != null && pick.findViewById(R.id.tvGallery) != null);
    }

    @Test
    public void backShowsTheExitDialogAndExitEndsTheApp() {
        // Back is sent as a down and then an up event, like a real key press, so a handler that
        // acts on either one sees it.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup adSlot = dialog.findViewById(R.id.native_ad_container);
        // The exit dialog places a NativeAdView as the first child of its native_ad_container.
        assertTrue(adSlot.getChildAt(0) instanceof NativeAdView);

        // Exit finishes the task and then calls System.exit(0): stop the JVM from ending here.
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only the exit is intercepted and the rest of
            // the test keeps running.
            @Override public void checkPermission(Permission perm) { }
            // The status goes into the message so the catch below can assert that it was 0.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            dialog.findViewById(R.id.tvExit).performClick();
            // Reached only if the click returned without calling System.exit.
            fail("Exit did not end the app");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        }
        // The activity is finished before the exit call, so the finish is visible even though the
        // exit threw.
        assertTrue(home.isFinishing());
    }
}
