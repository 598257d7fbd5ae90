package com.zenlavo.bradera.camscanner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads.AdManager;
import app.document.Document;
import app.document.Page;
import app.list.PagesAdapter;
import app.listeners.CallbackDispatcher;
import app.listeners.DispatchCallback;
import app.listeners.DispatchListener2;
import app.listeners.DispatchListener3;
import app.listeners.LocaleActivity;
import app.listeners.MultiCallbackHandler;
import app.listeners.RenameDocumentListener;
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

    /** Back from the sorting screen or an edit: the pages are shown again, in the document's order. */
    @Override
    public void onRestart() {
        super.onRestart();
        pageAdapter.thumbnails.clear();
        onAllFilesAccessGranted();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pages_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** Sort opens PagesSortingActivity; share (DispatchListener3), preview (DispatchListener2) and rename act on the document. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.pages_menu_sort) {
            startActivity(new Intent(this, PagesSortingActivity.class));
        } else if (id == R.id.pages_menu_share) {
            new FileOptionsDialog(document.name, new DispatchListener3(1, this), true, true)
                    .show(getSupportFragmentManager(), "FileOptionsDialog");
        } else if (id == R.id.pages_menu_preview) {
            AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new DispatchListener2(1, this));
        } else if (id == R.id.pages_menu_rename) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_rename);
            EditText name = dialog.findViewById(R.id.dialog_rename_edit_text);
            name.setText(document.name);
            dialog.findViewById(R.id.dialog_rename_ok_button).setOnClickListener(new RenameDocumentListener(this, name, dialog));
            dialog.show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new CallbackDispatcher(1, this));
    }

    /** Storage access granted (DispatchListener kind 5): the pages are reloaded from the store. */
    public final void onAllFilesAccessGranted() {
        document = PageStore.getDocument(document.id);
        new DispatchCallback(1, this).onChanged(PageStore.getPages(document.id));
    }
}
