/*
 * Reorders the pages of one PDF and saves the result as a new file. onCreate takes the path and an
 * optional password from the intent, then ExportTask renders a PNG thumbnail of each page with
 * Pdfium and fills pages with a PDFPage (1-based number, thumbnail URI) per page. The adapter, the
 * drag callback and the save action all share the pages list, so the grid order after dragging is
 * the order saved. Save turns that order into page numbers, and SaveTask copies those pages with
 * PDFBox into Documents/PDFScanner.
 */
package com.zenlavo.bradera.camscanner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.models.PDFPage;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.document.ParcelableLabel;
import app.list.OrganizePagesAdapter;
import app.listeners.ActionClickListener5;
import app.listeners.ActionHandler;
import app.listeners.ActivityClickListener;
import app.listeners.LocaleActivity;
import app.listeners.PathClickListener;

/**
 * Reorder the pages of one PDF (PDF_PATHS as ParcelableLabel or String, or PDF_PATH): ExportTask
 * renders a thumbnail per page, pages are dragged into order (PagesItemMoveCallback), save
 * (ActionClickListener5 kind 3) writes the reordered copy with SaveTask.
 */
public class OrganizePagesActivity extends LocaleActivity {
    public static final int DEFAULT_VALUE = 0;
    public static int defaultValue;
    public static int defaultState;
    public final String TAG = "OrganizePagesActivity";

    /**
     * Lets the inner tasks pass the activity to MediaScannerConnection.
     */
    public Activity thisActivity;
    public SharedPreferences prefs;
    public String pdfPath;
    /**
     * Stays null when the extra carries no password; both tasks then open the file without one.
     */
    public String password;
    public String fileName;
    public String savedFilePath;
    public String backPressData;
    public final ArrayList<PDFPage> pages = new ArrayList<>();
    public OrganizePagesAdapter pagesAdapter;

    public RecyclerView pagesRecyclerView;
    public View saveButton;
    public View addPageButton;
    public View toolbar;
    public View bottomBar;
    public View guideView;
    public View progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView progressMessage;
    public TextView savedToText;
    public TextView openButton;

