/*
 * Loads every document from PageStore.documentDao and shows them through a DocumentAdapter that
 * shares this screen's list and a set of selected document ids. Every action reads
 * adapter.selectedIds. Share and rename walk documents in list order to find the selected ones,
 * while delete passes the set itself to DeleteSelectedListener. Save runs the chosen export behind
 * a progress dialog that cannot be cancelled. The ActivityCallback set as the adapter's listener
 * is called once by hand at the end of onCreate.
 */
package com.zenlavo.bradera.camscanner;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.ads.AdManager;
import app.document.Document;
import app.list.DocumentAdapter;
import app.ads.ActivityCallbacks;
import app.listeners.ActionCallback;
import app.listeners.ActionClickListener;
import app.listeners.ActionHandler2;
import app.listeners.ActivityCallback;
import app.listeners.CallbackRouter;
import app.listeners.DispatchListener;
import app.listeners.ResultCallback2;
import app.listeners.TaskListener;
import app.listeners.DeleteSelectedListener;
import app.listeners.DispatchClickListener;
import app.listeners.MultiCallback;
import app.listeners.RenameClickListener;
import app.listeners.LocaleActivity;
import app.listeners.TaskCallback;
import app.util.PageStore;

/**
 * All documents with check boxes (long press on a document row, OpenDocumentMultiSelectListener
 * with SELECTED_IND_FOR_DOCUMENTS_MULTI_SELECT_ACTIVITY preselects that row); select all toggles
 * the selection (ActionClickListener kind 0), the title counts it (ActivityCallback); delete
 * (DeleteSelectedListener, then the screen closes), share and save act on the selection.
 */
public class DocumentsMultiSelectActivity extends LocaleActivity {
    public static final int DEFAULT_STATE = 0;
    public static int defaultState;

