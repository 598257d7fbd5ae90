/*
 * Screen that loads the pages of a PDF handed over in the intent and shows them under the PDF
 * signature title, with a save step in the menu. onCreate looks up the views and shows a
 * non-cancelable import dialog. It then builds a background chain from a PdfLoader whose results
 * feed the pages list and whose error and completion callbacks receive the dialog. Every
 * subscription is added to disposables, which onDestroy calls a() on. The activity also listens to
 * InterfaceAnalytics and turns its view, bookmark, rename and delete notifications into analytics
 * events.
 */
package com.zenlavo.bradera.camscanner.signature.pagepreview;

import app.ads.AdManager;
import app.ads.BannerAdLoader;

import analytics.Analytics;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.bradera.camscanner.R;

import app.document.ParcelableLabel;
import app.listeners.ActionCallback;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener4;
import app.listeners.LocaleActivity;
import app.listeners.ActivityClickListener;
import app.listeners.ClickHandler2;
import app.listeners.DialogActionListener;
import app.listeners.DispatchCallback;
import app.listeners.DispatchCallback2;
import app.listeners.TaskCallback;

import com.artifex.mupdf.models.PDFPage;
import com.artifex.mupdf.utils.InterfaceAnalytics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import pdfpages.PdfLoader;
import app.adapters.PagePreviewAdapter;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class PagePreviewActivity extends LocaleActivity implements InterfaceAnalytics.OnCustomStateListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Stays null when the intent lacks the PDF_PATHS extra, and is passed as is to PdfLoader.
     */
    public ParcelableLabel pdfFiles;
    public PagePreviewAdapter pdfProcessor;
    public FloatingActionButton fab;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView progressPercentText;
    public ProgressBar downloadProgressBar;
    public ImageView closeProgressButton;
    public Button cancelButton;
    public ImageView successImage;
    public TextView currentActionText;
    public TextView savedPathText;
    public Button openPdfButton;
    public final ArrayList<PDFPage> pages = new ArrayList<>();
    /**
     * Guards the save menu item; while false, tapping save shows no dialog.
     */
    public Boolean canSave = false;
    public final jl.a_2 disposables = new jl.a_2();
    /**
     * When true, leaving with Back reports result code 999 to the caller.
     */
    public Boolean resultPending = false;

    @Override
    public final void onBackPressed() {
        if (this.resultPending.booleanValue()) {
            // Must run before super.onBackPressed(), which finishes the activity; a result set
            // after finishing would not reach the caller.
            setResult(999, new Intent());
        }
        super.onBackPressed();
    }

    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchCallback(10, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_signature);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.recyclerView = (RecyclerView) findViewById(R.id.rcvPageSignature);
        this.fab = (FloatingActionButton) findViewById(R.id.fabPageSignature);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBarPageSignature);
        ConstraintLayout progressLayout = (ConstraintLayout) findViewById(R.id.progressMain);
        this.progressPercentText = (TextView) findViewById(R.id.tvDownloadPercent);
        this.downloadProgressBar = (ProgressBar) findViewById(R.id.progressDownloading);
        this.cancelButton = (Button) findViewById(R.id.btnCancelProgress);
        this.closeProgressButton = (ImageView) findViewById(R.id.imgCloseProgress);
        this.successImage = (ImageView) findViewById(R.id.imgPdfSuccess);
        this.currentActionText = (TextView) findViewById(R.id.tvCurrentAction);
        this.savedPathText = (TextView) findViewById(R.id.tvSavedPdfPath);
        this.openPdfButton = (Button) findViewById(R.id.btnOpenPdfFile);
        // The extra is read twice, once to test for null and once to cast, so a missing extra
        // leaves pdfFiles unchanged.
        if (getIntent().getParcelableExtra("com.example.pdfreader.PDF_PATHS") != null) {
            this.pdfFiles = (ParcelableLabel) getIntent().getParcelableExtra("com.example.pdfreader.PDF_PATHS");
        }
        // Registers this activity with the InterfaceAnalytics instance so the callbacks below
        // receive its events.
        InterfaceAnalytics.getInstance().setListener(this);
        setSupportActionBar(this.toolbar);
        setTitle(getString(R.string.pdf_signature));
        if (!(getSupportActionBar() == null)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.fab.setOnClickListener(new ClickHandler2(10, this));
        this.closeProgressButton.setOnClickListener(new ActionClickListener(4, this));
        this.cancelButton.setOnClickListener(new ActivityClickListener(this, 10));
        ParcelableLabel pdfFile = this.pdfFiles;
        Dialog progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_import_file);
        // The dialog cannot be dismissed by Back or by outside taps, so it stays until code closes
        // it; both the error and completion callbacks are given it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Pages are loaded in the background and collected into the pages list
        PdfLoader loader = new PdfLoader(this, pdfFile, progressDialog);
        il.b_2 disposable = new ql.b_2<>(loader).d(vl.a_2.a).a(hl.b_2.a());
        ArrayList<PDFPage> pagesList = this.pages;
        // pages is final and set at construction, so this check always passes; the same list
        // object goes to the onNext callback, which is how loaded pages end up in the activity's
        // field.
        Objects.requireNonNull(pagesList);
        DispatchCallback onNext = new DispatchCallback(11, pagesList);
        ActionCallback onError = new ActionCallback(this, 4, progressDialog);
        DispatchCallback2 onComplete = new DispatchCallback2(this, 6, progressDialog);
        pl.b_2 consumer = new pl.b_2<>(onNext, onError, onComplete);
        disposable.b(consumer);
        // Adding the subscription to disposables ties it to onDestroy, where a() is called on that
        // container.
        this.disposables.b(consumer);
        BannerAdLoader.BannerHolder.INSTANCE.loadBanner(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.disposables.a();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page_preview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Save only acts while canSave is true; otherwise nothing is shown, and the method falls
        // through to super and returns its value.
        if (itemId == R.id.item_save) {
            if (this.canSave.booleanValue()) {
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
                View view = getLayoutInflater().inflate(R.layout.dialog_save_signature, null);
                alertDialog.setView(view);
                Dialog dialog = alertDialog.create();
                // The OK and Cancel frames each get a listener holding the created dialog, so
                // either handler can act on it.
                view.findViewById(R.id.frameOk).setOnClickListener(new DialogActionListener(this, 3, dialog));
                view.findViewById(R.id.frameCancel).setOnClickListener(new ActionClickListener4(9, dialog));
                dialog.show();
            }
        } else if (itemId == android.R.id.home) {
            // Up navigation first goes through the interstitial request, and the TaskCallback
            // passed here holds this activity; returning true marks the item as handled, so super
            // is not called.
            AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new TaskCallback(13, this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each callback below only logs an analytics event under the PagePreviewActivity screen name;
     * none of them changes the activity's state.
     */
    @Override
    public final void onChangedNightView(boolean enabled) {
        if (enabled) {
            Analytics.logEvent("PagePreviewActivity", "turn_on_dark_mode");
        } else {
            Analytics.logEvent("PagePreviewActivity", "turn_off_dark_mode");
        }
    }

    @Override
    public final void onChangedModeView(boolean menuBool) {
        Log.e("TAG", "onChangedModeView: ");
        // true logs horizontal scrolling and false logs vertical scrolling, so each call sends
        // exactly one event.
        if (menuBool) {
            Analytics.logEvent("PagePreviewActivity", "turn_on_horizontal_scroll");
        } else {
            Analytics.logEvent("PagePreviewActivity", "turn_on_vertical_scroll");
        }
    }

    @Override
    public final void onDeletePdf() {
        Analytics.logEvent("PagePreviewActivity", "delete_pdf_file");
    }

    @Override
    public final void onRenamePdf() {
        Analytics.logEvent("PagePreviewActivity", "rename_pdf_file");
    }

    @Override
    public final void onAddBookmark(boolean bookMark) {
        if (bookMark) {
            Analytics.logEvent("PagePreviewActivity", "book_mark_pdf");
        } else {
            Analytics.logEvent("PagePreviewActivity", "remove_book_mark_pdf");
        }
    }
}
