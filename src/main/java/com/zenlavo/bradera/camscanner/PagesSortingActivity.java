/*
 * Shows the current document's pages as a two-column thumbnail grid that the user reorders by
 * dragging. onCreate reads App.currentDocument, loads its pages from PageStore, puts them in the
 * document's order, and gives that list to a fresh adapter. The list, adapter and grid are public
 * fields, and the drag helper's callback is built with this activity. Pressing up shows an
 * interstitial before leaving.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.AdManager;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.document.Document;
import app.listeners.LocaleActivity;
import app.listeners.PagesDragCallback;
import app.listeners.ResultCallback;

import app.list.PageThumbnailAdapter;

import app.util.PageStore;

import java.util.ArrayList;
import java.util.HashMap;

public class PagesSortingActivity extends LocaleActivity {

    public PageThumbnailAdapter adapter;
    public RecyclerView recyclerView;
    public Document document;
    /**
     * Raw list. The adapter gets this same object, not a copy, so the activity and the adapter
     * always see one order.
     */
    public ArrayList pages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages_sorting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        document = App.currentDocument;
        // With no current document there is nothing to sort, so the screen closes. The return
        // keeps the rest of onCreate from reading fields of a null document.
        if (document == null) {
            finish();
            return;
        }

        setTitle("Sorting - " + document.name);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        pages = PageStore.getPages(document.id);
        // The screen shows (and moves) the document's order.
        PageStore.sortInPageOrder(document, pages);

        adapter = new PageThumbnailAdapter();
        adapter.pages = pages;
        // Each opening of the screen gives the adapter its own new, empty map.
        adapter.bitmapCache = new HashMap<>();

        recyclerView = findViewById(R.id.pages_sorting_recycler_view);
        // Declares that item changes do not change the RecyclerView's own size, so it can skip
        // relayout of itself when items move.
        recyclerView.setHasFixedSize(true);

        // Two columns fill row by row: pages 0 and 1 on the first row, then 2 and 3, and so on.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Drag-and-drop reordering of the pages
        PagesDragCallback dragCallback = new PagesDragCallback(this);
        ItemTouchHelper dragHelper = new ItemTouchHelper(dragCallback);
        dragHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        String tag = AdManager.TAG;
        AdManager adManager = AdManager.InstanceHolder.INSTANCE;

        // Leaving is passed to showInterstitial with a callback that holds this activity.
        // Returning true marks the up event as handled, so no default up navigation runs here.
        ResultCallback resultCallback = new ResultCallback(6, this);
        adManager.showInterstitial(this, resultCallback);
        return true;
    }

}