    public Context context;
    public List<Document> documents = new ArrayList<>();
    public DocumentAdapter adapter;
    public boolean allSelected;
    public boolean resultPending;
    public View selectAllView;
    public View renameButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_multi_select);
        context = this;
        // Read once when the screen is created; the adapter gets this same list object, so both
        // always see the same documents.
        documents = PageStore.documentDao.getAll();
        selectAllView = findViewById(R.id.ivSelectAll);
        renameButton = findViewById(R.id.tvRename);
        adapter = new DocumentAdapter();
        // The cache and the selection set start empty each time the screen is created, so the only
        // preselection is the intent's index.
        adapter.documents = documents;
        adapter.bitmapCache = new HashMap<>();
        adapter.selectedIds = new HashSet<>();
        ActivityCallback selectionListener = new ActivityCallback(0, this);
        adapter.listener = selectionListener;
        // The index is -1 when the extra is absent; the bounds check ignores any index that does
        // not fit the loaded list.
        int index = getIntent().getIntExtra("SELECTED_IND_FOR_DOCUMENTS_MULTI_SELECT_ACTIVITY", -1);
        if (index >= 0 && index < documents.size()) {
            // Selection is kept by document id, not by position, so it stays with the document
            // whatever the row order.
            adapter.selectedIds.add(documents.get(index).id);
        }
        RecyclerView recyclerView = findViewById(R.id.rcvDocuments);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        selectAllView.setOnClickListener(new ActionClickListener(0, this));
        renameButton.setOnClickListener(view -> showRenameDialog());
        // Deletion waits for OK in a confirmation dialog; cancel only closes that dialog.
        findViewById(R.id.tvDelete).setOnClickListener(view -> new android.app.AlertDialog.Builder(this)
                .setMessage(R.string.delete_alert_selected)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The interstitial is requested right after the delete listener has run, with
                    // a TaskCallback that receives this screen.
                    new DeleteSelectedListener(this, adapter.selectedIds).onClick(dialog, which);
                    AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new TaskCallback(3, this));
                })
                .setNegativeButton(R.string.cancel, null)
                .show());
        // Share sends the selected documents as pictures, PDFs or long images (MultiCallback).
        findViewById(R.id.ivShare).setOnClickListener(view -> {
            // Collects the selected ids in list order; ids in the set that are not in documents
            // are left out.
            ArrayList<Long> ids = new ArrayList<>();
            for (Document document : documents) {
                if (adapter.selectedIds.contains(document.id)) {
                    ids.add(document.id);
                }
            }
            new FileOptionsDialog(getString(R.string.share_prefix), new MultiCallback(this, ids), true, true)
                    .show(getSupportFragmentManager(), "FileOptionsDialog");
        });
        // Save writes the selected documents as pictures, PDFs or long images (saveSelected).
        findViewById(R.id.tvSave).setOnClickListener(view -> new FileOptionsDialog(getString(R.string.tv_title_save), this::saveSelected, true, true)
                .show(getSupportFragmentManager(), "FileOptionsDialog"));
        // Called by hand so the title and the select-all state reflect the preselected row before
        // any tap.
        selectionListener.refreshSelectionUi(Boolean.TRUE);
    }

    /** Runs the export the option names on a worker; its handlers close the progress dialog. */
    public final void saveSelected(int id) {
        // Each of the three branches assigns task and both handlers; the else branch returns
        // before any of them is used.
        il.d_2 task;
        ll.b_2 onSaved;
        ll.b_2 onError;
        // Created before the branches so the success and error handlers can close it.
        Dialog dialog = new Dialog(this);
        if (id == R.id.dialog_file_options_jpeg_button) {
            logEvent("save_document_as_image");
            task = new DispatchListener(1, this);
            onSaved = new ResultCallback2(this, 0, dialog);
            // A failed image or PDF export only closes the dialog; the long-image export has its
            // own error handler.
            onError = error -> dialog.dismiss();
        } else if (id == R.id.dialog_file_options_pdf_button) {
            logEvent("save_document_as_pdf");
            task = new CallbackRouter(0, this);
            onSaved = new ActivityCallbacks(this, 4, dialog);
            onError = error -> dialog.dismiss();
        } else if (id == R.id.dialog_file_options_long_image_button) {
            logEvent("save_document_as_long_image");
            task = new TaskListener(1, this);
            onSaved = new ActionHandler2(this, 2, dialog);
            onError = new ActionCallback(this, 1, dialog);
        } else {
            // An unknown button id logs nothing and shows no dialog.
            return;
        }
        dialog.setContentView(R.layout.dialog_import_file);
        // Not cancelable, so the user cannot close the progress dialog while the export runs; only
        // the handlers close it.
        dialog.setCancelable(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tvTitleImportFile)).setText(getString(R.string.tv_title_save));
        pl.b_2 observer = new pl.b_2<>(onSaved, onError, nl.a_2.b);
        new ql.b_2<>(task).d(vl.a_2.a).a(hl.b_2.a()).b(observer);
    }

    /** Rename (shown while exactly one document is selected): dialog_rename, confirmed by RenameClickListener. */
    public final void showRenameDialog() {
        // If several documents are selected, the last one in list order is used.
        Document selected = null;
        for (Document document : documents) {
            if (adapter.selectedIds.contains(document.id)) {
                selected = document;
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.dialog_rename).create();
        // The dialog is shown before its views are looked up, because AlertDialog installs the
        // view set on the builder only when the dialog is created.
        dialog.show();
        ((EditText) dialog.findViewById(R.id.dialog_rename_edit_text)).setText(selected.name);
        // RenameClickListener receives both the dialog and the chosen document.
        dialog.findViewById(R.id.dialog_rename_ok_button).setOnClickListener(new RenameClickListener(this, dialog, selected));
        dialog.findViewById(R.id.dialog_rename_cancel_button).setOnClickListener(new DispatchClickListener(6, dialog));
    }

    public final void logEvent(String event) {
        // Every event is logged under this screen's name.
        analytics.Analytics.logEvent("DocumentsMultiSelectActivity", event);
    }

    /**
     * Alias of logEvent, so both names send the same event.
     */
    public final void trackEvent(String event) {
        logEvent(event);
    }
}
