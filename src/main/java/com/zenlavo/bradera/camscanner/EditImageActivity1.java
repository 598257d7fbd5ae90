package com.zenlavo.bradera.camscanner;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.document.Page;
import app.listeners.DispatchListener2;
import app.listeners.LocaleActivity;
import app.util.FileUtils;

/**
 * Shows one page of a document (App.pendingDocument) full size; its modified image is loaded from
 * the files dir and handed back through DispatchListener2.onBitmapLoaded.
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
        FileUtils.loadBitmap(page.documentId + "_" + page.id + "_modified_image.jpeg", new DispatchListener2(0, this),
                getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
    }

    /** The image is shown; the save action is enabled only while there is a bitmap. */
    public final void refreshUi() {
        findViewById(R.id.ivSave).setEnabled(currentBitmap != null);
    }
}
