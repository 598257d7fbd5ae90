/*
 * Shows a searchable list of files to import and starts import work through listener objects built
 * elsewhere. onCreate binds the views, subscribes an observer built from a MultiTargetListener to
 * a background load, and wires the pick and import text views and the search view to this
 * activity. Typing in the search view filters the items list into the adapter by name.
 * importFilePaths and importFileItems each show a non-cancelable dialog, start a task with the
 * given list and flag, and hand that dialog to the task's callbacks. All three subscriptions are
 * added to disposables, which onDestroy releases.
 */
package com.zenlavo.bradera.camscanner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppCallbacks;
import app.ads.PdfImportTask;
import app.ads.ScanTaskHandler;
import callbacks.TextChangeListener;
import bradera.dispatch.TaskDispatcher;
import app.document.FileInfo;
import app.document.ItemDiffCallback;
import app.document.ParcelableLabel;
import app.list.ImportFileAdapter;
import app.listeners.ActionHandler;
import app.listeners.ActivityClickListener;
import app.listeners.ClickHandler2;
import app.listeners.DispatchCallback;
import app.listeners.DispatchListener;
import app.listeners.ImportResultHandler;
import app.listeners.LocaleActivity;
import app.listeners.MultiCallback;
import app.listeners.MultiTargetListener;
import app.listeners.PdfLoadTask;
import app.listeners.RenameDialogCallback;

import com.zenlavo.bradera.camscanner.utils.MaterialSearchView;

import java.util.ArrayList;
import java.util.Locale;

public class ImportFileActivity
        extends LocaleActivity
        implements TextChangeListener,
        MaterialSearchView.QueryTextListener {
    public static final int UNSET_CODE = 0;
    public final ArrayList<String> selectedNames = new ArrayList<>();
    public final ArrayList<ParcelableLabel> selectedItems = new ArrayList<>();
    public final ArrayList<AlertDialog> dialogs = new ArrayList<>();
    /**
     * Not a second list: both fields point to the same object, so the clear in importFilePaths
     * also empties dialogList.
     */
    public final ArrayList<AlertDialog> dialogList = dialogs;
    /**
     * Unfiltered source for search; onQueryTextChange reads it and copies matches into
     * adapter.items without changing this list.
     */
    public final ArrayList<FileInfo> items = new ArrayList<>();
    public final jl.a_2 disposables = new jl.a_2();
    /**
     * Registered as a field initialiser so the launcher exists before the activity starts, as
     * registerForActivityResult requires; results go to a DispatchListener given this activity.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new DispatchListener(3, this));
    public Toolbar toolbar;
    public TextView pickFileText;
    public TextView importFileText;
    public MaterialSearchView searchView;
    public RecyclerView fileRecycler;
    public ImportFileAdapter adapter;

    @Override
    public final void onBackPressed() {
        // With the search open, a back press only closes the search; a second press then leaves
        // the activity.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_file);
        toolbar = findViewById(R.id.toolbarImportFile);
        pickFileText = findViewById(R.id.tvPickImportFile);
        fileRecycler = findViewById(R.id.rcvImportFile);
        importFileText = findViewById(R.id.tvImportFile);
        searchView = findViewById(R.id.searchViewImportFile);

        // Load the file list asynchronously and keep the subscription for disposal
        il.b_2 source = new ql.b_2<>(new DispatchCallback(2, this))
                .d(vl.a_2.a)
                .a(hl.b_2.a());
        pl.b_2 observer = new pl.b_2<>(
                new MultiTargetListener(4, this),
                new TaskDispatcher(20),
                nl.a_2.b);
        source.b(observer);
        // Adding the observer here means the call in onDestroy reaches this load too.
        disposables.b(observer);

        pickFileText.setOnClickListener(new ActivityClickListener(this, 3));
        setSupportActionBar(toolbar);
        // getSupportActionBar is null-checked after setSupportActionBar; the up arrow it enables
        // arrives as android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        searchView.setOnQueryTextListener(this);
        importFileText.setOnClickListener(new ClickHandler2(4, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // This menu resource supplies the menuSearchPdfBookmark item that onOptionsItemSelected
        // maps to opening the search view.
        getMenuInflater().inflate(R.menu.activity_select_pdf_password, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release pending subscriptions
        disposables.a();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSearchPdfBookmark) {
            searchView.openSearch();
        } else if (item.getItemId() == android.R.id.home) {
            // Reading the field makes sure AdManager is initialised
            String adManagerTag = AdManager.TAG;
            // Up navigation goes through an interstitial with ActionHandler as its callback;
            // returning true marks the event consumed so super's default up handling does not also
            // run.
            AdManager.Holder.INSTANCE.showInterstitial(this, new ActionHandler(3, this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Search implementation
        final ArrayList<FileInfo> result = new ArrayList<>();
        if (items != null) {
            for (FileInfo fileText : items) {
                // Both sides are lowercased with the default locale, making this a
                // case-insensitive substring test: a query "Rep" matches "Annual report.pdf", and
                // an empty query matches every name.
                if (fileText.name.toLowerCase(Locale.getDefault()).contains(
                        newText.toLowerCase(Locale.getDefault()))) {
                    result.add(fileText);
                }
                final ImportFileAdapter adapter = this.adapter;
                final ArrayList<FileInfo> old = adapter.items;
                // The diff runs from the adapter's current list to result and is dispatched to the
                // adapter, after which the adapter's list is overwritten with result.
                DiffUtil.calculateDiff(new ItemDiffCallback(result, old))
                        .dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                adapter.items.clear();
                adapter.items.addAll(result);
            }
        }
        // Returning false leaves the text-change event unconsumed.
        return false;
    }

    /**
     * Clears selectedItems and the shared dialog list so nothing from an earlier run carries over,
     * then shows a progress dialog that back or outside taps cannot dismiss; the paths, the flag
     * and that dialog are passed to PdfImportTask, RenameDialogCallback and ScanTaskHandler.
     */
    public final void importFilePaths(ArrayList<String> arrays, Boolean extraCheck) {
        selectedItems.clear();
        dialogs.clear();
        final Dialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Prepare the selected paths asynchronously and keep the subscription for disposal
        il.b_2 source = new ql.b_2<>(new PdfImportTask(this, arrays, extraCheck))
                .d(vl.a_2.a)
                .a(hl.b_2.a());
        pl.b_2 observer = new pl.b_2<>(
                new RenameDialogCallback(this, arrays, extraCheck),
                new AppCallbacks(18),
                new ScanTaskHandler(this, arrays, extraCheck, progressDialog));
        source.b(observer);
        disposables.b(observer);
    }

    /**
     * The items parameter shadows the items field, so here it means the labels passed in. Unlike
     * importFilePaths, this does not clear selectedItems or dialogs; it shows the
     * dialog_import_file layout as a non-cancelable dialog and gives it to PdfLoadTask,
     * ImportResultHandler and MultiCallback.
     */
    public final void importFileItems(ArrayList<ParcelableLabel> items, Boolean extraCheck) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_import_file);
        dialog.setCancelable(false);
        dialog.show();
        il.b_2 source = new ql.b_2<>(new PdfLoadTask(this, items, extraCheck, dialog, 0))
                .d(vl.a_2.a)
                .a(hl.b_2.a());
        pl.b_2 observer = new pl.b_2<>(
                new TaskDispatcher(19),
                new ImportResultHandler(this, dialog, 1),
                new MultiCallback(this, dialog));
        source.b(observer);
        disposables.b(observer);
    }
}
