/*
 * Lets the user pick a PDF, either from a list of device files or from the system document picker,
 * and then opens a dialog to add a password or remove one, depending on which of two boolean
 * intent extras started the screen. onCreate reads those mode flags, checks storage access and
 * wires the views; in password mode it may open the add-password dialog at once for a path passed
 * in the intent. onResume starts loading the PDF list again each time the screen returns. Picker
 * results reach onActivityResult, which copies the first chosen document into the cache, tests
 * whether it opens without an IOException, and sends it to the matching dialog. Both dialogs
 * prefill an output name and share suffixCounter with uniqueFileName to number the name when it is
 * already taken.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.AdManager;
import app.ads.ActionDispatcher;
import app.ads.FileRepository;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener4;
import app.listeners.ActionHandler;
import app.listeners.LocaleActivity;
import app.listeners.ActivityClickListener;
import app.listeners.ClickHandler4;
import app.listeners.DeleteFileDialogListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener2;
import app.listeners.DismissDialogListener2;
import app.listeners.FileActionClickListener;
import app.listeners.MultiActionClickListener2;
import app.listeners.PasswordActivityClickListener;
import app.listeners.PasswordDoneHandler;
import app.listeners.PickFileResultHandler;
import app.listeners.ResultCallback;
import app.listeners.SavePdfResultHandler;
import app.listeners.SelectPasswordStorageDialogListener;

import com.artifex.mupdf.utils.InterfaceAnalytics;
import com.zenlavo.bradera.camscanner.utils.MaterialSearchView;

import app.list.PasswordPdfSelectAdapter;
import app.list.PdfSelectAdapter;

import app.document.FileInfo;

import app.util.DocumentExporter;
import app.util.PermissionChecker;
import app.util.PrefKeys;

import analytics.Analytics;
import pdf.PdfReader;
import logging.FileCopier;
import files.FileNames;
import bradera.dispatch.NameSequencer;
import text.Strings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as its own listener for adapter clicks, both search-bar query interfaces, viewer state
 * events and item actions, so those callbacks all arrive here on the activity instance.
 */
