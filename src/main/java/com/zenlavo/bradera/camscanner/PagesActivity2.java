/*
 * Shows the pages of one document in a swipeable pager and wires the toolbar buttons to share,
 * save, delete and edit the page on screen. onCreate takes the document from App.pendingDocument
 * when one is set, otherwise from App.currentDocument, and writes it back to App.currentDocument.
 * It then loads and sorts the pages and gives the adapter the same list object as pages. Editing
 * hands the current page over through App.pendingDocument to EditImageActivity1, and an OK result
 * rebuilds the pager. Back goes through an interstitial, and onDestroy disposes h.
 */
package com.zenlavo.bradera.camscanner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import app.document.Document;
import app.document.Page;
import app.list.PageViewPagerAdapter;
import app.listeners.DeletePageDialogListener;
import app.listeners.LocaleActivity;
import app.listeners.TaskCallback;
import app.ads.AdManager;
import app.util.PageStore;

/**
 * One page of the open document at a time in a pager (opened from a page cell by OpenPageListener
 * with CURRENT_POSITION_FOR_PAGES_2_ACTIVITY): share, save as PDF/image, delete.
 */
public class PagesActivity2 extends LocaleActivity {
    public static int defaultValue;
    public static int i;

    public Context context;
    public Document document;
    public ArrayList<Page> pages = new ArrayList<>();
    public ViewPager viewPager;
    public PageViewPagerAdapter adapter;
    public boolean resultPending;
    /** Subscriptions of the save tasks (SaveOptionListener), disposed with the screen. */
    public final jl.a_2 h = new jl.a_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages2);
        context = this;
        Page current = App.pendingDocument;
        // A pending page takes priority: its documentId selects the document from PageStore.
        // Otherwise the document that is already open is reused.
        document = current != null ? PageStore.getDocument(current.documentId) : App.currentDocument;
        // If neither source gives a document there is nothing to show, so the screen closes. The
        // return stops the rest of onCreate from using a null document.
        if (document == null) {
            finish();
            return;
        }
        // Written back so that App.currentDocument names the document shown here, even when it was
        // found through the pending page.
        App.currentDocument = document;
        setTitle(document.name);
        pages = PageStore.getPages(document.id);
        // In the document's page order, the order of the pages screen whose cell position opens this pager.
        PageStore.sortInPageOrder(document, pages);
        viewPager = findViewById(R.id.vpPages);
        adapter = new PageViewPagerAdapter();
        adapter.context = this;
        adapter.pages = pages;
        adapter.thumbnails = new HashMap<>();
        viewPager.setAdapter(adapter);
        // A missing extra opens the first page (0). The value indexes the sorted list, so extra 2
        // shows the third page in document order.
        viewPager.setCurrentItem(getIntent().getIntExtra("CURRENT_POSITION_FOR_PAGES_2_ACTIVITY", 0));

        findViewById(R.id.ivShare).setOnClickListener(v ->
                new FileOptionsDialog(document.name, new FileOptionsListener(this), true, false)
                        .show(getSupportFragmentManager(), "share"));
        findViewById(R.id.ivSave).setOnClickListener(v ->
                new FileOptionsDialog(document.name, new SaveOptionListener(this), true, false)
                        .show(getSupportFragmentManager(), "save"));
        findViewById(R.id.ivDelete).setOnClickListener(v ->
                new AlertDialog.Builder(this)
                        .setMessage(R.string.delete_page_confirm)
                        .setPositiveButton(android.R.string.ok, new DeletePageDialogListener(this, viewPager.getCurrentItem()))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show());
        findViewById(R.id.ivEdit).setOnClickListener(v -> {
            // The current page goes to the editor through App.pendingDocument, the same static
            // that onCreate reads.
            App.pendingDocument = pages.get(viewPager.getCurrentItem());
            startActivityForResult(new Intent(this, EditImageActivity1.class), EditImageActivity1.REQUEST_CODE);
        });
    }

    /** A saved edit: the pager shows the page's new picture. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EditImageActivity1.REQUEST_CODE && resultCode == RESULT_OK) {
            int position = viewPager.getCurrentItem();
            // Clearing the cached thumbnails and setting the adapter again makes every page draw
            // anew from its stored picture. Setting the adapter returns the pager to its first
            // item, which is why the position read just before is set again.
            adapter.thumbnails.clear();
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called here, so closing the screen depends on the TaskCallback handed to
        // showInterstitial.
        AdManager.Holder.INSTANCE.showInterstitial(this, new TaskCallback(5, this));
    }

    @Override
    public void onDestroy() {
        // h is disposed before the activity itself is torn down.
        h.dispose();
        super.onDestroy();
    }
}
