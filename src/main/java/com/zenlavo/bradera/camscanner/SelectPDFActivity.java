/*
 * Lists the PDF files on the device and sends a chosen file to page organizing, signature preview,
 * image extraction or a password prompt, depending on boolean intent extras read in onCreate. File
 * lists are built on a worker scheduler through loadPdfFiles or reloadSortedFiles and delivered on
 * the UI thread; those subscriptions collect in loadDisposables, which onDestroy disposes.
 * getSortedPdfFiles queries MediaStore in the order held in preferences, drops paths listed in
 * undoPaths, then sorts again with MultiComparator. The inner ExtractImagesTask walks the objects
 * of one PDF, writes each decodable image stream as a JPEG into a folder named after the document,
 * and drives the shared progress overlay, which resetProgressView puts back to its starting state.
 */
package com.zenlavo.bradera.camscanner;

import app.list.PdfSelectAdapter;
import analytics.Analytics;
import background.Workers;
import callbacks.Callbacks;
import androidx.core.app.ActivityCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import app.ads.ActionDispatcher;
import app.ads.ActivityCallbacks;
import app.ads.AdManager;
import app.ads.AppCallbacks;
import app.ads.FileRepository;
import app.ads.MultiActionCallback;
import disposables.DisposableGroup;
import androidx.activity.result.ActivityResultLauncher;
import app.document.FileInfo;
import app.document.ParcelableLabel;
import observers.CallbackObserver;
import pdf.DocumentReader;
import pdf.PdfEntry;
import pdf.PdfNames;
import pdf.PdfStreamObject;
import pdf.PdfFile;
import pdfimage.StreamImage;
import reactive.Source;
import sources.CallableSource;
import bradera.dispatch.TaskDispatcher;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.LocaleActivity;
import app.listeners.ActivityCallback;
import app.listeners.AllFilesAccessListener;
import app.listeners.ClickHandler;
import app.listeners.DeleteFileClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DismissClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.DispatchListener2;
import app.listeners.DispatchListener3;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.MultiCallbackHandler;
import app.listeners.MultiComparator;
import app.listeners.SaveDocClickListener;
import app.listeners.SecondaryClickListener;
import app.listeners.SelectPdfCallback;
import app.listeners.SelectPdfClickListener2;
import app.listeners.SelectPdfDismissListener;
import app.listeners.TertiaryClickListener;
import app.listeners.TaskCallback;
import uithread.UiThread;
import app.util.DocumentExporter;
import app.util.PermissionChecker;
import app.util.PrefKeys;
import app.util.ShareUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;
import com.zenlavo.bradera.camscanner.utils.MaterialSearchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the listener for the adapter's selection, click, delete and share events and for both
 * search view types, so all list interaction comes back to this activity.
 */
