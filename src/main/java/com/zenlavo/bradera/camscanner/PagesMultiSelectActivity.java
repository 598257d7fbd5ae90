/*
 * Shows every page of App.currentDocument in a two-column grid where pages can be selected,
 * dragged to a new order, and deleted, shared or saved together. onCreate loads and sorts the
 * pages and builds one PageAdapter, which it publishes under three field names. It then adds the
 * page named by the intent extra to selectedIds and lets MultiTargetListener kind 8 keep the title
 * in step. The selection is a set of page ids, not positions, and share turns it back into a list
 * in grid order. The save and delete listeners receive only the activity.
 */
package com.zenlavo.bradera.camscanner;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.document.Document;
import app.document.Page;
import app.list.PageAdapter;
import app.listeners.ActionHandler2;
import app.listeners.DeletePagesListener;
import app.listeners.LocaleActivity;
import app.listeners.MultiTargetListener;
import app.listeners.ReorderCallback;
import app.listeners.SaveOptionsHandler;
import app.util.PageStore;

/**
 * Pages of the open document with check boxes (long press on a page cell, OpenMultiSelectListener
 * with SELECTED_IND_FOR_PAGES_MULTI_SELECT_ACTIVITY preselects that page). The title counts the
 * selection (MultiTargetListener.updateTitle).
 */
public class PagesMultiSelectActivity extends LocaleActivity {
    public static final int DEFAULT_STATE = 0;

    public Context context;
    public Document document;
    public ArrayList<Page> pages = new ArrayList<>();
    public PageAdapter pageAdapter;
    /** The same adapter under the names the page actions read (selection, reorder). */
    public PageAdapter adapter;
    public PageAdapter pagesAdapter;
    public final jl.a_2 disposables = new jl.a_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages_multi_select);
        context = this;
        // Unlike PagesActivity2, this screen never looks at App.pendingDocument. Without an open
        // document it closes at once.
        document = App.currentDocument;
        if (document == null) {
            finish();
            return;
        }
        pages = PageStore.getPages(document.id);
        // In the document's order, which the long press position and ReorderCallback's moves refer to.
        PageStore.sortInPageOrder(document, pages);
        pageAdapter = new PageAdapter();
        adapter = pageAdapter;
        pagesAdapter = pageAdapter;
        pageAdapter.pages = pages;
        // Each creation starts with a fresh cache and an empty selection, so nothing carries over
        // from an earlier visit.
        pageAdapter.bitmapCache = new HashMap<>();
        pageAdapter.selectedIds = new HashSet<>();
        // The listener is given to the adapter and is also called directly further down, so the
        // title is correct before the first change to the selection.
        MultiTargetListener titleListener = new MultiTargetListener(8, this);
        pageAdapter.listener = titleListener;
        // The value is -1 when the extra is missing. The range check also drops an index past the
        // end of the list: index 5 with 3 pages selects nothing.
        int index = getIntent().getIntExtra("SELECTED_IND_FOR_PAGES_MULTI_SELECT_ACTIVITY", -1);
        if (index >= 0 && index < pages.size()) {
            pageAdapter.selectedIds.add(pages.get(index).id);
        }
        RecyclerView recyclerView = findViewById(R.id.rcvPages);
        // Two cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(pageAdapter);
        // Called after the preselection so the title already counts it, for example one page after
        // a long press.
        titleListener.updateTitle();
        // Drag moves a page (ReorderCallback); delete, share and save act on the selected pages.
        new ItemTouchHelper(new ReorderCallback(this)).attachToRecyclerView(recyclerView);
        findViewById(R.id.tvDelete).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage(R.string.delete_alert_selected)
                .setPositiveButton(android.R.string.ok, new DeletePagesListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show());
        findViewById(R.id.ivShare).setOnClickListener(view -> {
            // Ids are collected by walking pages, not the HashSet, so they come out in the grid's
            // current order. An empty selection gives an empty list.
            ArrayList<Long> ids = new ArrayList<>();
            for (Page page : pages) {
                if (pageAdapter.selectedIds.contains(page.id)) {
                    ids.add(page.id);
                }
            }
            // ActionHandler2 kind 3 gets the ordered id list. The last dialog flag is true here,
            // while the single-page screen passes false.
            new FileOptionsDialog(document.name, new ActionHandler2(this, 3, ids), true, true)
                    .show(getSupportFragmentManager(), "FileOptionsDialog");
        });
        findViewById(R.id.ivSave).setOnClickListener(view ->
                new FileOptionsDialog(document.name, new SaveOptionsHandler(this), true, true)
                        .show(getSupportFragmentManager(), "FileOptionsDialog"));
    }

    @Override
    public void onDestroy() {
        // The subscriptions are disposed before the activity is torn down, as in PagesActivity2.
        disposables.dispose();
        super.onDestroy();
    }
}