public class SelectPdfPasswordActivity extends LocaleActivity implements PasswordPdfSelectAdapter.PdfClickListener, SearchView.OnQueryTextListener
        , MaterialSearchView.QueryTextListener, InterfaceAnalytics.OnCustomStateListener , PdfSelectAdapter.ItemActionListener, FileRepository {

    public static final int DEFAULT_MODE = 0;
    // read by the listeners only so that the class gets initialised
    public static final int defaultValue = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int defaultState = 0;

    public RecyclerView recyclerView;
    public LinearLayout progressDevicePdf;
    public TextView noDataText;
    public ProgressBar progressBar;
    public Button cancelButton, openPdfButton;
    public TextView percentText, actionText, descriptionText, savedPathText;
    public ProgressBar downloadProgress;
    public ImageView successImage, closeProgressImage;
    public ConstraintLayout progressLayout;
    public final jl.a_2 disposables = new jl.a_2();
    /**
     * Source list for searching: filterItems keeps only the entries that are FileInfo, so other
     * objects in this list never survive a search.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Empty by default and replaced as a whole when the starting intent carries a
     * "list_delete_undo" string list.
     */
    public ArrayList<String> deleteUndoList = new ArrayList<>();
    /**
     * Boxed flags that are unboxed in onItemClick and onActivityResult, so those must run after
     * onCreate has assigned them from the intent.
     */
    public Boolean passwordSelection, removePasswordSelection;
    public Boolean darkMode;
    public TextView gotItText, titleText, dateText, sizeText, titleScanText;
    public Group toolTipGroup;
    public ImageView itemImage;
    public View blurView;
    /**
     * Read from the default shared preferences in onCreate, 2 when the key is unset.
     */
    public int columnCount;
    public MaterialSearchView searchMaterialView;
    public PasswordPdfSelectAdapter adapter;
    /**
     * Path from the PrefKeys.EXTRA_PATH extra; onCreate acts on it only in password mode.
     */
    public String pendingPath = null;


    /**
     * Set to true when the PDF came through the document picker and false when it was tapped in
     * the list; null until one of those happens.
     */
    public Boolean awaitingFile;
    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    public final ActivityResultLauncher<Intent> pickFileLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new PickFileResultHandler(4, this));

    /**
     * Strips the directory part and then the last extension, for example "/docs/scan.v2.pdf"
     * becomes "scan.v2"; a name with no dot is returned without change, and a path ending in the
     * separator gives an empty string.
     */
    public static String getBaseName(String str) {
        String name = str;
        String str3 = System.getProperty("file.separator");
        Objects.requireNonNull(str3);
        int lastIndexOf = name.lastIndexOf(str3);
        if (lastIndexOf != -1) {
            name = name.substring(name.lastIndexOf(str3) + 1);
        }
        if (name.lastIndexOf(".") != -1) {
            name = name.substring(0, name.lastIndexOf("."));
        }
        return name;
    }

    /**
     * Reset to 0 by each dialog and raised once per uniqueFileName call, so within one dialog the
     * candidate numbers run 1, 2, 3 and so on.
     */
    public int suffixCounter = 0;

    /**
     * Builds a candidate from base, "(" and the current counter through NameSequencer.numbered,
     * then looks for it as a .pdf file in path. The returned name carries no extension.
     */
    public String uniqueFileName(String base, String path) {
        suffixCounter++;
        String name = Strings.concat(base, "(");
        name = NameSequencer.numbered(name, suffixCounter, ")");

        String fileName = FileNames.addExtension(name, ".pdf");
        File file = new File(path, fileName);

        // On a clash, as many trailing characters as the counter has digits are cut off and the
        // method recurses with a counter that is one higher; it stops at the first candidate whose
        // file is absent.
        if (file.exists()) {
            String suffix = Integer.toString(suffixCounter);
            int pos = name.length() - suffix.length();
            name = name.substring(0, pos);
            return uniqueFileName(name, path);
        }
        return name;
    }


    /**
     * Registered at construction like pickFileLauncher; results go to SavePdfResultHandler.
     */
    public final ActivityResultLauncher<Intent> pickPasswordLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new SavePdfResultHandler(this));
    /** The viewer is started through pickPasswordLauncher, whose handler takes its result 400. */
    public final ActivityResultLauncher<Intent> viewerLauncher = pickPasswordLauncher;
    /** The all-files-access settings screen is started through pickFileLauncher. */
    public final ActivityResultLauncher<Intent> resultLauncher = pickFileLauncher;


    /**
     * Called on every onResume and after a granted storage request, so each call looks the
     * RecyclerView up again, shows the loading panel and starts a new load.
     */
    public void loadPdfFiles() {
        recyclerView = findViewById(R.id.recycleSelectPdfFile);

        progressDevicePdf.setVisibility(View.VISIBLE);

        // Load the device's pdf files in the background and deliver them on the main thread
        il.b_2 source = new ql.b_2<>(new ActionHandler(8, this))
                .d(vl.a_2.a)
                .a(hl.b_2.a());
        pl.b_2 observer = new pl.b_2<>(new ResultCallback(8, this),
                new ActionDispatcher(18), nl.a_2.b);
        source.b(observer);
        disposables.b(observer);
    }

    /**
     * Marks the PDF as coming from the list, then uses item.name as the file path. When neither
     * mode flag is set, a tap does nothing.
     */
    @Override
    public void onItemClick(FileInfo item) {
        awaitingFile = false;
        if (passwordSelection) {
            File file = new File(item.name);
            showCreatePasswordDialog(file);
        } else if (removePasswordSelection) {
            File file = new File(item.name);
            showRemovePasswordDialog(file);
        }

    }

    /**
     * Keeps FileInfo entries whose mimeType contains the query, ignoring case in the default
     * locale; for example "PDF" matches "application/pdf", and an empty query keeps every FileInfo
     * entry.
     */
    public void filterItems(String text) {
        ArrayList<Object> filteredItems = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof FileInfo) {
                    FileInfo fileInfo = (FileInfo) item;
                    if (fileInfo.mimeType.toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) {
                        filteredItems.add(item);
                    }

                    // The adapter gets the filtered list after each FileInfo entry is examined, so
                    // when items holds no FileInfo at all the adapter keeps its previous list.
                    adapter.items = filteredItems;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Shares the file through ACTION_SEND, using a content URI from the app's FileProvider
     * authority, and logs a share event.
     */
    @Override
    public void onDeleteRequested(FileInfo item) {
        File file = new File(item.name);

        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        Uri fileUri = FileProvider.getUriForFile(this, "com.zenlavo.bradera.camscanner.fileprovider", file);

        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.putExtra(Intent.EXTRA_STREAM, fileUri);
        intentShareFile.setDataAndType(fileUri, this.getContentResolver().getType(fileUri));
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intentShareFile);
        String EVENT_NAME = "SelectPDFActivity";
        Analytics.logEvent(EVENT_NAME, "share_pdf_file");
    }

    /**
     * The bounds check makes an index past the end of the list a no-op instead of an exception.
     */
    @Override
    public void onAdLoadFailed(int pos) {
        if (pos < adapter.items.size()) {
            adapter.items.remove(pos);
            adapter.notifyItemRemoved(pos);

        }
    }

    /**
     * Asks for confirmation first; only the positive button hands the item to
     * DeleteFileDialogListener.
     */
    @Override
    public void onShareRequested(FileInfo item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.warning));
        builder.setMessage(getString(R.string.warning_messenger));
        builder.setPositiveButton(getString(R.string.yes), new DeleteFileDialogListener(this, item));
        builder.setNegativeButton(getString(R.string.no), new DismissDialogListener2(0));
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1414 is the picker request; results with other codes are ignored here.
        if (requestCode == 1414) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    List<Uri> inputUris = new ArrayList<>();
                    // Multi-select pickers return ClipData, single picks return only getData, so
                    // both shapes are gathered into one list.
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            inputUris.add(item.getUri());
                        }
                    } else {
                        inputUris.add(data.getData());
                    }

                    // Only the first picked document is handled
                    Iterator<Uri> iterator = inputUris.iterator();
                    if (iterator.hasNext()) {
                        Uri uri = iterator.next();
                        try {
                            File file = copyUriToCache(uri);
                            // Takes the extension from the cached copy's name, which comes from
                            // the provider's display name; "Report.PDF" passes the lowercase
                            // ".pdf" check, while a name with no dot gives "" and is rejected.
                            int dotIndex = file.getName().lastIndexOf('.');
                            String extension = dotIndex == -1 ? "" : file.getName().substring(dotIndex);
                            String allowedExtension = ".pdf";
                            if (extension.toLowerCase(Locale.ROOT).equals(allowedExtension)) {
                                awaitingFile = true;
                                if (passwordSelection) {
                                    // Any IOException while opening counts as a protected file, so
                                    // a damaged file or one that failed to copy is treated the
                                    // same as an encrypted one.
                                    boolean isProtected = true;
                                    try {
                                        // Attempt to open the file, if an exception occurs, it's likely that the file is protected.
                                        PdfReader.open(file).close();
                                        isProtected = false;
                                    } catch (IOException e) {
                                        // Handle the exception - in this case, treat it as an indication of a protected file.

                                    }
                                    if (isProtected) {
                                        DocumentExporter.showToast(this, getString(R.string.pdf_is_encrypted));
                                    } else {
                                        showCreatePasswordDialog(file);
                                    }
                                } else if (removePasswordSelection) {
                                    // Same probe with the opposite outcome: in remove mode only a
                                    // file that fails to open reaches the dialog, and one that
                                    // opens cleanly gets the already-decrypted toast.
                                    boolean isProtected = true;
                                    try {
                                        PdfReader.open(file).close();
                                        isProtected = false;
                                    } catch (IOException e) {
                                        // Handle the exception - in this case, treat it as an indication of a protected file.

                                    }
                                    if (isProtected) {
                                        showRemovePasswordDialog(file);
                                    } else {
                                        DocumentExporter.showToast(this, getString(R.string.pdf_is_decrypted));
                                    }
                                }
                            } else {

                                // Only pdf files are accepted
                                Toast.makeText(this, "Invalid file type", Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAddBookmark(boolean isBookmarked) {
        String EVENT_NAME = "SelectPDFActivity";
        if (isBookmarked) {
            Analytics.logEvent(EVENT_NAME, "book_mark_pdf");
        } else
            Analytics.logEvent(EVENT_NAME, "remove_book_mark_pdf");
    }

    /**
     * An open search bar is closed first, so leaving the screen takes a second back press.
     */
    @Override
    public void onBackPressed() {
        if (searchMaterialView.isSearchOpen()) {
            searchMaterialView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onChangedModeView(boolean isViewModeChanged) {
        String EVENT_NAME = "SelectPDFActivity";

        if (isViewModeChanged) {
            Analytics.logEvent(EVENT_NAME, "turn_on_horizontal_scroll");

        } else {
            Analytics.logEvent(EVENT_NAME, "turn_on_vertical_scroll");
        }
    }

    @Override
    public void onChangedNightView(boolean isNightModeChanged) {
        String EVENT_NAME = "SelectPDFActivity";

        if (isNightModeChanged) {
            Analytics.logEvent(EVENT_NAME, "turn_on_dark_mode");

        } else {
            Analytics.logEvent(EVENT_NAME, "turn_off_dark_mode");
        }
    }

    /**
     * Order matters: the mode flags must be read before the permission branch and before the
     * pendingPath check, because both depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pdf_password);
        gotItText = findViewById(R.id.tvGotIt);
        titleText = findViewById(R.id.tvPdfTitle);
        dateText = findViewById(R.id.tvPdfDate);
        sizeText = findViewById(R.id.tvSize);
        titleScanText = findViewById(R.id.tvTitleScan);
        toolTipGroup = findViewById(R.id.groupToolTip);
        itemImage = findViewById(R.id.ivItem);
        blurView = findViewById(R.id.viewBlur);
        gotItText.setOnClickListener(new ActionClickListener4(5, this));
        blurView.setOnClickListener(new PasswordActivityClickListener());

        Toolbar toolbar = findViewById(R.id.toolbarPdfPassword);
        setSupportActionBar(toolbar);

        searchMaterialView = findViewById(R.id.searchBarPdf);
        progressDevicePdf = findViewById(R.id.progressDevicePdf);
        noDataText = findViewById(R.id.tvNoData);
        ConstraintLayout pickFile = findViewById(R.id.clPickFile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The value read here is discarded.
        getIntent().getBooleanExtra("multiple_selection", false);
        passwordSelection = getIntent().getBooleanExtra("pdf_password_selection", false);
        removePasswordSelection = getIntent().getBooleanExtra("pdf_remove_password_selection", false);

        if (getIntent().getStringArrayListExtra("list_delete_undo") != null) {
            deleteUndoList = getIntent().getStringArrayListExtra("list_delete_undo");
        }
        searchMaterialView.setOnQueryTextListener(this);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to 2 columns and light mode when the preferences hold no values.
        columnCount = pref.getInt("number_of_column", 2);
        darkMode = pref.getBoolean(PrefKeys.PREF_DARK_MODE, false);

        if (!PermissionChecker.hasPermission(this)) {

            // From Android 11 (API 30) on, a non-cancelable dialog is shown and its positive
            // button goes to SelectPasswordStorageDialogListener; older devices use the runtime
            // request with code 102 instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.permission_title));
                builder.setMessage(getString(R.string.permission_messenger).trim());
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.permission_permit), new SelectPasswordStorageDialogListener(this));
                builder.setNegativeButton(getString(R.string.permission_cancel), new DialogDismissListener2(1));
                builder.show();


            } else { // older device!
                // On older devices with storage access already granted, loading starts here at
                // once; onResume will start it again right after.
                if (!DocumentExporter.hasStoragePermission()) { // lack permission
                    ActivityCompat.requestPermissions(this, new String[]
                            {"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                } else { // enough permission!

                    loadPdfFiles();
                }
            }


        }
        // getExtras() is dereferenced directly, so the starting intent must carry an extras bundle
        // even when no path is passed.
        pendingPath = getIntent().getExtras().getString(PrefKeys.EXTRA_PATH);

        // A path passed in is opened directly only in password mode; in remove mode it is stored
        // but not acted on.
        if (pendingPath != null && passwordSelection) {
            showCreatePasswordDialog(new File(pendingPath));

        }
        // Password mode takes priority when both flags are set, matching the order in onItemClick
        // and onActivityResult.
        if (passwordSelection) {
            toolbar.setTitle(R.string.pdf_password);
        } else if (removePasswordSelection) {
            toolbar.setTitle(R.string.remove_pdf_password);
        }

        pickFile.setOnClickListener(new ClickHandler4(4, this));

        // The progress views are looked up inside the progressView container, so these IDs must
        // exist in that included layout.
        CoordinatorLayout progressDialog = findViewById(R.id.progressView);
        progressBar = findViewById(R.id.progressBar);
        progressLayout = progressDialog.findViewById(R.id.progressMain);
        percentText = progressDialog.findViewById(R.id.tvDownloadPercent);
        actionText = progressDialog.findViewById(R.id.tvCurrentAction);
        downloadProgress = progressDialog.findViewById(R.id.progressDownloading);
        descriptionText = progressDialog.findViewById(R.id.tvDescription);
        savedPathText = progressDialog.findViewById(R.id.tvSavedPdfPath);
        successImage = progressDialog.findViewById(R.id.imgPdfSuccess);
        openPdfButton = progressDialog.findViewById(R.id.btnOpenPdfFile);
        cancelButton = progressDialog.findViewById(R.id.btnCancelProgress);
        closeProgressImage = progressDialog.findViewById(R.id.imgCloseProgress);
        closeProgressImage.setOnClickListener(new ActivityClickListener(this, 8));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_select_pdf_password, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDeletePdf() {
        String EVENT_NAME;
        EVENT_NAME = "SelectPDFActivity";
        Analytics.logEvent(EVENT_NAME, "delete_pdf_file");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.a();
    }

    /**
     * The home button closes an open search first; otherwise it shows an interstitial through
     * AdManager and gives control to PasswordDoneHandler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                if (searchMaterialView.isSearchOpen()) {
                    searchMaterialView.closeSearch();
                } else {
                    AdManager adManager = AdManager.Holder.INSTANCE;
                    adManager.showInterstitial(this, new PasswordDoneHandler(this));

                }
                return true;
            // Breaks instead of returning, so after opening the search the item also goes to the
            // superclass handler.
            case R.id.menuSearchPdfBookmark:
                searchMaterialView.openSearch();

                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every keystroke, so the list is rebuilt as the query changes.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        filterItems(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        filterItems(query);
        return true;
    }

    @Override
    public void onRenamePdf() {
        String EVENT_NAME = "SelectPDFActivity";
        Analytics.logEvent(EVENT_NAME, "rename_pdf_file");
    }

    /**
     * Only request 102 is handled; results for other codes reach only the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 102:
                // An empty grantResults array, as sent when the request is interrupted, falls to
                // the else branch, so it is logged as granted and loading starts.
                if (grantResults.length != 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Analytics.logEvent("SelectPdfPasswordActivity", "denied_all_file_permission");
                    DocumentExporter.showCenteredToast(getApplicationContext(),
                            getString(R.string.permission_write));

                } else {
                    Analytics.logEvent("SelectPdfPasswordActivity", "granted_all_file_permission");
                    loadPdfFiles();

                }
                break;
        }

    }


    /**
     * Runs after onCreate, so progressBar is already assigned. Loading here does not depend on the
     * permission check in onCreate.
     */
    @Override
    public void onResume() {

        loadPdfFiles();
        progressBar.setVisibility(View.GONE);
        super.onResume();
    }

    /**
     * Copies the content at the URI into the cache directory under the provider's display name. A
     * failed name lookup throws FileNotFoundException. A failed copy only logs and shows a toast. The returned File may then
     * be missing or incomplete, so callers must not assume it holds the whole document.
     */
    public File copyUriToCache(Uri uri) throws FileNotFoundException {

        // The stream is opened before the name lookup, so the failure path below closes it before
        // throwing.
        InputStream in = this.getContentResolver().openInputStream(uri);
        File cacheDir = getCacheDir();
        File outFile = null;
        String outFileName = null;
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            // If the cursor is empty or has no display-name column, the exception is caught here,
            // outFileName stays null and the method throws FileNotFoundException.
            cursor.moveToFirst();
            outFileName = cursor.getString(cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (outFileName == null) {
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
            throw new FileNotFoundException("No display name for " + uri);
        }
        // Keep only the last path segment so the copy stays inside the cache directory
        outFile = new File(cacheDir, new File(outFileName).getName());
        try (in) {
            FileCopier.copy(in, outFile);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return outFile;
    }

    /**
     * Resetting the counter here makes numbering start at 1 for each dialog.
     */
    public void showCreatePasswordDialog(File file) {
        suffixCounter = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SetPasswordDialogRoundedCorner);
        AlertDialog alertDialog = builder.create();
        View view = getLayoutInflater().inflate(R.layout.dialog_create_password, null);
        alertDialog.setView(view);

        TextView createText = view.findViewById(R.id.tvCreate);
        TextView cancelText = view.findViewById(R.id.tvCancel);
        EditText fileNameEdittext = view.findViewById(R.id.edtFilename);
        fileNameEdittext.setHint(getString(R.string.enter_password));
        EditText passwordEdittext = view.findViewById(R.id.edtSetPassword);
        createText.setOnClickListener(new DialogClickListener(this, fileNameEdittext, passwordEdittext, file, alertDialog, 1));
        cancelText.setOnClickListener(new MultiActionClickListener2(this, 1, alertDialog));
        // String.replace removes every ".pdf" in the name, matching case: "scan.pdf" becomes
        // "scan_lock", but "SCAN.PDF" becomes "SCAN.PDF_lock".
        String filePath = file.getName();
        filePath = filePath.replace(".pdf", "");
        filePath = filePath + "_lock";

        // The clash check looks in the public Documents directory, the same folder uniqueFileName
        // searches.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        String newFileName = FileNames.addExtension(filePath, ".pdf");
        File file1 = new File(path, newFileName);

        if (file1.exists()) {
            filePath = uniqueFileName(filePath, path);
        }
        fileNameEdittext.setText(filePath);

        alertDialog.show();
    }

    /**
     * Reuses the create-password layout, retitled for removal and with a Save button, and prefills
     * "<name>_unlock", for example "scan.pdf" becomes "scan_unlock".
     */
    public void showRemovePasswordDialog(File file) {
        suffixCounter = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SetPasswordDialogRoundedCorner);
        AlertDialog alertDialog = builder.create();
        View view = getLayoutInflater().inflate(R.layout.dialog_create_password, null);
        alertDialog.setView(view);

        TextView createText = view.findViewById(R.id.tvCreate);
        TextView cancelText = view.findViewById(R.id.tvCancel);
        TextView titleText = view.findViewById(R.id.tvTitle);
        EditText fileNameEdittext = view.findViewById(R.id.edtFilename);
        EditText passwordEdittext = view.findViewById(R.id.edtSetPassword);

        titleText.setText(getString(R.string.remove_password));
        createText.setText(getString(R.string.save));

        createText.setOnClickListener(new FileActionClickListener(this, fileNameEdittext, passwordEdittext, file, alertDialog));
        cancelText.setOnClickListener(new DialogActionListener(this, 0, alertDialog));

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        String fileName = file.getName();
        fileName = fileName.replace(".pdf", "");
        fileName = fileName + "_unlock";

        // The first clash check uses the source file's own folder, but uniqueFileName then checks
        // its numbered candidates in the public Documents directory.
        String parent = file.getParent();
        String newFileName = FileNames.addExtension(fileName, ".pdf");
        File file1 = new File(parent, newFileName);
        if (file1.exists()) {
            fileName = uniqueFileName(fileName, path);
        }

        fileNameEdittext.setText(fileName);


        alertDialog.show();
    }
}