public class SelectPDFActivity extends LocaleActivity implements PdfSelectAdapter.SelectionListener, SearchView.OnQueryTextListener, MaterialSearchView.QueryTextListener, PdfSelectAdapter.PdfsChosenListener,
        PdfSelectAdapter.ItemActionListener, FileRepository {
    public SharedPreferences preferences;
    public RecyclerView fileList;
    public ConstraintLayout rootLayout;
    public ProgressBar loadingBar;
    public Button getStartedButton;
    public Toolbar toolbar;
    /**
     * Read by onBackPressed, which cancels it with interruption while the progress overlay is
     * visible and no initialPath was given.
     */
    public AsyncTask<Void, Integer, Void> extractTask;
    public TextView percentText;
    public TextView currentActionText;
    public ProgressBar downloadProgressBar;
    public ImageView successImage;
    public Button openFileButton;
    public TextView descriptionText;
    public TextView savedPathText;
    public ConstraintLayout progressLayout;
    public Button cancelProgressButton;
    public static final int ZERO = 0;
    /**
     * Holds the listing subscriptions from loadPdfFiles and reloadSortedFiles so that onDestroy
     * can dispose them and no result is delivered to a destroyed activity.
     */
    public final DisposableGroup loadDisposables = new DisposableGroup();
    public MaterialSearchView searchView;
    public PdfSelectAdapter fileAdapter;
    /**
     * Taken from the "number_of_column" preference in onCreate, with a default of 2.
     */
    public int columnCount;
    public ConstraintLayout emptyStatusLayout;
    /**
     * These boxed flags stay null until onCreate assigns them, and onPdfClicked unboxes them with
     * booleanValue(), which throws on null.
     */
    public Boolean isDirectory;
    public Boolean isMultipleSelection;
    public Boolean isSignatureSelection;
    public Boolean isExtractSelection;
    public Boolean isPrefEnabled;
    public ImageView closeProgressImage;

    /**
     * Cleared at the start of every selection path (onCreate with a file path, onPdfClicked,
     * onPdfsChosen).
     */
    public final ArrayList<ParcelableLabel> pdfEntries = new ArrayList<>();
    /**
     * showPasswordDialog appends a dialog and then shows the one at index 0. Each selection path
     * clears this list first so that index 0 is the dialog just added; without the clear, a second
     * prompt would show the first dialog again.
     */
    public final ArrayList<androidx.appcompat.app.AlertDialog> dialogs = new ArrayList<>();
    /**
     * Holds the subscription created by onPdfsChosen.
     */
    public final DisposableGroup importDisposables = new DisposableGroup();

    /**
     * Raw list searched by filterFiles; any element that is not a FileInfo is skipped during
     * filtering.
     */
    public final ArrayList allPdfFiles = new ArrayList();
    /**
     * Absolute paths taken from the "list_delete_undo" extra; getSortedPdfFiles leaves out any
     * file whose path is in this list. It starts empty, so the size check there never meets null.
     */
    public ArrayList<String> undoPaths = new ArrayList<>();

    /**
     * Set from the EXTRA_FILE_PATH extra. When it is non-null, back during extraction leaves the
     * activity instead of cancelling the task.
     */
    public String initialPath = null;

    /**
     * Registered in a field initializer so the registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. onPdfClicked launches OrganizePagesActivity
     * through it, and DispatchListener2 receives the result.
     */
    public final ActivityResultLauncher<Intent> organizeLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new DispatchListener2(7, this));

    /**
     * Registered at construction in the same way as organizeLauncher, with SelectPdfCallback as
     * the result callback.
     */
    public final ActivityResultLauncher<Intent> selectLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new SelectPdfCallback(this));



    /**
     * Extracts embedded images from one PDF on a background thread. It reports progress per
     * scanned object through the outer activity's overlay views, and onPostExecute switches the
     * overlay to either its reset state or a done state showing the output folder.
     */
    public final class ExtractImagesTask extends AsyncTask<Void, Integer, Void> {
        public final Context context;
        public final SelectPDFActivity activity = SelectPDFActivity.this;
        public final ParcelableLabel pdfInfo;
        /**
         * JPEG quality passed to Bitmap.compress, so it must be within 0–100;
         * showExtractImagesDialog starts it at 50.
         */
        public final int imageQuality;
        /**
         * Assigned in doInBackground and read later in onPostExecute to show the saved location
         * and to open the folder.
         */
        public String outputDir;
        /**
         * Number of objects in the document, not pages; both the progress bar maximum and the
         * percentage use it as the denominator.
         */
        public int pageCount;
        /**
         * Set when opening or walking the document throws, which makes onPostExecute reset the
         * overlay instead of showing the done state.
         */
        public boolean failed;

        /**
         * Touches the window and the cancel button, so it must be constructed on the UI thread.
         */
        public ExtractImagesTask(Context context, ParcelableLabel pdfTask, int quality) {
            this.context = context;
            this.pdfInfo = pdfTask;

            Activity activity = (Activity) context;
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            int color = context.getResources().getColor(R.color.colorAccent);
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions keep
            // their status bar unchanged.
            if (Build.VERSION.SDK_INT >= 23) {
                // Clear the light status bar flag and tint the status bar with the accent color
                decorView.setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                activity.getWindow().setStatusBarColor(color);
            }
            this.imageQuality = quality;

            // Connects the overlay's cancel button to this particular task instance, so cancelling
            // stops only this run.
            cancelProgressButton.setOnClickListener(new DispatchClickListener(4, this));
        }


        @Override
        public final Void doInBackground(Void... voids) {
            List<String> filePaths = new ArrayList<>();
            List<String> mimeTypeList = new ArrayList<>();
            String pdfFileId = new File(pdfInfo.key).getName();
            // Builds the folder from the file name of pdfInfo.key passed through
            // ShareUtils.getBaseName, placed under Pictures/ImageFiles on external storage. The
            // trailing slash lets image file names be appended directly.
            outputDir = Environment.getExternalStorageDirectory() + "/Pictures/ImageFiles" + "/" + ShareUtils.getBaseName(pdfFileId) + "/";

            File outputDirectory = new File(outputDir);
            if (!outputDirectory.exists()) {
                // mkdirs also creates any parent folders that don't exist yet.
                outputDirectory.mkdirs();
            }
            try {
                // pdfInfo.value holds the password when one was entered; its bytes come from
                // String.getBytes() in the platform default charset. Null opens the file without a
                // password.
                DocumentReader pdfDocument = pdfInfo.value != null ? new DocumentReader(pdfInfo.key, pdfInfo.value.getBytes()) : new DocumentReader(pdfInfo.key, null);
                pageCount = pdfDocument.objects.size();
                downloadProgressBar.setMax(pageCount);
                String savedFilePath = "";
                String lastSavedFilePath = null;
                int imageCount = 1;

                // Checking isCancelled() on each pass lets cancel(true) from the back button or
                // the cancel listener end the scan between objects.
                for (int i = 0; i < pageCount && !isCancelled(); i++) {
                    PdfEntry pageDict = pdfDocument.getObject(i);
                    if (pageDict != null && pageDict.isStream()) {
                        PdfStreamObject resources = (PdfStreamObject) pageDict;
                        PdfEntry xobjects = resources.getEntry(PdfNames.SUBTYPE);
                        // Only streams whose Subtype entry prints the same as the Image name are
                        // decoded. Other streams skip this block but still reach the progress step
                        // below.
                        if (xobjects != null && xobjects.toString().equals(PdfNames.IMAGE.toString())) {
                            try {
                                StreamImage pdfImage = new StreamImage(resources);
                                byte[] imageBytes = pdfImage.imageBytes;
                                // decodeByteArray returns null when the platform cannot decode the
                                // bytes, and that case goes to the else branch below.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                                if (bitmap != null) {
                                    // imageCount starts at 1 and increases only after a successful
                                    // write, so files are named image-1.jpg, image-2.jpg and so
                                    // on, with no gaps for skipped objects.
                                    String outputImagePath = outputDir + "image-" + imageCount + ".jpg";
                                    try (OutputStream outputStream = new FileOutputStream(outputImagePath)) {
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, outputStream);
                                        // Empties the stream object's entries once its image has
                                        // been written.
                                        resources.entries.clear();

                                        if (!bitmap.isRecycled()) {
                                            // Frees the bitmap's pixel memory right away instead
                                            // of waiting for garbage collection, since one bitmap
                                            // is decoded per image object.
                                            bitmap.recycle();
                                        }
                                        imageCount++;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        filePaths.add(outputImagePath);
                                        mimeTypeList.add("image/jpg");
                                        publishProgress(i + 1);
                                    }
                                    savedFilePath = outputImagePath;
                                } else {
                                    // An undecodable image reuses the path recorded for the
                                    // previous stream object, which is null if no stream object
                                    // came before it.
                                    savedFilePath = lastSavedFilePath;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                filePaths.add(savedFilePath);
                                mimeTypeList.add("image/jpg");
                                publishProgress(i + 1);
                            }
                        }
                        // Runs for every stream object. Non-image streams repeat the last recorded
                        // path, so filePaths can contain repeats. Example: objects image, font
                        // stream, image give image-1, image-1, image-2.
                        filePaths.add(savedFilePath);
                        mimeTypeList.add("image/jpg");
                        publishProgress(i + 1);
                        lastSavedFilePath = savedFilePath;
                    }
                }

                // Passes the collected paths to the media scanner with a parallel list of MIME
                // types so the images show up in gallery apps. The null callback means no
                // completion notice is awaited.
                MediaScannerConnection.scanFile(context, filePaths.toArray(new String[0]), mimeTypeList.toArray(new String[0]), null);
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            }
            return null;
        }


        @Override
        public final void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            int currentProgress = progress[0];
            int totalPages = pageCount;
            int percentage = (int) (currentProgress * 100.0f) / totalPages;

            String progressText = percentage + "%";
            percentText.setText(progressText);
            downloadProgressBar.setProgress(currentProgress);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            currentActionText.setText(R.string.extracting);
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (failed) {
                resetProgressView();
                return;
            }
            percentText.setText(R.string.hundred_percent);
            downloadProgressBar.setProgress(pageCount);
            currentActionText.setText(R.string.done);
            loadingBar.setVisibility(View.GONE);

            String savedToText = context.getString(R.string.saved_to) + " " + outputDir;
            String doneText = "";

            percentText.setVisibility(View.INVISIBLE);
            downloadProgressBar.setVisibility(View.INVISIBLE);
            successImage.setVisibility(View.VISIBLE);
            closeProgressImage.setVisibility(View.VISIBLE);

            // Replaces the close listener set in onCreate for the rest of this done state.
            closeProgressImage.setOnClickListener(new ActionClickListener3(3, SelectPDFActivity.this));

            openFileButton.setVisibility(View.VISIBLE);
            cancelProgressButton.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(doneText)) {
                currentActionText.setText(doneText);
                descriptionText.setText(doneText);
                descriptionText.setVisibility(View.VISIBLE);
            }
            savedPathText.setText(savedToText);

            String openDirText = context.getString(R.string.open_directory);
            String outputDirPath = outputDir;

            openFileButton.setText(openDirText);
            // Passes a copy of outputDir taken at completion, so the open button refers to this
            // run's folder.
            openFileButton.setOnClickListener(new MultiActionClickListener2(SelectPDFActivity.this, 0, outputDirPath));
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pdf);

        CoordinatorLayout progressView = (CoordinatorLayout) findViewById(R.id.progressView);
        toolbar = (Toolbar) findViewById(R.id.toolbarSelect);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        searchView = (MaterialSearchView) findViewById(R.id.searchBarPdf);
        emptyStatusLayout = (ConstraintLayout) findViewById(R.id.csEmptyStatusView);
        getStartedButton = (Button) findViewById(R.id.btnGetStarted);
        rootLayout = (ConstraintLayout) findViewById(R.id.clSelectPdf);
        fileList = (RecyclerView) findViewById(R.id.recycleSelectPdfFile);

        // Initialize progress UI components
        progressLayout = (ConstraintLayout) progressView.findViewById(R.id.progressMain);
        percentText = (TextView) progressView.findViewById(R.id.tvDownloadPercent);
        currentActionText = (TextView) progressView.findViewById(R.id.tvCurrentAction);
        downloadProgressBar = (ProgressBar) progressView.findViewById(R.id.progressDownloading);
        descriptionText = (TextView) progressView.findViewById(R.id.tvDescription);
        savedPathText = (TextView) progressView.findViewById(R.id.tvSavedPdfPath);
        successImage = (ImageView) progressView.findViewById(R.id.imgPdfSuccess);
        openFileButton = (Button) progressView.findViewById(R.id.btnOpenPdfFile);
        cancelProgressButton = (Button) progressView.findViewById(R.id.btnCancelProgress);
        closeProgressImage = (ImageView) progressView.findViewById(R.id.imgCloseProgress);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Each mode flag defaults to false when its extra is absent; with all flags false a file
        // path only loads the list.
        isMultipleSelection = getIntent().getBooleanExtra("multiple_selection", false);
        isExtractSelection = getIntent().getBooleanExtra("extract_selection", false);
        isSignatureSelection = getIntent().getBooleanExtra("pdf_signature_selection", false);
        isDirectory = Boolean.valueOf(getIntent().getBooleanExtra("com.example.pdfreader.IS_DIRECTORY", false));
        // The undo list is replaced only when the extra is present; otherwise the empty list from
        // the field is kept.
        if (getIntent().getStringArrayListExtra("list_delete_undo") != null) {
            undoPaths = getIntent().getStringArrayListExtra("list_delete_undo");
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString(PrefKeys.EXTRA_FILE_PATH);
            this.initialPath = string;
            // A file passed in the intent is handled at once, without waiting for the list to
            // load.
            if (string != null) {
                this.pdfEntries.clear();
                this.dialogs.clear();
                ParcelableLabel pdfInfo = new ParcelableLabel();
                File selectedFile = new File(this.initialPath);

                FileInfo fileInfo = new FileInfo();
                fileInfo.name = selectedFile.getName();
                fileInfo.path = selectedFile.getAbsolutePath();
                Uri.fromFile(selectedFile);
                selectedFile.length();
                fileInfo.lastModified = selectedFile.lastModified();
                try {
                    // Loading the file serves only as a probe: it is closed right away and only
                    // the path goes forward, with a null password. An IOException sends the user
                    // to the password dialog instead.
                    PdfFile document = PdfFile.load(new File(fileInfo.path));
                    pdfInfo.key = fileInfo.path;
                    pdfInfo.value = null;
                    document.close();
                    // Checked in order extract, signature, directory, so the first true flag wins.
                    // Signature and directory modes finish this activity; extract mode keeps it
                    // open to show progress.
                    if (this.isExtractSelection.booleanValue()) {
                        showExtractImagesDialog(pdfInfo);
                    } else if (this.isSignatureSelection.booleanValue()) {
                        Intent intent = new Intent(this, PagePreviewActivity.class);
                        intent.putExtra("com.example.pdfreader.PDF_PATHS", pdfInfo);
                        startActivity(intent);
                        finish();
                    } else if (this.isDirectory.booleanValue()) {
                        Intent intent2 = new Intent(this, OrganizePagesActivity.class);
                        intent2.putExtra("com.example.pdfreader.PDF_PATHS", pdfInfo);
                        startActivity(intent2);
                        finish();
                    }
                } catch (IOException e) {
                    showPasswordDialog(fileInfo.path);
                }

            }
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        columnCount = preferences.getInt("number_of_column", 2);

        isPrefEnabled = preferences.getBoolean(PrefKeys.PREF_ENABLED_KEY, false);



        getStartedButton.setOnClickListener(new SelectPdfClickListener2(this, 0));

        // The close icon's listener set here stays until a successful extraction replaces it in
        // onPostExecute.
        closeProgressImage.setOnClickListener(new ActionClickListener4(4, this));

        searchView.setOnQueryTextListener(this);
        DocumentExporter.attachKeyboardDismiss(rootLayout);
        // On API 30 and later, missing access brings up a dialog that cannot be cancelled and the
        // method returns before loading. Earlier versions request WRITE_EXTERNAL_STORAGE with code
        // 102, which onRequestPermissionsResult checks.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!PermissionChecker.hasStoragePermission(this)) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_title))
                        .setMessage(getString(R.string.permission_messenger).trim())
                        .setCancelable(false).setPositiveButton(getString(R.string.permission_permit), new AllFilesAccessListener(this))
                        .setNegativeButton(getString(R.string.permission_cancel), new SelectPdfDismissListener()).show();
                return;
            }
            loadPdfFiles();
        } else if (!PermissionChecker.hasStoragePermission(this)) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
        } else {
            loadPdfFiles();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_select_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Disposing here stops pending list results from reaching views of a destroyed activity.
        super.onDestroy();
        this.loadDisposables.dispose();
    }

    @Override
    public final void onShareRequested(FileInfo fileInfo) {
        // Shares through a FileProvider content URI. The MIME type comes from the content
        // resolver, and the read grant lets the receiving app open the file.
        Uri uriForFile = FileProvider.getUriForFile(this, "com.zenlavo.bradera.camscanner.fileprovider",
                new File(fileInfo.path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        shareIntent.setDataAndType(uriForFile, getContentResolver().getType(uriForFile));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(shareIntent);
        Analytics.logEvent("SelectPDFActivity", "share_pdf_file");
    }

    @Override
    public final void onAdLoadFailed(int position) {
        // The bounds check means a position at or past the end of the current list, for example
        // after filtering shrank it, is ignored.
        if (position < this.fileAdapter.items.size()) {
            this.fileAdapter.items.remove(position);
            this.fileAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public final void onPdfClicked(FileInfo fileInfo) {
        this.pdfEntries.clear();
        this.dialogs.clear();
        ParcelableLabel pdfInfo = new ParcelableLabel();
        try {
            PdfFile document = PdfFile.load(new File(fileInfo.path));
            pdfInfo.key = fileInfo.path;
            pdfInfo.value = null;
            document.close();
            if (this.isExtractSelection.booleanValue()) {
                showExtractImagesDialog(pdfInfo);
            } else if (this.isSignatureSelection.booleanValue()) {
                Intent intent = new Intent(this, PagePreviewActivity.class);
                intent.putExtra("com.example.pdfreader.PDF_PATHS", pdfInfo);
                startActivity(intent);
            } else if (getIntent().getBooleanExtra("pdf_signature_selection", false)) {
            } else {
                if (!this.isDirectory.booleanValue()) {
                    Intent intent2 = new Intent(this, OrganizePagesActivity.class);
                    intent2.putExtra("com.example.pdfreader.PDF_PATHS", pdfInfo);
                    organizeLauncher.launch(intent2);
                }
            }
        } catch (IOException e) {
            showPasswordDialog(fileInfo.path);
        }
    }

    @Override
    public final void onSelectionCleared() {
        this.emptyStatusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSelectionChanged() {
        this.emptyStatusLayout.setVisibility(View.GONE);
    }


    @Override
    public final void onPdfsChosen(ArrayList<String> selectedPdfs) {
        this.pdfEntries.clear();
        this.dialogs.clear();
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The list is built on Workers.scheduler, and the handlers run on the UI thread. The
        // dialog cannot be cancelled and is closed on completion or on an error.
        Source observableCompiledList = new CallableSource<>(new MultiActionCallback(this, 4, selectedPdfs)).subscribeOn(Workers.scheduler).observeOn(UiThread.scheduler());

        ActivityCallbacks onNext = new ActivityCallbacks(this, 6, selectedPdfs);

        ActionDispatcher onError = new ActionDispatcher(17);

        TaskCallback onComplete = new TaskCallback(7, progressDialog);

        // The error handler also dismisses the dialog. The dialog cannot be cancelled, so without
        // this an error would leave it on screen.
        CallbackObserver observer = new CallbackObserver<>(onNext, error -> {
            onError.accept(error);
            progressDialog.dismiss();
        }, onComplete);
        observableCompiledList.subscribe(observer);
        // Kept in importDisposables.
        this.importDisposables.add(observer);
    }

    @Override
    public final void onDeleteRequested(final FileInfo fileInfo) {

        AlertDialog.Builder confirmDeleteDialog = new AlertDialog.Builder(this);
        confirmDeleteDialog.setTitle(getString(R.string.warning));
        confirmDeleteDialog.setMessage(getString(R.string.warning_messenger));
        confirmDeleteDialog.setPositiveButton(getString(R.string.yes), new DeleteFileClickListener(this, fileInfo));
        confirmDeleteDialog.setNegativeButton(getString(R.string.no), new DismissClickListener());

        confirmDeleteDialog.create().show();
    }

    @Override
    public final void onBackPressed() {
        if (this.searchView.isSearchOpen()) {
            this.searchView.closeSearch();
        } else if (this.progressLayout.getVisibility() == View.VISIBLE) {
            // When the activity was started for one file, back leaves at once; otherwise it
            // interrupts the running extraction and restores the overlay.
            if (this.initialPath != null) {
                super.onBackPressed();
            } else {
                this.extractTask.cancel(true);
                resetProgressView();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        SharedPreferences.Editor editor = this.preferences.edit();
        if (id == R.id.action_by_date_modified) {
            editor.putString("prefs_sort_by", "date modified");
            editor.apply();
            reloadSortedFiles();
        } else if (id == R.id.action_by_name) {
            editor.putString("prefs_sort_by", "name");
            editor.apply();
            reloadSortedFiles();
        } else if (id == R.id.action_by_size) {
            editor.putString("prefs_sort_by", "size");
            editor.apply();
            reloadSortedFiles();
        } else if (id == R.id.menuSearchPdfBookmark) {
            this.searchView.openSearch();
        } else if (id == android.R.id.home) {
            // Home first closes an open search, consuming the event; otherwise it goes through the
            // interstitial with SelectPdfCallback.
            if (this.searchView.isSearchOpen()) {
                this.searchView.closeSearch();
                return true;
            }
            AdManager instance = AdManager.Holder.INSTANCE;
            SelectPDFActivity activity = this;
            SelectPdfCallback callback = new SelectPdfCallback(this);
            instance.showInterstitial(activity, callback);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        filterFiles(newText);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        filterFiles(query);
        return true;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            if (grantResults.length != 0 && grantResults[0] != 0) {
                Analytics.logEvent("SelectPDFActivity", "denied_all_file_permission");
                DocumentExporter.showCenteredToast(getApplicationContext(), getString(R.string.permission_write));

                return;
            }
            Analytics.logEvent("SelectPDFActivity", "granted_all_file_permission");
            loadPdfFiles();
        }
    }

    @Override
    public final void onResume() {
        // Reloads each time the activity comes to the foreground, so files changed elsewhere show
        // up on return.
        loadPdfFiles();
        super.onResume();
    }

    /**
     * Returns the overlay to its pre-extraction layout: hidden, progress at 0 and "0%", the cancel
     * button visible again and the result texts cleared, ready for the next run.
     */
    public final void resetProgressView() {
        this.progressLayout.setVisibility(View.GONE);
        this.loadingBar.setVisibility(View.GONE);
        this.successImage.setVisibility(View.GONE);
        this.openFileButton.setVisibility(View.GONE);
        this.closeProgressImage.setVisibility(View.GONE);
        this.descriptionText.setVisibility(View.GONE);

        this.downloadProgressBar.setVisibility(View.VISIBLE);
        this.percentText.setVisibility(View.VISIBLE);
        this.cancelProgressButton.setVisibility(View.VISIBLE);
        this.downloadProgressBar.setProgress(0);
        this.percentText.setText("0%");
        this.descriptionText.setText("");
        this.savedPathText.setText("");
    }




    /**
     * Shows the loading bar and runs the DispatchListener3 callable on the worker scheduler,
     * passing its result to ActivityCallback on the UI thread. It differs from reloadSortedFiles
     * only in its error handler.
     */
    public final void loadPdfFiles() {
        this.loadingBar.setVisibility(View.VISIBLE);
        Source source = new CallableSource<>(new DispatchListener3(7, this)).subscribeOn(Workers.scheduler).observeOn(UiThread.scheduler());
        CallbackObserver observer = new CallbackObserver<>(new ActivityCallback(9, this), new TaskDispatcher(20), Callbacks.NO_ACTION);
        source.subscribe(observer);
        this.loadDisposables.add(observer);
    }

    /**
     * The prompt cannot be dismissed by tapping outside, so only the OK or Cancel views close it.
     * OK hands the path, the input field and the dialog to SaveDocClickListener.
     */
    public final void showPasswordDialog(String pdfPath) {
        String pdfName = new File(pdfPath).getName();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.SetAnimationAlertDialog);
        View initialLayout = View.inflate(this, R.layout.dialog_enter_pass, null);
        builder.setView(initialLayout);
        builder.setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        this.dialogs.add(dialog);
        this.dialogs.get(0).show();

        TextView tvTitle = (TextView) initialLayout.findViewById(R.id.tvTitle);
        EditText passwordInput = (EditText) initialLayout.findViewById(R.id.edtFilename);
        passwordInput.setHint(getString(R.string.enter_password));
        TextView cancelButton = (TextView) initialLayout.findViewById(R.id.tvCancel);
        TextView okButton = (TextView) initialLayout.findViewById(R.id.tvOk);
        tvTitle.setText(getString(R.string.enter_password_file, pdfName));
        // 17 is Gravity.CENTER, which centres the title both horizontally and vertically.
        tvTitle.setGravity(17);
        okButton.setOnClickListener(new SaveDocClickListener(this, pdfPath, passwordInput, dialog));
        cancelButton.setOnClickListener(new TertiaryClickListener(2, dialog));
    }

    /**
     * Matches case-insensitively, in the default locale, against mimeType, which getSortedPdfFiles
     * fills with the file name. Example: "REP" matches "report.pdf". An empty query matches every
     * FileInfo. The adapter is given the growing list after each FileInfo, so it ends up holding
     * the full result.
     */
    public final void filterFiles(String searchQuery) {
        ArrayList filteredList = new ArrayList();
        if (this.allPdfFiles != null) {
            Iterator iterator = this.allPdfFiles.iterator();
            while (iterator.hasNext()) {
                Object afile = iterator.next();
                if (afile instanceof FileInfo) {
                    if (((FileInfo) afile).mimeType.toLowerCase(Locale.getDefault()).contains(searchQuery.toLowerCase(Locale.getDefault()))) {
                        filteredList.add(afile);
                    }
                    this.fileAdapter.items = filteredList;
                    this.fileAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Reads the sort key and order from preferences, with defaults "name" and "ascending", and
     * maps them to a MediaStore ORDER BY. Example: "size" with "descending" gives "_size  COLLATE
     * NOCASE DESC". Any unknown key falls back to ordering by title.
     */
    public final ArrayList getSortedPdfFiles() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String sortBy = preferences.getString("prefs_sort_by", "name");
        String sortOrder = preferences.getString("prefs_sort_order", "ascending");
        ArrayList files = new ArrayList();

        String order = TextUtils.equals(sortOrder, "descending") ? "DESC" : "ASC";
        String orderBy;
        switch (sortBy) {
            case "date modified":
                orderBy = "date_modified  COLLATE NOCASE ".concat(order);
                break;
            case "size":
                orderBy = "_size  COLLATE NOCASE ".concat(order);
                break;
            default:
                orderBy = "title  COLLATE NOCASE ".concat(order);
                break;
        }

        // Selects only the file path column for external files whose path ends in ".pdf"; SQLite
        // LIKE ignores case for ASCII, so ".PDF" matches too.
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_data"}, "_data LIKE ?", new String[]{"%.pdf"}, orderBy);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                File file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                // Zero-length files, and paths that no longer exist (length 0), are left out.
                if (file.length() != 0) {
                    // Points at a cached thumbnail named after the file's base name under the
                    // cache dir's Thumbnails folder; this code does not check that the file
                    // exists.
                    Uri uri = Uri.fromFile(new File(getCacheDir() + "/Thumbnails/" + ShareUtils.getBaseName(file.getName()) + ".jpg"));
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.name = file.getName();
                    fileInfo.path = file.getAbsolutePath();
                    Uri.fromFile(file);
                    file.length();
                    fileInfo.lastModified = file.lastModified();
                    // PdfSelectAdapter, MultiComparator and DeleteFileClickListener read the file name as mimeType,
                    // the path as name and the time as size (as ActionHandler and MultiCallbackHandler fill them).
                    fileInfo.mimeType = fileInfo.name;
                    fileInfo.name = fileInfo.path;
                    fileInfo.size = fileInfo.lastModified;
                    fileInfo.thumbnailUri = uri;
                    files.add(fileInfo);
                    // Skip files that are pending deletion (undo list)
                    Boolean isDeleted = Boolean.valueOf(false);
                    if (this.undoPaths.size() != 0) {
                        int i = 0;
                        while (true) {
                            if (i >= this.undoPaths.size()) {
                                break;
                            }
                            if (file.getAbsolutePath().equals(this.undoPaths.get(i))) {
                                isDeleted = true;
                                break;
                            }
                            i++;
                        }
                    }
                    if (isDeleted.booleanValue()) {
                        files.remove(fileInfo);
                    }
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        // Sorts once more with MultiComparator after the cursor's own ordering, so the final order
        // follows the comparator.
        Collections.sort(files, new MultiComparator(0));
        return files;
    }


    /**
     * Same pipeline as loadPdfFiles but with AppCallbacks(19) as the error handler; used after the
     * sort preference changes.
     */
    public final void reloadSortedFiles() {
        this.loadingBar.setVisibility(View.VISIBLE);
        Source source = new CallableSource<>(new DispatchListener3(7, this)).subscribeOn(Workers.scheduler).observeOn(UiThread.scheduler());
        CallbackObserver observer = new CallbackObserver<>(new ActivityCallback(9, this), new AppCallbacks(19), Callbacks.NO_ACTION);
        source.subscribe(observer);
        this.loadDisposables.add(observer);
    }

    /**
     * The quality sits in a one-element array so the radio listeners and the extract listener all
     * read and change the same value. It starts at 50 no matter which button is pre-checked.
     */
    public final void showExtractImagesDialog(final ParcelableLabel pdfInfo) {

        final int[] selectedQuality = {50};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_extract_images, null);
        builder.setView(dialogLayout);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final AlertDialog dialog = builder.create();
        final SharedPreferences.Editor editor = preferences.edit();


        RadioButton lowQualityButton = (RadioButton) dialogLayout.findViewById(R.id.radioLow);
        RadioButton mediumQualityButton = (RadioButton) dialogLayout.findViewById(R.id.radioMedium);
        RadioButton highQualityButton = (RadioButton) dialogLayout.findViewById(R.id.radioHigh);

        // The stored index 0 checks Low and 1 checks Medium; any other value checks High.
        int qualityIndex = preferences.getInt("prefs_checked_img_quality", 0);
        if (qualityIndex == 0) {
            lowQualityButton.setChecked(true);
        } else if (qualityIndex == 1) {
            mediumQualityButton.setChecked(true);
        } else {
            highQualityButton.setChecked(true);
        }

        lowQualityButton.setOnClickListener(new ClickHandler(6, selectedQuality));
        mediumQualityButton.setOnClickListener(new SecondaryClickListener(7, selectedQuality));
        highQualityButton.setOnClickListener(new MultiActionClickListener(4, selectedQuality));
        // The extract view gets the shared quality, a preferences editor, the document and the
        // dialog, so pressing it can act on all of them together; Cancel only closes the dialog.
        dialogLayout.findViewById(R.id.tvExtract).setOnClickListener(new DialogClickListener(this, selectedQuality, editor, pdfInfo, dialog, 0));
        dialogLayout.findViewById(R.id.tvCancel).setOnClickListener(new DismissDialogClickListener(dialog, 1));

        dialog.show();
    }
}