    /** Opens the saved file in the viewer; a 400 result shows the new path (ActionHandler). */
    public final ActivityResultLauncher<Intent> tabName =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionHandler(0, this));

    /** Hands the reorderable list to PagesItemMoveCallback. */
    public final class PagesAdapter {
        public final OrganizePagesActivity outer = OrganizePagesActivity.this;
        /**
         * Read once, when the wrapper is built; onCreate builds it only after pagesAdapter is set,
         * so it is not null.
         */
        public final RecyclerView.Adapter recyclerAdapter = pagesAdapter;
    }

    /** Page numbers (1-based) in the order shown. */
    public static ArrayList<Integer> getPaths(List<PDFPage> pages) {
        ArrayList<Integer> order = new ArrayList<>();
        for (PDFPage page : pages) {
            order.add(page.getPageNumber());
        }
        return order;
    }

    public static ArrayList<String> pageNames(List<PDFPage> pages) {
        ArrayList<String> names = new ArrayList<>();
        for (PDFPage page : pages) {
            names.add("page " + page.getPageNumber());
        }
        return names;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_pages);
        thisActivity = this;
        prefs = getPreferences(MODE_PRIVATE);
        pagesRecyclerView = findViewById(R.id.rcvOrganizePages);
        saveButton = findViewById(R.id.btnSavePages);
        addPageButton = findViewById(R.id.btnAddPage);
        toolbar = findViewById(R.id.toolbar);
        bottomBar = findViewById(R.id.bottomBar);
        guideView = findViewById(R.id.guideView);
        progressLayout = findViewById(R.id.progressLayout);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);
        progressMessage = findViewById(R.id.progressMessage);
        savedToText = findViewById(R.id.savedToText);
        openButton = findViewById(R.id.openButton);

        // PDF_PATHS may be a ParcelableLabel (path in key, password in value) or a plain String;
        // any other value falls back to PDF_PATH.
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("com.example.pdfreader.PDF_PATHS");
        if (extra instanceof ParcelableLabel) {
            pdfPath = ((ParcelableLabel) extra).key;
            password = ((ParcelableLabel) extra).value;
        } else if (extra instanceof String) {
            pdfPath = (String) extra;
        } else {
            pdfPath = getIntent().getStringExtra("com.example.pdfreader.PDF_PATH");
        }
        // Without a path there is nothing to render, so the screen closes before the adapter and
        // the task are set up.
        if (pdfPath == null) {
            finish();
            return;
        }
        String name = new File(pdfPath).getName();
        // The extension check ignores case: "Report.PDF" becomes "Report_organized", and "scan"
        // becomes "scan_organized".
        fileName = (name.toLowerCase().endsWith(".pdf") ? name.substring(0, name.length() - 4) : name) + "_organized";

        pagesAdapter = new OrganizePagesAdapter(this, pages);
        pagesRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        pagesRecyclerView.setAdapter(pagesAdapter);
        // Must come after the adapter is created, because PagesAdapter copies pagesAdapter when it
        // is constructed.
        new ItemTouchHelper(new PagesItemMoveCallback(new PagesAdapter())).attachToRecyclerView(pagesRecyclerView);

        // The guide is shown until the flag has been stored as false.
        if (!prefs.getBoolean("prefs_organize_pages", true)) {
            guideView.setVisibility(View.GONE);
        }
        guideView.setOnClickListener(new ActivityClickListener(this, 5));
        saveButton.setOnClickListener(new ActionClickListener5(3, this));
        new ExportTask().execute();
    }

    /** Renders a thumbnail of every page into the cache, showing the progress layout meanwhile. */
    public final class ExportTask extends AsyncTask<Void, Integer, Boolean> {
        public final OrganizePagesActivity outer = OrganizePagesActivity.this;

        @Override
        protected void onPreExecute() {
            pagesRecyclerView.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            progressText.setText("0%");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Thumbnails go into cache/Thumbnails, named after the source file name and the page
            // number. Rendering the same file again overwrites them, and PDFs with equal names in
            // different folders share names.
            File dir = new File(getCacheDir(), "Thumbnails");
            dir.mkdirs();
            // Rendered through PdfiumCore like the app's other page thumbnails (PdfThumbnailLoader, PdfLoadTask).
            PdfiumCore core = new PdfiumCore(OrganizePagesActivity.this);
            try {
                // An open failure, such as a wrong password, ends in the catch, and the task
                // reports false.
                PdfDocument document = core.newDocument(ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY), password);
                int count = core.getPageCount(document);
                // Cancelling the task stops rendering after the current page.
                for (int i = 0; i < count && !isCancelled(); i++) {
                    core.openPage(document, i);
                    int width = 300;
                    // The height keeps the page's aspect ratio at a width of 300: a 612×792 point
                    // page gives 792*300/612 = 388 in integer math. Both Math.max(1, …) guards
                    // keep a zero size out of the division and out of createBitmap.
                    int height = Math.max(1, core.getPageHeightPoint(document, i) * width / Math.max(1, core.getPageWidthPoint(document, i)));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // The bitmap is filled with white first, so parts the renderer leaves
                    // unpainted do not stay transparent.
                    bitmap.eraseColor(Color.WHITE);
                    core.renderPageBitmap(document, bitmap, i, 0, 0, width, height);
                    File thumb = new File(dir, new File(pdfPath).getName() + "_" + (i + 1) + ".png");
                    try (FileOutputStream out = new FileOutputStream(thumb)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    }
                    // The adapter is told about these pages only once, in onPostExecute.
                    pages.add(new PDFPage(i + 1, Uri.fromFile(thumb)));
                    // An integer percentage: after page 3 of 8 it is 300/8 = 37.
                    publishProgress((i + 1) * 100 / count);
                }
                core.closeDocument(document);
                return true;
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "cannot render " + pdfPath, e);
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressBar.setProgress(values[0]);
            progressText.setText(values[0] + "%");
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            progressLayout.setVisibility(View.GONE);
            pagesRecyclerView.setVisibility(View.VISIBLE);
            pagesAdapter.notifyDataSetChanged();
            // After a failure the grid still shows any pages rendered before it, and the message
            // text is set.
            if (!ok) {
                progressMessage.setText(R.string.invalid_file_name);
            }
        }
    }

    /** Writes the pages in the given order as Documents/PDFScanner/name.pdf and shows its path. */
    public final class SaveTask extends AsyncTask<Void, Void, String> {
        private final List<Integer> order;
        private final String name;

        public SaveTask(List<Integer> order, String name) {
            this.order = order;
            this.name = name;
        }

        @Override
        protected String doInBackground(Void... voids) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDFScanner");
            dir.mkdirs();
            File out = new File(dir, name + ".pdf");
            // Both documents are closed only after the save, which keeps the source open while the
            // imported pages are written.
            try (PDDocument source = password == null ? PDDocument.load(new File(pdfPath)) : PDDocument.load(new File(pdfPath), password);
                 PDDocument result = new PDDocument()) {
                // Removes the source's encryption, so the copy is saved without a password.
                source.setAllSecurityToBeRemoved(true);
                for (int pageNumber : order) {
                    // Page numbers are 1-based and PDFBox indexes are 0-based: page 3 is
                    // getPage(2).
                    result.importPage(source.getPage(pageNumber - 1));
                }
                result.save(out);
                return out.getAbsolutePath();
            } catch (IOException e) {
                Log.e(TAG, "cannot save " + out, e);
                // A null path makes onPostExecute return without changing the screen.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            if (path == null) {
                return;
            }
            // The scan makes the saved file visible to other apps through the media store.
            MediaScannerConnection.scanFile(thisActivity, new String[]{path}, null, null);
            savedFilePath = path;
            savedToText.setText(getString(R.string.saved_to) + " " + path);
            openButton.setText(getString(R.string.open_file));
            openButton.setOnClickListener(new PathClickListener(OrganizePagesActivity.this, path, 1));
        }
    }
}
