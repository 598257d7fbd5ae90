/*
 * Lists the chosen PDFs and merges them in the order shown. onCreate stores the entries in
 * pdfPaths and runs MergeTask in list mode, which keeps in files only the entries whose file
 * exists; the adapter and the drag callback both work on files. In merge mode MergeTask maps each
 * file in the given order back to its index in selectedFiles and takes the stream at that index
 * from pdfStreams. pdfStreams therefore has to be filled in the order of selectedFiles before the
 * merge task runs.
 */
package com.zenlavo.bradera.camscanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.multipdf.PDFMergerUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.document.ParcelableLabel;
import app.list.OrganizePdfsAdapter;
import app.listeners.ActivityCallback;
import app.listeners.ActivityClickListener;
import app.listeners.ClickDispatchListener;
import app.listeners.LocaleActivity;
import app.listeners.ToolClickListener;

/**
 * Merge PDFs: the files chosen in SelectPDFActivity (PDF_PATHS, ParcelableLabel path/password)
 * are listed in merge order (drag to reorder, MergeItemMoveCallback); merge (ActivityClickListener
 * kind 4) decrypts them into pdfStreams, asks for a name and runs MergeTask.
 */
public class OrganizeMergePDFActivity extends LocaleActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 1313;
    public final String TAG = "OrganizeMergePDFActivity";

    /**
     * selectedFiles is this same list object, so an index into one is an index into the other.
     */
    public final ArrayList<ParcelableLabel> pdfPaths = new ArrayList<>();
    /** Entries the merge reads, with their passwords (TaskListener kind 3). */
    public final ArrayList<ParcelableLabel> selectedFiles = pdfPaths;
    /** Decrypted copies of selectedFiles, in the same order (DispatchCallback kind 3). */
    public final ArrayList<InputStream> pdfStreams = new ArrayList<>();
    /**
     * Only existing files, in the order shown and dragged, so its length and order can differ from
     * selectedFiles; that is why the merge looks each one up by path.
     */
    public final ArrayList<File> files = new ArrayList<>();
    public OrganizePdfsAdapter adapter;
    /** The same adapter as MergeItemMoveCallback reads it. */
    public RecyclerView.Adapter recyclerAdapter;
    /**
     * Disposed in onDestroy.
     */
    public final jl.a_2 disposables = new jl.a_2();
    public SharedPreferences preferences;
    public String savedPath;
    public String backPressData;

    public ConstraintLayout rootLayout;
    public View headerView;
    public View guideOverlay;
    public View loadingView;
    public TextView savedPathText;
    public TextView openDirectoryButton;

    /** More PDFs (301) or a saved file (400) come back here (ActivityCallback kind 7). */
    public final ActivityResultLauncher<Intent> viewerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(7, this));

    /** Hands the reorderable list to MergeItemMoveCallback. */
    public final class MergeAdapter {
        public final OrganizeMergePDFActivity outer = OrganizeMergePDFActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organize_merge_pdf);
        // getPreferences is private to this activity, so the guide flag belongs to this screen
        // alone.
        preferences = getPreferences(MODE_PRIVATE);
        rootLayout = findViewById(R.id.rootLayout);
        headerView = findViewById(R.id.headerView);
        guideOverlay = findViewById(R.id.guideOverlay);
        loadingView = findViewById(R.id.loadingView);
        savedPathText = findViewById(R.id.savedPathText);
        openDirectoryButton = findViewById(R.id.openDirectoryButton);

        // Null when the extra is absent; then the list stays empty and no task runs.
        ArrayList<ParcelableLabel> paths = getIntent().getParcelableArrayListExtra("com.example.pdfreader.PDF_PATHS");
        RecyclerView recyclerView = findViewById(R.id.rcvMergeFiles);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrganizePdfsAdapter(this, files);
        recyclerAdapter = adapter;
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new MergeItemMoveCallback(new MergeAdapter())).attachToRecyclerView(recyclerView);

        // The guide is shown by default and is hidden only once the flag has been stored as false.
        if (!preferences.getBoolean("prefs_organize_merge_pages", true)) {
            guideOverlay.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        }
        headerView.setOnClickListener(new ToolClickListener(this, 2));
        findViewById(R.id.btnMerge).setOnClickListener(new ActivityClickListener(this, 4));
        if (paths != null) {
            // Filled before the task starts, so the later merge can find every entry's index.
            pdfPaths.addAll(paths);
            // The whole list is passed as one parameter; doInBackground walks each parameter as a
            // list.
            new MergeTask().execute(paths);
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Without arguments: adds the given entries to the list shown (the view stays on loadingView
     * meanwhile). With a name: writes the decrypted streams, in the order of files, as one PDF
     * named name in Documents/PDFScanner and shows its path.
     */
    public final class MergeTask extends AsyncTask<Object, Void, String> {
        public final OrganizeMergePDFActivity activity;
        private final List<File> mergeFiles;
        private final String name;

        public MergeTask() {
            this(OrganizeMergePDFActivity.this, null, null, null);
        }

        public MergeTask(OrganizeMergePDFActivity activity, List<File> mergeFiles, ConstraintLayout layout, String name) {
            this.activity = activity;
            this.mergeFiles = mergeFiles;
            this.name = name;
        }

        @Override
        protected void onPreExecute() {
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Object... params) {
            // No name means list mode: load the entries, do not merge.
            if (name == null) {
                for (Object list : params) {
                    for (Object entry : (List<?>) list) {
                        // key holds the path; an entry whose file is missing is dropped without a
                        // message.
                        File file = new File(((ParcelableLabel) entry).key);
                        if (file.exists()) {
                            files.add(file);
                        }
                    }
                }
                return null;
            }
            // mkdirs returns false when the folder already exists; the result is ignored either
            // way.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDFScanner");
            dir.mkdirs();
            File out = new File(dir, name + ".pdf");
            PDFMergerUtility merger = new PDFMergerUtility();
            for (File file : mergeFiles) {
                // Example: selectedFiles [a, b, c] with b missing, and files dragged to [c, a],
                // gives indexes 2 then 0, so stream 2 is added before stream 0. An index outside
                // pdfStreams is skipped.
                int index = indexOf(file);
                if (index >= 0 && index < pdfStreams.size()) {
                    merger.addSource(pdfStreams.get(index));
                }
            }
            merger.setDestinationFileName(out.getAbsolutePath());
            try {
                // Main-memory-only setup keeps the whole merge in memory rather than in temporary
                // files.
                merger.mergeDocuments(MemoryUsageSetting.setupMainMemoryOnly());
            } catch (IOException e) {
                Log.e(TAG, "merge failed", e);
                // A null path tells onPostExecute that nothing was written.
                return null;
            }
            return out.getAbsolutePath();
        }

        private int indexOf(File file) {
            // Files compare by path; for duplicate paths the first index wins.
            for (int i = 0; i < selectedFiles.size(); i++) {
                if (new File(selectedFiles.get(i).key).equals(file)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        protected void onPostExecute(String path) {
            loadingView.setVisibility(View.GONE);
            if (name == null) {
                adapter.notifyDataSetChanged();
                return;
            }
            // Cleared after every merge, whether it failed or not, so another merge needs newly
            // decrypted streams.
            pdfStreams.clear();
            if (path == null) {
                return;
            }
            // The scan makes the new PDF visible to other apps through the media store.
            MediaScannerConnection.scanFile(activity, new String[]{path}, null, null);
            savedPath = path;
            savedPathText.setText(getString(R.string.saved_to) + " " + path);
            openDirectoryButton.setText(getString(R.string.open_directory));
            openDirectoryButton.setOnClickListener(new ClickDispatchListener(activity, 0, path));
        }
    }
}
