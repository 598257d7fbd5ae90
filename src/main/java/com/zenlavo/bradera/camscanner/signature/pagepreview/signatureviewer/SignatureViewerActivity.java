/*
 * Screen titled PDF signature that loads stored signature bitmaps into a list and works with a
 * signature frame and image. onCreate reads the signature Uri and position from the intent and
 * attaches a GlobalLayoutListener to the frame. It then starts loadSignatures and a second
 * background chain whose results go to a MultiCallbackHandler. The Done menu item shows the
 * progress bar and starts a save chain with success and error callbacks, while Up shows an
 * interstitial first. Every subscription is added to disposables, which onDestroy calls a() on.
 */
package com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer;

import app.ads.AdManager;
import app.ads.BannerAdLoader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.bradera.camscanner.R;

import app.listeners.ActionClickListener6;
import app.listeners.ActionHandler;
import app.listeners.LocaleActivity;
import app.listeners.ActivityCallback;
import app.listeners.CallbackDispatcher;
import app.listeners.ClickHandler;
import app.listeners.DispatchCallback;
import app.listeners.DispatchListener;
import app.listeners.DispatchListener2;
import app.listeners.MultiCallbackHandler;
import app.listeners.ResultCallback;
import app.listeners.TaskCallback;
import app.listeners.TaskListener;
import listeners.TaskResultListener;

import java.util.ArrayList;
import java.util.Objects;

import sticker.StickerView;
import viewer.GlobalLayoutListener;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class SignatureViewerActivity extends LocaleActivity implements SignatureAdapter.OnSignatureActionListener {
    public static final int DEFAULT_VALUE = 0;
    public ConstraintLayout mainLayout;
    public Toolbar toolbar;
    public ConstraintLayout signatureFrame;
    public ImageView signatureImage;
    public FrameLayout stickerContainer;
    public ProgressBar progressBar;
    public ImageView addSignatureButton;
    public RecyclerView signatureList;
    public Uri signatureUri;
    /**
     * Taken from signature_position_data, and defaults to 0 (DEFAULT_VALUE) when the extra is
     * missing.
     */
    public int signaturePosition;
    public ArrayList<Bitmap> signatureBitmaps;
    public ArrayList<String> signaturePaths;
    public SignatureAdapter signatureAdapter;
    public StickerView signatureStore;
    public float originX;
    public float originY;
    public final jl.a_2 disposables = new jl.a_2();

    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchCallback(12, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_viewer);
        this.mainLayout = (ConstraintLayout) findViewById(R.id.ctrMainSignatureViewer);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.signatureFrame = (ConstraintLayout) findViewById(R.id.frameSignatureViewer);
        this.signatureImage = (ImageView) findViewById(R.id.imgSignatureViewer);
        this.stickerContainer = (FrameLayout) findViewById(R.id.stickViewSignatureViewer);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBarSignatureViewer);
        this.addSignatureButton = (ImageView) findViewById(R.id.ivAddSignatureViewer);
        this.signatureList = (RecyclerView) findViewById(R.id.rcvSignatureViewer);
        // The Uri extra is read twice; if it is absent, signatureUri stays null.
        if (getIntent().getParcelableExtra("request_signature_data") != null) {
            this.signatureUri = (Uri) getIntent().getParcelableExtra("request_signature_data");
        }
        this.signaturePosition = getIntent().getIntExtra("signature_position_data", DEFAULT_VALUE);
        // The listener gets this activity and runs once the frame has been laid out and its size
        // is known; views have no size yet during onCreate.
        this.signatureFrame.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        setSupportActionBar(this.toolbar);
        setTitle(getString(R.string.pdf_signature));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs before any adapter is set on the list here, and replaces signatureBitmaps and
        // signaturePaths with fresh lists.
        loadSignatures();
        this.addSignatureButton.setOnClickListener(new ClickHandler(11, this));
        TaskResultListener taskResultListener = new TaskResultListener(11, this);
        il.b_2 disposable = new ql.b_2<>(taskResultListener).d(vl.a_2.a).a(hl.b_2.a());
        MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(9, this);
        DispatchListener onError = new DispatchListener(11, this);
        pl.b_2 consumerObserver = new pl.b_2<>(multiCallbackHandler, onError, nl.a_2.b);
        disposable.b(consumerObserver);
        this.disposables.b(consumerObserver);
        this.signatureFrame.setOnClickListener(new ActionClickListener6(11, this));
        BannerAdLoader.BannerHolder.INSTANCE.loadBanner(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables.a();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_signature_viewer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemDone) {
            // DEFAULT_VALUE is 0, which equals View.VISIBLE, so the progress bar appears before
            // the save chain starts.
            this.progressBar.setVisibility(DEFAULT_VALUE);
            DispatchListener2 stickerSaveTask = new DispatchListener2(10, this);
            il.b_2 disposable = new ql.b_2<>(stickerSaveTask).d(vl.a_2.a).a(hl.b_2.a());
            ActivityCallback onSuccess = new ActivityCallback(14, this);
            TaskCallback onError = new TaskCallback(14, this);
            pl.b_2 consumerObserver = new pl.b_2<>(onSuccess, onError, nl.a_2.b);
            disposable.b(consumerObserver);
            // Every tap on Done starts a new chain and adds its subscription, so repeated taps
            // start repeated saves.
            this.disposables.b(consumerObserver);
        } else if (item.getItemId() == android.R.id.home) {
            // Returns true so the home item counts as handled and super is not called; the
            // TaskListener holds this activity.
            AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new TaskListener(11, this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadSignatures() {
        this.progressBar.setVisibility(DEFAULT_VALUE);
        // Each call assigns new lists instead of clearing the old ones, so anything still holding
        // the previous lists, such as an adapter built earlier, keeps the old contents.
        this.signatureBitmaps = new ArrayList<>();
        this.signaturePaths = new ArrayList<>();
        // Signatures are loaded in the background and collected into signatureBitmaps
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(11, this);
        il.b_2 disposable = new ql.b_2<>(callbackDispatcher).d(vl.a_2.a).a(hl.b_2.a());
        ArrayList<Bitmap> bitmaps = this.signatureBitmaps;
        // Always passes, since the list was just assigned; passing that same object to
        // TaskCallback is what ties the loaded results to the field.
        Objects.requireNonNull(bitmaps);
        TaskCallback onNext = new TaskCallback(6, bitmaps);
        ActionHandler onError = new ActionHandler(11, this);
        // Errors go to ActionHandler and completion goes to ResultCallback, and both hold this
        // activity rather than the list.
        ResultCallback onComplete = new ResultCallback(12, this);
        pl.b_2 consumerObserver = new pl.b_2<>(onNext, onError, onComplete);
        disposable.b(consumerObserver);
        // Registered in disposables like the other chains, so the call to a() in onDestroy covers
        // it too.
        this.disposables.b(consumerObserver);
    }
}
