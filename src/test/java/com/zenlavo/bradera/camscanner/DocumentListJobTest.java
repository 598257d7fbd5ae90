/*
 * Robolectric tests of the document lists. On home they check search, See all, delete,
 * multi-select rename and refusal of a taken name. In the See all screen they check sorting by
 * name. On the PDF tab they check listing, opening in the viewer, bookmark, rename and delete
 * through the viewer's sheet, sort by size, select all and deleting with undo. Each test starts
 * from the home activity and the two seeded documents. Storage comes from a Robolectric external
 * dir, AsyncTask work runs inline, and rows are read by laying each RecyclerView out on a tall
 * area. Checks either read shown rows, sorted, or the adapter's items in list order.
 */
package com.zenlavo.bradera.camscanner;

import static com.zenlavo.bradera.camscanner.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.models.Items;
import com.artifex.mupdf.utils.DbUtils;
import com.artifex.mupdf.viewer.DocumentActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.ads.AdManager;
import app.document.Document;
import app.util.PageStore;

/** The home tab's document list and the file tab's PDF list, with rename and delete. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListJobTest {
    private DocumentsActivity home;

    @Before
    public void startHome() {
        AdManager.InstanceHolder.INSTANCE.getInitStarted().set(false);
        // Registers an external storage root, so the PDF folders below have somewhere to be
        // created.
        ShadowEnvironment.addExternalDir("sdcard");
        // The PDF list loads in an AsyncTask: run its background part at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        home = Robolectric.buildActivity(DocumentsActivity.class).setup().get();
        idle();
    }

    @After
    public void reset() {
        // Puts the AsyncTask executor back, since the override is static.
        ShadowPausedAsyncTask.reset();
        PageStore.database.close();
        PageStore.database = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits on the same comparison the assertion then makes, so on failure the message shows both
     * lists.
     */
    private static void assertShows(List<String> names, RecyclerView list, int nameId) throws InterruptedException {
        waitFor(() -> names.equals(shown(list, nameId)));
        assertEquals(names, shown(list, nameId));
    }

    /** The names shown in a list's rows, by the row text view id. */
    private static List<String> shown(RecyclerView list, int nameId) {
        // Rows exist only after a layout pass, and the list may not have been laid out since its
        // data changed.
        layOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(nameId);
            // Rows without the name view, such as ad rows, are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        // Sorted, so these checks test which rows are shown and not their order.
        names.sort(null);
        return names;
    }

    /** Lays the list out on a tall area, so every row has a view. */
    private static void layOut(RecyclerView list) {
        // 4000 px of height is enough for every row in these tests to get a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static View row(RecyclerView list, int nameId, String name) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(nameId);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when no laid-out row shows that exact name.
        throw new AssertionError("no row " + name);
    }

    /**
     * Reads the names straight from the DAO, so it checks what was stored and not what the list
     * shows.
     */
    private static List<String> storedNames() {
        List<String> names = new ArrayList<>();
        for (Object row : PageStore.documentDao.getAll()) {
            names.add(((Document) row).name);
        }
        names.sort(null);
        return names;
    }

    @Test
    public void homeListShowsTheSeededDocumentsAndDeleteAndRenameChangeTheRows() throws Exception {
        AllDocsFragment docs = (AllDocsFragment) home.getSupportFragmentManager().findFragmentById(R.id.frMain);
        RecyclerView list = docs.binding.rcvAllDocs;
        int nameId = R.id.item_document_name_text_view;
        assertShows(List.of("Example 1:", "Example 2:"), list, nameId);

        // The filter matches part of a name, so "ample 2" keeps only "Example 2:".
        docs.binding.searchView.setQuery("ample 2", false);
        assertShows(List.of("Example 2:"), list, nameId);
        docs.binding.searchView.setQuery("", false);
        idle();
        assertShows(List.of("Example 1:", "Example 2:"), list, nameId);

        docs.binding.tvSeeAll.performClick();
        Intent seeAll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built from the intent the click started, so the screen gets whatever extras home passed.
        SeeAllDocsActivity all = Robolectric.buildActivity(SeeAllDocsActivity.class, seeAll).setup().get();
        idle();
        assertShows(List.of("Example 1:", "Example 2:"), (RecyclerView) all.findViewById(R.id.rvSeeAllDocs), nameId);

        row(list, nameId, "Example 1:").findViewById(R.id.tvDeleteDocs).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms; the DAO and the list both lose the row after idling.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("Example 2:"), storedNames());
        assertShows(List.of("Example 2:"), list, nameId);

        // A long press starts the multi-select screen with the pressed document.
        row(list, nameId, "Example 2:").performLongClick();
        Intent select = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DocumentsMultiSelectActivity multi = Robolectric.buildActivity(DocumentsMultiSelectActivity.class, select).setup().get();
        // The pressed document comes selected, though an ad row lies above it on home.
        assertTrue(docs.items.get(0) instanceof app.ads2.AdItem);
        assertEquals(View.VISIBLE, multi.renameButton.getVisibility());
        multi.renameButton.performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_rename_edit_text)).setText("Receipts");
        rename.findViewById(R.id.dialog_rename_ok_button).performClick();
        idle();
        // The rename reaches both the DAO and the home list, which shows the new name after
        // reloading.
        assertEquals(List.of("Receipts"), storedNames());
        assertShows(List.of("Receipts"), list, nameId);
    }

    @Test
    public void pdfTabListsAPdfOnStorageAndTheViewersSheetRenamesAndDeletesIt() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Documents/PDFScanner");
        folder.mkdirs();
        File pdf = new File(folder, "scan.pdf");
        // One one-page document is saved twice, giving two files in the scanner folder.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
            document.save(new File(folder, "a.pdf"));
        }
        PdfFilesFragment files = openPdfTab();
        assertEquals(List.of("a.pdf", "scan.pdf"), shown(files.recyclerView, R.id.fileName));

        // Tap the row, pick "Open": the viewer starts for a result.
        row(files.recyclerView, R.id.fileName, "scan.pdf").findViewById(R.id.constraintLayoutItem).performClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the row's action list is Open.
        actions.getListView().performItemClick(null, 0, 0);
        idle();
        // Started for a result, so home learns later what the viewer did to the file.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(DocumentActivity.class.getName(), open.getComponent().getClassName());
        DocumentActivity viewer = Robolectric.buildActivity(DocumentActivity.class, open).setup().get();
        idle();

        // The viewer's "more" button opens the bottom sheet: bookmark stores a row, rename renames the file.
        moreButton(viewer).performClick();
        idle();
        // The sheet is the viewer's only fragment at this point, so index 0 finds it.
        DialogFragment sheet = (DialogFragment) viewer.getSupportFragmentManager().getFragments().get(0);
        sheet.getDialog().findViewById(R.id.btnAddBookmark).performClick();
        Items bookmark = DbUtils.init(viewer).getPdfDao().getAll().get(0);
        assertEquals(pdf.getPath(), bookmark.getUri());
        // The bookmark row stores the file path as its uri, with type 1.
        assertEquals(1, bookmark.getType());
        sheet.getDialog().findViewById(R.id.btnRename).performClick();
        idle();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edtRename)).setText("invoice");
        // The OK button is found by its text in the dialog's views.
        ToolsJobTest.tap(rename.getWindow().getDecorView(), viewer.getString(R.string.okay));
        idle();
        File renamed = new File(folder, "invoice.pdf");
        assertFalse(pdf.exists());
        assertTrue(renamed.exists());

        // Delete through the sheet removes the file and finishes the viewer.
        moreButton(viewer).performClick();
        idle();
        sheet = (DialogFragment) viewer.getSupportFragmentManager().getFragments().get(0);
        sheet.getDialog().findViewById(R.id.btnDelete).performClick();
        idle();
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        ToolsJobTest.tap(delete.getWindow().getDecorView(), viewer.getString(R.string.delete));
        idle();
        assertFalse(renamed.exists());
        assertTrue(viewer.isFinishing());

        // The viewer's result (500) takes the file's row, the second, off the tab's list, then the list reloads.
        shadowOf(home).receiveResult(open, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        // The row comes off the adapter while the result is handled, before any idling.
        assertEquals(List.of("a.pdf"), listed(files));
        idle();
        // After idling, the reloaded list still shows only the other file.
        assertEquals(List.of("a.pdf"), shown(files.recyclerView, R.id.fileName));
    }

    @Test
    public void renamingToTheNameOfAnotherDocumentIsRefused() {
        Intent start = new Intent(home, DocumentsMultiSelectActivity.class);
        DocumentsMultiSelectActivity multi = Robolectric.buildActivity(DocumentsMultiSelectActivity.class, start).setup().get();
        // In multi-select a plain click selects the row, which makes rename available.
        row(multi.findViewById(R.id.rcvDocuments), R.id.item_document_name_text_view, "Example 2:").performClick();
        multi.renameButton.performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.dialog_rename_edit_text);
        name.setText("Example 1:");
        rename.findViewById(R.id.dialog_rename_ok_button).performClick();
        // The name field shows the error and the dialog stays open, so the user can pick another
        // name.
        assertEquals(multi.getString(R.string.secord_rename_error), name.getError().toString());
        assertTrue(rename.isShowing());
        assertEquals(List.of("Example 1:", "Example 2:"), storedNames());
    }

    @Test
    public void seeAllSortByNameDescendingReordersTheList() throws Exception {
        SeeAllDocsActivity all = Robolectric.buildActivity(SeeAllDocsActivity.class).setup().get();
        // Waits until both documents are loaded, so the sort has something to reorder.
        waitFor(() -> all.allDocs.size() == 2);
        shadowOf(all).clickMenuItem(R.id.documents_menu_sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sort_document_name_dec_radio_button).performClick();
        // The list holds an ad row too: wait on the document rows' order.
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            for (Object item : all.displayList) {
                if (item instanceof Document) {
                    names.add(((Document) item).name);
                }
            }
            return names.equals(List.of("Example 2:", "Example 1:"));
        });
        // Name descending is stored as sort order 5.
        assertEquals(5, all.sortOrder);
        assertEquals(List.of("Example 2:", "Example 1:"), names);
    }

    @Test
    public void pdfTabSortBySizeReordersTheListAndIsKept() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        for (String name : new String[] {"a-small.pdf", "b-large.pdf"}) {
            try (PDDocument document = new PDDocument()) {
                // Pages start at 1 for names starting with "a", so a-small gets 4 pages and
                // b-large 5, which makes b-large the larger file.
                for (int page = name.startsWith("a") ? 1 : 0; page < 5; page++) {
                    document.addPage(new PDPage());
                }
                document.save(new File(folder, name));
            }
        }
        PdfFilesFragment files = openPdfTab();
        // The order before any sort is picked.
        assertEquals(List.of("a-small.pdf", "b-large.pdf"), listed(files));

        shadowOf(home).clickMenuItem(R.id.item_sort);
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 sorts by size with the larger file first, and its index is kept in the fragment's
        // preferences.
        sort.getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals(List.of("b-large.pdf", "a-small.pdf"), listed(files));
        assertEquals(2, files.preferences.getInt("SORTING_INDEX", 0));
    }

    @Test
    public void pdfTabSelectAllTappedTwiceSelectsEveryFileThenNone() throws Exception {
        onePagePdfsInDownload("a.pdf", "b.pdf");
        PdfFilesFragment files = openPdfTab();
        shadowOf(home).clickMenuItem(R.id.select_all);
        // The first tap selects both positions; the second clears them and the flag.
        assertEquals(2, files.adapter.selectedPositions.size());
        assertTrue(files.allSelected);

        shadowOf(home).clickMenuItem(R.id.select_all);
        assertTrue(files.adapter.selectedPositions.isEmpty());
        assertFalse(files.allSelected);
    }

    @Test
    public void pdfTabDeleteCanBeUndoneAndDeletesTheFileWhenItsSnackbarCloses() throws Exception {
        File[] pdfs = onePagePdfsInDownload("a.pdf", "b.pdf");
        File a = pdfs[0];
        File b = pdfs[1];
        PdfFilesFragment files = openPdfTab();
        deleteFromRowMenu(files, "a.pdf");
        // Undo from the snackbar puts the row back; after 5 seconds the file still exists.
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(a.exists());
        assertEquals(List.of("a.pdf", "b.pdf"), listed(files));

        deleteFromRowMenu(files, "b.pdf");
        // Deleting takes the row off the list at once, but the file stays until the snackbar
        // closes.
        assertEquals(List.of("a.pdf"), listed(files));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After 5 seconds of looper time the snackbar has closed and the file is gone.
        assertFalse(b.exists());
    }

    /** One-page PDFs under the given names in the storage's Download folder. */
    private static File[] onePagePdfsInDownload(String... names) throws Exception {
        // Files go into Download under the external storage root that startHome registered.
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        folder.mkdirs();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(folder, names[i]);
            try (PDDocument document = new PDDocument()) {
                document.addPage(new PDPage());
                document.save(files[i]);
            }
        }
        return files;
    }

    private PdfFilesFragment openPdfTab() {
        // Allows the all-files access app op for this app, so the PDF tab's storage check passes
        // without a prompt.
        shadowOf(home.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), home.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Switching to the file tab replaces the fragment in frMain, which is then read back.
        home.bottomNavigation.findViewById(R.id.file).performClick();
        idle();
        return (PdfFilesFragment) home.getSupportFragmentManager().findFragmentById(R.id.frMain);
    }

    /** Taps the file's row, picks "Delete" and confirms. */
    private static void deleteFromRowMenu(PdfFilesFragment files, String name) {
        // Tapping the row opens its action list; item 2 is Delete, and the positive button
        // confirms it.
        row(files.recyclerView, R.id.fileName, name).findViewById(R.id.constraintLayoutItem).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The file rows of the PDF tab, in list order. */
    private static List<String> listed(PdfFilesFragment files) {
        List<String> names = new ArrayList<>();
        // Non-file items in the adapter are skipped, and the order is kept as listed.
        for (Object item : files.adapter.items) {
            if (item instanceof File) {
                names.add(((File) item).getName());
            }
        }
        return names;
    }

    private static View moreButton(DocumentActivity viewer) {
        // Walks the viewer's layout: the first child of the content view, then its first child,
        // whose last child is taken as the more button.
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        bar = (android.view.ViewGroup) bar.getChildAt(0);
        return bar.getChildAt(bar.getChildCount() - 1);
    }
}
