/*
 * Screen that hosts the signature drawing view together with a reset button, a line-weight seek
 * bar and a color radio group. onCreate binds these views, sets the toolbar as the action bar with
 * an up arrow, and attaches listeners that each receive this activity. Choosing the save item
 * builds an asynchronous chain around DispatchCallback and subscribes an observer to it. Pressing
 * up shows an interstitial ad through AdManager instead of the default up handling.
 */
package com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature;

import app.ads.AdManager;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.listeners.CallbackRouter;
import app.listeners.DispatchCallback;
import app.listeners.LocaleActivity;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiTargetListener;
import app.listeners.TaskListener;
import app.signature.ColorSelectionListener;
import app.signature.LineWeightListener;
import app.widgets.SeekBarHelper;

import com.zenlavo.bradera.camscanner.R;

import disposables.DisposableBag;
import observers.ConsumerObserver;

public class DrawSignatureActivity extends LocaleActivity {

    public DrawSignature drawingView;
    public ImageView resetButton;
    public SeekBar lineWeightSeekBar;
    public RadioGroup colorGroup;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Collects the observer from each save so the subscriptions can be disposed together; every
     * save tap adds one more.
     */
    public final DisposableBag disposables = new DisposableBag();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_signature);
        drawingView = findViewById(R.id.drawingView);
        colorGroup = findViewById(R.id.rgColor);
        resetButton = findViewById(R.id.ivResetDraw);
        lineWeightSeekBar = findViewById(R.id.seekBarLineWeight);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.pdf_signature));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // SeekBarHelper.setUp runs only on API 26 and above; older devices keep the seek bar as
        // inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SeekBarHelper.setUp(this.lineWeightSeekBar);
        }
        this.resetButton.setOnClickListener(new MultiActionClickListener(11,this));
        this.lineWeightSeekBar.setOnSeekBarChangeListener(new LineWeightListener(this));
        this.colorGroup.setOnCheckedChangeListener(new ColorSelectionListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_draw_signature, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == R.id.item_save_draw) {
            // Save off the main thread, deliver the result on the main thread
            il.b_2 source = new ql.b_2<>(new DispatchCallback(13,this))
                    .d(vl.a_2.a)
                    .a(hl.b_2.a());
            ConsumerObserver observer = new ConsumerObserver<>(new MultiTargetListener(14,this), new CallbackRouter(12,this), nl.a_2.b);
            source.b(observer);
            disposables.add(observer);
            // Returns true to consume the save item; any other item goes to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        String tag = AdManager.TAG;
        // Returns true without calling super, so the default up navigation does not run here; any
        // follow-up is in the TaskListener given to the ad call.
        AdManager.Holder.INSTANCE.showInterstitial(this, new TaskListener(13,this));
        return true;
    }
}
