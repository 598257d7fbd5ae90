/*
 * Shows a preview of the current document and lets the user share it as a PDF or save it. onCreate
 * starts a background preview load behind a modal dialog and loads a banner ad. saveDocument runs
 * a similar background task behind its own dialog. Each task's observer is added to the shared
 * disposables container, and onDestroy calls a() on that container. On Android below API 33,
 * saving first goes through a storage-permission exchange. onActivityResult writes each page image
 * into the destination returned for request code 11.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.AdEventHandler;
import app.ads.AdManager;
import app.ads.BannerAdLoader;


import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.document.Document;
import app.listeners.ActionHandler2;
import app.listeners.DispatchCallback2;
import app.listeners.DispatchListener3;
import app.listeners.LocaleActivity;
import app.listeners.PdfThumbnailLoader;
import app.listeners.TaskCallback;

import app.util.DocumentExporter;

import analytics.Analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import le.e0_2;
import le.h0_2;
import le.j_2;
import le.k;
import le.q_2;

import re.x2_2;

import bradera.dispatch.TaskDispatcher;

public class PdfPreviewActivity extends LocaleActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultValue = 0;
    public static final int defaultState = 0;
    public final jl.a_2 disposables = new jl.a_2();
    /**
     * Handed to the first callback of the preview observer in onCreate. No other method here reads
     * or writes it.
     */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_preview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Document document = App.currentDocument;
        // In this branch no dialog or loader is created. The banner load after the if/else still
        // runs in both branches.
        if (document == null) {
            finish();
        } else {
            int resId = R.string.format_preview;
            String title = getString(resId) + document.name;
            setTitle(title);

            if (this.getSupportActionBar() != null) {
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            Dialog importingDialog = new Dialog(this);
            importingDialog.setContentView(R.layout.dialog_import_file);
            // Not cancelable, so the user cannot dismiss it while previews load. The dialog object
            // is later passed to the observer's third callback.
            importingDialog.setCancelable(false);
            importingDialog.show();

            TextView title2 = importingDialog.findViewById(R.id.tvTitleImportFile);
            title2.setText(getString(R.string.tv_title_loading_preview));
            TextView tvNumberImport = importingDialog.findViewById(R.id.tvNumberImportFile);
            tvNumberImport.setText(getString(R.string.tv_please_wait_loading_data));

            // The loader also receives the dialog's text view that shows the wait message.
            PdfThumbnailLoader loader = new PdfThumbnailLoader(this, document, tvNumberImport);

            // Load the previews in the background and deliver them on the main thread
            il.b_2 observable = new ql.b_2<>(loader)
                    .d(vl.a_2.a)
                    .a(hl.b_2.a());
            // The three callbacks are, in order: one holding the bitmaps list, a TaskDispatcher,
            // and one holding this activity and the dialog.
            pl.b_2 observer = new pl.b_2<>(
                    new TaskCallback(6, bitmaps),
                    new TaskDispatcher(16),
                    new ActionHandler2(this, 5, importingDialog)
            );
            observable.b(observer);
            // Adding the observer here puts it in the container that onDestroy calls a() on.
            disposables.b(observer);
        }

        int bannerCode = BannerAdLoader.DEFAULT_CODE;
        BannerAdLoader adLoader = BannerAdLoader.BannerHolder.instance;
        adLoader.loadBanner(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf_review_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, on the container that holds every observer added by onCreate
        // and saveDocument.
        disposables.a();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.pdf_review_menu_share) {
            // Raw list of Uris for the multi-stream share. It holds at most one entry, the
            // exported PDF, and stays empty when the export throws or returns null.
            ArrayList files = new ArrayList();
            Document document = App.currentDocument;
            if (document == null) {
                return true;
            } else {
                Uri uri;
                try {
                    uri = DocumentExporter.exportDocumentToPdf(document);
                    if (uri != null) {
                        files.add(uri);
                    }
                } catch (k e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
                shareIntent.setType("*/*");
                shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", files);
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the shared content Uri.
                shareIntent.addFlags(1);
                this.startActivity(shareIntent);
                String name = PdfPreviewActivity.class.getSimpleName();
                Analytics.logEvent(name, "share_pdf_file");
                return true;
            }
        } else if (id == R.id.pdf_review_menu_save) {
            String tag = PdfPreviewActivity.class.getSimpleName();
            Analytics.logEvent(tag, "save_document");

            // From API 33 on, saving starts at once. Below that, a missing permission starts a
            // request with code 101, and onRequestPermissionsResult continues the flow.
            if (Build.VERSION.SDK_INT < 33) {
                if (!DocumentExporter.hasStoragePermission()) {
                    androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                } else if (!DocumentExporter.hasStoragePermission()) {
                    androidx.core.app.ActivityCompat.requestPermissions(PdfPreviewActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                } else {
                    this.saveDocument();
                }
            } else {
                this.saveDocument();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String LOG_TAG = PdfPreviewActivity.class.getSimpleName();
        if (requestCode == 101) {
            // A grantResults[0] other than 0 (PERMISSION_GRANTED) means the first permission was
            // refused. An empty array is not treated as a refusal and falls through to the next
            // check.
            if (grantResults.length != 0 && grantResults[0] != 0) {
                Analytics.logEvent(LOG_TAG, "denied_all_file_permission");
                DocumentExporter.showCenteredToast(getApplicationContext(), getString(R.string.permission_read));
            } else if (androidx.core.content.ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                androidx.core.app.ActivityCompat.requestPermissions(PdfPreviewActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
            } else {
                Analytics.logEvent(LOG_TAG, "granted_all_file_permission");
                this.saveDocument();
            }
        } else if (requestCode == 102) {
            // Code 102 is the last step. A grant or an empty result array goes straight to saving,
            // and a refusal shows the write-permission toast instead.
            if (grantResults.length != 0 && grantResults[0] != 0) {
                Analytics.logEvent(LOG_TAG, "denied_all_file_permission");
                DocumentExporter.showCenteredToast(getApplicationContext(), getString(R.string.permission_write));
            } else {
                Analytics.logEvent(LOG_TAG, "granted_all_file_permission");
                this.saveDocument();
            }
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        String tag = AdManager.TAG;
        AdManager adManager = AdManager.InstanceHolder.INSTANCE;

        // Same pattern as the other screens: leaving waits on showInterstitial with a callback
        // holding this activity, and returning true stops default up navigation here.
        DispatchListener3 callback = new DispatchListener3(5, this);
        adManager.showInterstitial(this, callback);
        return true;
    }

    public final void saveDocument() {
        // Each save builds and shows its own non-cancelable dialog, separate from the preview
        // dialog.
        Dialog importingDialog = new Dialog(this);
        importingDialog.setContentView(R.layout.dialog_import_file);
        importingDialog.setCancelable(false);
        importingDialog.show();

        TextView tvTitleImport = importingDialog.findViewById(R.id.tvTitleImportFile);
        tvTitleImport.setText(getString(R.string.tv_title_save));

        TaskDispatcher task = new TaskDispatcher(19);
        il.b_2 observable = new ql.b_2<>(task)
                .d(vl.a_2.a)
                .a(hl.b_2.a());

        DispatchCallback2 onSuccess = new DispatchCallback2(this, 4, importingDialog);
        AdEventHandler onError = new AdEventHandler(15);
        nl.a_2.a_3 onComplete = nl.a_2.b;
        // Of the three callbacks, only the first, built with this activity, receives the dialog.
        pl.b_2 observer = new pl.b_2<>(onSuccess, onError, onComplete);
        observable.b(observer);

        // Added to the same container as the preview observer, so onDestroy's a() call covers a
        // save task too.
        this.disposables.b(observer);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A write happens only for request code 11 with RESULT_OK (-1), non-null data, a non-null
        // Uri and a current document. Every other result is ignored.
        if (requestCode == 11 && resultCode == -1 ) {
            if (data != null) {
                Uri uri = data.getData();
                Document document = App.currentDocument;
                if (uri != null && document != null) {
                    try {
                        ContentResolver resolver = this.getContentResolver();
                        // Mode "w" opens the Uri for writing. A null descriptor ends the method
                        // with nothing written and no toast.
                        ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "w" );
                        if (descriptor == null) {
                            return;
                        }

                        FileOutputStream fileOutputStream = new FileOutputStream( descriptor.getFileDescriptor());
                        j_2 pdf = new j_2();
                        x2_2.y(pdf, fileOutputStream);
                        pdf.a();

                        // One pass runs for each id in document.pageIds, in its iteration order.
                        // Each pass loads that page's stored image, scales and positions it, calls
                        // pdf.b(), then adds the image.
                        for (Long pageId : document.pageIds) {
                            Context ctx = App.instance.getApplicationContext();
                            File filesDir = ctx.getFilesDir();
                            String p = filesDir.toString();
                            // For document id 3 and page id 7, this yields
                            // "<filesDir>/3_7_modified_image.jpeg".
                            String pathImage = String.valueOf(document.id) + "_" + pageId + "_modified_image.jpeg";
                            String path = p + "/" + pathImage;
                            q_2 pdfImage = q_2.u(path);

                            // Scale the image to fit inside the page margins
                            float yScale = (pdf.e.c() - pdf.h - pdf.i) / pdfImage.c();
                            float xScale = (pdf.e.i() - pdf.f - pdf.g) / pdfImage.i();
                            // Each ratio divides a reduced page measure by the matching image
                            // measure. Taking the smaller one keeps both within bounds. For
                            // example, ratios 0.7 and 0.5 give 0.5, passed as 50.0.
                            float scalePercent = Math.min(yScale, xScale) * 100.0F;
                            pdfImage.z(scalePercent);

                            // Center the image on the page
                            h0_2 pageSize = e0_2.b;
                            // Half the leftover space goes on each side. For example, 600 minus
                            // 400 gives an offset of 100. The offsets use e0_2.b rather than
                            // pdf.e.
                            float x = (pageSize.i() - pdfImage.D) / 2.0F;
                            float y = (pageSize.c() - pdfImage.E) / 2.0F;
                            pdfImage.z = x;
                            pdfImage.A = y;
                            pdfImage.y = 1;
                            pdf.b();
                            pdf.e(pdfImage);
                        }

                        pdf.close();
                        fileOutputStream.close();
                    } catch (IOException | k e) {
                        e.printStackTrace();
                        return;
                    }

                    // This runs only after the try completes without an exception, so the
                    // message appears only on success.
                    Context ctx = this.getApplicationContext();
                    String msg = this.getString(R.string.save_file_pdf);
                    DocumentExporter.showToast(ctx, msg);
                }
            }
        }
    }
}
