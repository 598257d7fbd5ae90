/*
 * Edits a copy of one page's cached full bitmap. The filter strip, the contrast bar and the
 * brightness bar each get a listener holding this activity, and those listeners work on its bitmap
 * fields and image view. Done stores whatever bitmap the image view shows at that moment as the
 * page's cached full bitmap and sets RESULT_OK. Done and back both end through the same
 * CallbackDispatcher kind 3 call.
 */
package com.zenlavo.bradera.camscanner;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.document.Page;
import app.filter.FilterType;
import app.list.FilterAdapter;
import app.listeners.CallbackDispatcher;
import app.listeners.ContrastSeekListener;
import app.listeners.ContrastSeekListener2;
import app.listeners.EditImageListener;
import app.listeners.LocaleActivity;

/**
 * Filters (FilterAdapter, picked through EditImageListener / RotateClickListener), contrast and
 * brightness of one page image (App.pendingDocument), through OpenCV (ContrastSeekListener /
 * ContrastSeekListener2). Done hands the shown picture back as the page's cached full bitmap
 * (RESULT_OK); back leaves with the slide animation.
 */
public class EditImageActivity2 extends LocaleActivity {
    /**
     * An immutable ARGB_8888 copy of the cached page. It is also handed to FilterAdapter as its
     * original.
     */
    public Bitmap originalBitmap;
    public Bitmap sourceBitmap;
    public Bitmap editedBitmap;
    public int rotationIndex;
    public ImageView imageView;
    public ImageView previewImageView;
    public SeekBar brightnessSeekBar;
    public SeekBar contrastSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image2);
        imageView = findViewById(R.id.ivEditImage);
        // Both names refer to one view, so a listener that writes to either of them changes the
        // single image shown.
        previewImageView = imageView;
        Page page = App.pendingDocument;
        // With no pending page, or no cache entry for it, the screen finishes; the return is
        // needed because every later line dereferences the cached pair.
        android.util.Pair<Bitmap, Bitmap> cached = page == null ? null : App.getCachedBitmaps(page.documentId, page.id);
        if (cached == null || cached.first == null) {
            finish();
            return;
        }
        originalBitmap = cached.first.copy(Bitmap.Config.ARGB_8888, false);
        // Before any edit, source, edited and original are the same object.
        sourceBitmap = originalBitmap;
        editedBitmap = originalBitmap;
        imageView.setImageBitmap(originalBitmap);
        contrastSeekBar = findViewById(R.id.sbContrast);
        brightnessSeekBar = findViewById(R.id.sbBrightness);
        contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));
        brightnessSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener2(this));

        FilterAdapter filterAdapter = new FilterAdapter();
        filterAdapter.context = this;
        filterAdapter.originalBitmap = originalBitmap;
        filterAdapter.filters = FilterType.values();
        filterAdapter.cache = new HashMap();
        filterAdapter.listener = new EditImageListener(this);
        RecyclerView filterList = findViewById(R.id.rcvFilter);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setAdapter(filterAdapter);

        findViewById(R.id.ivDone).setOnClickListener(v -> {
            // The saved picture is read from the view's drawable, not from editedBitmap, so
            // whatever was shown last is kept. EditImageActivity1 reads .first of this pair when
            // it gets RESULT_OK.
            App.putCachedBitmaps(page.documentId, page.id, ((BitmapDrawable) imageView.getDrawable()).getBitmap(), null);
            setResult(RESULT_OK);
            new CallbackDispatcher(3, this).onAdClosed();
        });
    }

    @Override
    public void onBackPressed() {
        // No result is set here, so if the screen closes, the caller sees RESULT_CANCELED and
        // keeps its current bitmap.
        new CallbackDispatcher(3, this).onAdClosed();
    }
}
