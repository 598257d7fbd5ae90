package com.zenlavo.bradera.camscanner;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.document.Page;
import app.listeners.CallbackDispatcher;
import app.listeners.ContrastSeekListener;
import app.listeners.ContrastSeekListener2;
import app.listeners.LocaleActivity;

/**
 * Contrast and brightness of one page image (App.pendingDocument), through OpenCV
 * (ContrastSeekListener / ContrastSeekListener2); back leaves with the slide animation.
 */
public class EditImageActivity2 extends LocaleActivity {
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
        previewImageView = imageView;
        Page page = App.pendingDocument;
        android.util.Pair<Bitmap, Bitmap> cached = page == null ? null : App.getCachedBitmaps(page.documentId, page.id);
        if (cached == null || cached.first == null) {
            finish();
            return;
        }
        originalBitmap = cached.first.copy(Bitmap.Config.ARGB_8888, false);
        sourceBitmap = originalBitmap;
        editedBitmap = originalBitmap;
        imageView.setImageBitmap(originalBitmap);
        contrastSeekBar = findViewById(R.id.sbContrast);
        brightnessSeekBar = findViewById(R.id.sbBrightness);
        contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener(this));
        brightnessSeekBar.setOnSeekBarChangeListener(new ContrastSeekListener2(this));
    }

    @Override
    public void onBackPressed() {
        new CallbackDispatcher(3, this).onAdClosed();
    }
}
