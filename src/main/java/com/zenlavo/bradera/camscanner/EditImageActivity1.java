package com.zenlavo.bradera.camscanner;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ads.AdManager;
import app.document.Page;
import app.listeners.DismissDialogListener;
import app.listeners.DispatchListener;
import app.listeners.DispatchListener2;
import app.listeners.LocaleActivity;
import app.util.FileUtils;
import app.util.PageStore;

/**
 * Shows one page of a document (App.pendingDocument) full size; its modified image is loaded from
 * the files dir and handed back through DispatchListener2.onBitmapReady. Edit opens
 * EditImageActivity2 on the cached page (REQUEST_CODE); save stores the edited picture as the page.
 */
public class EditImageActivity1 extends LocaleActivity {
    public static final int REQUEST_CODE = 1001;

    public Page page;
    public Bitmap currentBitmap;
    public Bitmap baseBitmap;
    public ImageView imageView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image1);
        imageView = findViewById(R.id.ivEditImage);
        progressBar = findViewById(R.id.progressBar);
        page = App.pendingDocument;
        if (page == null) {
            finish();
            return;
        }
        findViewById(R.id.ivEdit).setOnClickListener(v -> {
            App.putCachedBitmaps(page.documentId, page.id, currentBitmap, null);
            startActivityForResult(new Intent(this, EditImageActivity2.class), REQUEST_CODE);
        });
        findViewById(R.id.ivSave).setOnClickListener(v -> {
            PageStore.updatePage(page, currentBitmap);
            baseBitmap = currentBitmap;
            setResult(RESULT_OK);
            AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new DispatchListener(2, this));
        });
        refreshUi();
        FileUtils.loadBitmap(page.documentId + "_" + page.id + "_modified_image.jpeg", new DispatchListener2(0, this),
                getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    /** The edited picture comes back as the page's full bitmap in App's cache. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            currentBitmap = App.getCachedBitmaps(page.documentId, page.id).first;
            imageView.setImageBitmap(currentBitmap);
            refreshUi();
        }
    }

    /** Unsaved edits are given up only after the user agrees. */
    @Override
    public void onBackPressed() {
        if (currentBitmap == baseBitmap) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.discard_changes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setNegativeButton(R.string.cancel, new DismissDialogListener(1))
                .show();
    }

    /** The image is shown; the edit and save actions are enabled only while there is a bitmap. */
    public final void refreshUi() {
        findViewById(R.id.ivSave).setEnabled(currentBitmap != null);
        findViewById(R.id.ivEdit).setEnabled(currentBitmap != null);
    }
}
