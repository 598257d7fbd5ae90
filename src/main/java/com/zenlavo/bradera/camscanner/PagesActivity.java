package com.zenlavo.bradera.camscanner;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.document.Document;
import app.document.Page;
import app.list.PagesAdapter;
import app.listeners.DispatchCallback;
import app.listeners.LocaleActivity;
import app.listeners.MultiCallbackHandler;
import app.util.PageStore;

/**
 * Pages of the open document (App.currentDocument) as a grid; the last cell adds pages from the
 * camera (PagesAdapter, ClickHandler kind 8). Started by DocumentListAdapter (CallbackRouter).
 */
public class PagesActivity extends LocaleActivity implements PagesAdapter.PageSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    public static int defaultValue;

    public Document document;
    public final ArrayList<Page> pages = new ArrayList<>();
    public PagesAdapter pageAdapter;

    /** Camera (3000) and gallery (2000) results add pages to the document (MultiCallbackHandler kind 2). */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackHandler(2, this));
    public final ActivityResultLauncher<Intent> capturedImagesLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackHandler(2, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages);
        document = App.currentDocument;
        if (document == null) {
            finish();
            return;
        }
        setTitle(document.name);
        RecyclerView recyclerView = findViewById(R.id.rcvPages);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        pageAdapter = new PagesAdapter(this, pages, this);
        recyclerView.setAdapter(pageAdapter);
        // Pages are shown in document order and reloaded whenever the page table changes.
        PageStore.pageDao.observeByDocumentId(document.id).observe(this, new DispatchCallback(1, this));
    }

    /** Storage access granted (DispatchListener kind 5): the pages are reloaded from the store. */
    public final void onAllFilesAccessGranted() {
        document = PageStore.getDocument(document.id);
        new DispatchCallback(1, this).c(PageStore.getPages(document.id));
    }
}
