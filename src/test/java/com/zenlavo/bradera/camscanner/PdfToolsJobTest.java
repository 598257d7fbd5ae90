/*
 * Runs the PDF tools (merge, set and remove a password, extract images) through their real
 * selector screens under Robolectric, on PDFs that PDFBox writes into external Download. The
 * screens find files through MediaFiles, a provider registered under the media authority that
 * returns the paths in the static listed array, so each test sets listed before opening a screen
 * and reset empties it. setUp grants the all-files storage app-op, so screens go straight to their
 * work. Results are checked by loading the written files with PDFBox under the public Documents
 * and Pictures folders, and through the intents and dialogs each screen leaves behind.
 */
package com.zenlavo.bradera.camscanner;

import static com.zenlavo.bradera.camscanner.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.ads.AdManager;
import app.document.Document;
import app.document.FileInfo;
import app.util.PageStore;

import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;

/** The PDF tools: merge, set and remove a password, PDF to images, from the real selector screens. */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsJobTest {
    /**
     * Static, because Robolectric creates the provider instance and the test never holds it; the
     * provider reads this field on every query.
     */
    static File[] listed = new File[0];
    private File dir;

    /** The device's media index: lists the PDFs the test wrote. */
    public static class MediaFiles extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            for (File f : listed) cursor.addRow(new Object[]{f.getAbsolutePath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Registers an external dir, so the storage and public directories below point into the
        // test's own file tree.
        ShadowEnvironment.addExternalDir("emulated/0");
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        Application app = RuntimeEnvironment.getApplication();
        // Grants the all-files storage app-op for this app's uid. The merge test below sets it to
        // errored to reach the permission screen.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Registered under "media", the MediaStore authority, so MediaStore queries from the
        // screens reach MediaFiles.
        Robolectric.buildContentProvider(MediaFiles.class).create("media");
        // Test PDFs are written to external Download; outputs go elsewhere, to Documents or
        // Pictures.
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
    }

    @After
    public void reset() {
        // Empties the static list, so a later test's screens never see this test's files.
        listed = new File[0];
        App.currentDocument = null;
        PageStore.database.close();
        PageStore.database = null;
    }

    /** A PDF of the given pages, each showing one image (JPEG, every second one lossless); encrypted when a password is given. */
    private File pdf(String name, int pages, String password) throws Exception {
        File file = new File(dir, name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    BufferedImage image = new BufferedImage(20 + i, 10, BufferedImage.TYPE_INT_RGB);
                    content.drawImage(i % 2 == 0 ? JPEGFactory.createFromImage(doc, image) : LosslessFactory.createFromImage(doc, image), 10, 10);
                }
            }
            if (password != null) {
                // Owner and user password are the same, so PDFBox refuses to load the file without
                // it and throws InvalidPasswordException.
                doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            doc.save(file);
        }
        return file;
    }

    private static Intent selector(Class<?> screen, String extra) {
        // The mode is passed as a boolean extra whose key names the mode, such as
        // "multiple_selection".
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, true);
    }

    /** Taps every file row of the selector's list (scrolling to it; ad rows are left alone). */
    private static void tapFiles(RecyclerView list, List<?> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof FileInfo) {
                // Scrolled and idled first, so the row at position i is bound before its holder is
                // looked up.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                // The click goes to the inner rlayPdfSelected view, the part of the row that
                // selects a file.
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rlayPdfSelected).performClick();
            }
        }
    }

    /** Opens the password screen in the given mode, taps the listed file and fills the password of the dialog. */
    private static SelectPdfPasswordActivity passwordDialog(String mode, String password) throws InterruptedException {
        // The mode extra chooses between setting and removing a password.
        SelectPdfPasswordActivity screen = Robolectric.buildActivity(SelectPdfPasswordActivity.class,
                selector(SelectPdfPasswordActivity.class, mode)).setup().get();
        // Waits until the screen has built its adapter, since the file list loads after setup.
        waitFor(() -> screen.adapter != null);
        // Tapping the one listed file opens the password dialog; the password is filled into that
        // dialog.
        tapFiles(screen.recyclerView, screen.adapter.items);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtSetPassword)).setText(password);
        return screen;
    }

    private static String nameField() {
        return ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtFilename)).getText().toString();
    }

    private static File documents(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name);
    }

    @Test
    public void mergeWritesOnePdfWithThePagesOfBoth() throws Exception {
        // Two PDFs, of 2 and 1 pages, so the merged file should hold 3 pages.
        listed = new File[]{pdf("a.pdf", 2, null), pdf("b.pdf", 1, null)};
        SelectPDFActivity select = Robolectric.buildActivity(SelectPDFActivity.class,
                selector(SelectPDFActivity.class, "multiple_selection")).setup().get();
        waitFor(() -> select.fileAdapter != null);
        tapFiles(select.fileList, select.fileAdapter.items);
        // Confirms the selection through the action mode's select item, which opens a checking
        // dialog.
        select.fileAdapter.actionMode.getMenu().performIdentifierAction(R.id.action_select, 0);
        Dialog checking = ShadowDialog.getLatestDialog();
        // Waits until the organize screen has been started and the checking dialog is gone.
        waitFor(() -> shadowOf(select).peekNextStartedActivityForResult() != null && !checking.isShowing());
        Intent organize = shadowOf(select).getNextStartedActivityForResult().intent;

        OrganizeMergePDFActivity merge = Robolectric.buildActivity(OrganizeMergePDFActivity.class, organize).setup().get();
        // Waits for both files to load and the loading view to hide before merging.
        waitFor(() -> merge.adapter.files.size() == 2 && merge.loadingView.getVisibility() == View.GONE);
        merge.findViewById(R.id.btnMerge).performClick();
        // Waits for the dialog that holds the OK view; the merged file is named in its text field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvOkDialog) != null);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edtDialog)).setText("both");
        name.findViewById(R.id.tvOkDialog).performClick();
        waitFor(() -> merge.savedPath != null);
        // The merged file goes to Documents/PDFScanner under the name typed into the dialog.
        assertEquals(documents("PDFScanner/both.pdf").getAbsolutePath(), merge.savedPath);
        try (PDDocument doc = PDDocument.load(documents("PDFScanner/both.pdf"))) {
            assertEquals(3, doc.getNumberOfPages());
        }
    }

    @Test
    public void mergeOnTheDoneScreenAsksForStorageAccessThenOpensTheMergeSelection() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage access is refused, so the done screen has to ask for it first.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        App.currentDocument = PageStore.createDocument("Bill");
        PageStore.addPage(App.currentDocument, Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888), 0, null);
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, new Intent().putExtra("key_scan_docs", true)).setup().get();
        done.binding.pdfMergeText.performClick();
        waitFor(() -> shadowOf(done).peekNextStartedActivityForResult() != null);
        Intent ask = shadowOf(done).getNextStartedActivityForResult().intent;

        NewPermissionActivity permission = Robolectric.buildActivity(NewPermissionActivity.class, ask).setup().get();
        // The settings button starts the system settings for a result.
        permission.binding.tvGoToSetting.performClick();
        Intent settings = shadowOf(permission).getNextStartedActivityForResult().intent;
        // Access is granted while settings is open, and the permission screen finishes once the
        // result arrives.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(permission).receiveResult(settings, 0, null);
        assertTrue(permission.isFinishing());
        // Clears earlier starts, so the next one found is the selector started after the
        // permission result.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(done).receiveResult(ask, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent select = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectPDFActivity.class.getName(), select.getComponent().getClassName());
        // The selector opens in merge mode, with the multiple_selection extra set.
        assertTrue(select.getBooleanExtra("multiple_selection", false));
    }

    @Test
    public void setPasswordWritesACopyThatOpensOnlyWithItAndOpensDone() throws Exception {
        listed = new File[]{pdf("plain.pdf", 1, null)};
        SelectPdfPasswordActivity screen = passwordDialog("pdf_password_selection", "secret");
        // The suggested name is the source name without ".pdf", plus "_lock".
        assertEquals("plain_lock", nameField());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreate).performClick();

        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        // The done screen gets the written file's path and a flag that a password was set.
        assertEquals(documents("plain_lock.pdf").getAbsolutePath(), done.getStringExtra("key_path"));
        assertTrue(done.getBooleanExtra("key_is_create_password", false));
        try {
            // Loading without a password must fail; reaching fail means the copy was left
            // unencrypted.
            PDDocument.load(documents("plain_lock.pdf")).close();
            fail("opened without the password");
        } catch (InvalidPasswordException expected) {
        }
        PDDocument.load(documents("plain_lock.pdf"), "secret").close();
    }

    @Test
    public void setPasswordNeedsAPasswordAndNumbersATakenName() throws Exception {
        listed = new File[]{pdf("plain.pdf", 1, null)};
        documents("").mkdirs();
        // The file with the suggested name already exists, so the suggestion becomes
        // "plain_lock(1)".
        assertTrue(documents("plain_lock.pdf").createNewFile());
        SelectPdfPasswordActivity screen = passwordDialog("pdf_password_selection", "");
        assertEquals("plain_lock(1)", nameField());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCreate).performClick();

        // An empty password sets an error on the password field, and the dialog stays open.
        assertEquals(screen.getString(R.string.pdf_password), ((EditText) dialog.findViewById(R.id.edtSetPassword)).getError().toString());
        assertTrue(dialog.isShowing());
        // Nothing is written to the numbered name either.
        assertFalse(documents("plain_lock(1).pdf").exists());
    }

    @Test
    public void removePasswordWritesACopyThatOpensWithoutOne() throws Exception {
        listed = new File[]{pdf("locked.pdf", 2, "secret")};
        SelectPdfPasswordActivity screen = passwordDialog("pdf_remove_password_selection", "secret");
        // The remove-password name is the source name plus "_unlock".
        assertEquals("locked_unlock", nameField());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreate).performClick();

        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(documents("locked_unlock.pdf").getAbsolutePath(), done.getStringExtra("key_path"));
        // The copy loads without a password and keeps both pages.
        try (PDDocument doc = PDDocument.load(documents("locked_unlock.pdf"))) {
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    @Test
    public void removePasswordWithAWrongPasswordWritesNothingAndSaysSo() throws Exception {
        listed = new File[]{pdf("locked.pdf", 1, "secret")};
        SelectPdfPasswordActivity screen = passwordDialog("pdf_remove_password_selection", "guess");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreate).performClick();

        // The wrong password is reported in a toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(documents("locked_unlock.pdf").exists());
        // The progress view is hidden again, and no done screen starts.
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: a lossless image's raw samples are no image file
    public void extractWritesOneImagePerImageLosslessIncludedAndShowsThem() throws Exception {
        listed = new File[]{pdf("pics.pdf", 3, null)};
        SelectPDFActivity select = Robolectric.buildActivity(SelectPDFActivity.class,
                selector(SelectPDFActivity.class, "extract_selection")).setup().get();
        waitFor(() -> select.fileAdapter != null);
        tapFiles(select.fileList, select.fileAdapter.items);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExtract).performClick();
        // The path label fills only after extraction ends; images go to Pictures/ImageFiles, in a
        // folder named after the PDF.
        waitFor(() -> select.savedPathText.getText().toString().endsWith("/Pictures/ImageFiles/pics/"));

        File images = new File(Environment.getExternalStorageDirectory(), "Pictures/ImageFiles/pics");
        // Three pages with one image each give three files, the lossless one included.
        assertEquals(3, images.list().length);
        select.openFileButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(select).getNextStartedActivity();
        assertEquals(ViewImagesActivity.class.getName(), view.getComponent().getClassName());
        // The open button passes the image folder's path, with a trailing slash, to the image
        // screen.
        assertEquals(images.getAbsolutePath() + "/", view.getStringExtra("com.example.pdfreader.GENERATED_IMAGES_PATH"));
        // MediaFiles now lists the extracted images; the image screen opened next shows three
        // entries.
        listed = images.listFiles();
        ViewImagesActivity shown = Robolectric.buildActivity(ViewImagesActivity.class, view).setup().get();
        waitFor(() -> shown.recyclerView.getAdapter() != null);
        assertEquals(3, shown.recyclerView.getAdapter().getItemCount());
    }

    /** A locked PDF that is gone by the time its password is sent: the progress dialog closes. */
    @Test
    public void aLockedPdfGoneBeforeItsPasswordIsSentClosesTheProgressDialog() throws Exception {
        File locked = pdf("locked.pdf", 1, "secret");
        listed = new File[]{locked};
        SelectPDFActivity select = Robolectric.buildActivity(SelectPDFActivity.class,
                selector(SelectPDFActivity.class, "extract_selection")).setup().get();
        waitFor(() -> select.fileAdapter != null);
        tapFiles(select.fileList, select.fileAdapter.items);
        // Tapping a locked PDF in extract mode opens a password dialog; its edtFilename field
        // takes the password.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.edtFilename)).setText("secret");
        // The PDF is deleted before OK is tapped, so the work that follows finds no file.
        assertTrue(locked.delete());
        password.findViewById(R.id.tvOk).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The wait ends only if the progress dialog closes after that failure.
        waitFor(() -> !progress.isShowing());
    }

    /** A locked PDF picked as a content address, which is no file path, has its password removed. */
    @Test
    public void removePasswordOfAPdfPickedAsAContentAddress() throws Exception {
        File locked = pdf("picked.pdf", 1, "secret");
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        SelectPdfPasswordActivity screen = Robolectric.buildActivity(SelectPdfPasswordActivity.class,
                selector(SelectPdfPasswordActivity.class, "pdf_remove_password_selection")).setup().get();
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("application/pdf");
        // The picker launch is recorded but answered by hand; getNextStartedActivity drops the
        // recorded start.
        screen.pickFileLauncher.launch(pick);
        shadowOf(screen).getNextStartedActivity();
        // A content address, not a file path, so the result handler copies the document into the
        // cache first.
        Uri picked = FileProvider.getUriForFile(screen, "com.zenlavo.bradera.camscanner.fileprovider", locked);
        // Hands the pick result to the launcher's callback, which opens the remove-password
        // dialog.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtSetPassword)).setText("secret");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreate).performClick();

        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The output name follows the picked file's name, "picked", plus "_unlock".
        assertEquals(documents("picked_unlock.pdf").getAbsolutePath(), shadowOf(screen).getNextStartedActivity().getStringExtra("key_path"));
        PDDocument.load(documents("picked_unlock.pdf")).close();
        // The cache copy is deleted once the unlocked file is saved.
        assertFalse(new File(screen.getCacheDir(), "picked.pdf").exists());
    }
}
