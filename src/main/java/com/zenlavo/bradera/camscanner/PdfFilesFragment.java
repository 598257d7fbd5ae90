/*
 * Lists the PDF files kept in a "PDFScanner" folder under the public Documents directory, and
 * handles search, sort, multi-select, delete and share from the toolbar menu. onAttach captures
 * the host activity and its FileListListener, and onCreateView builds the adapter and list. It
 * then either loads files or asks for storage access, depending on PermissionChecker and the API
 * level. Every load and search goes through searchFiles, which starts a LoadFilesTask with the
 * current sortingIndex and filter and this fragment as callback target. Selection state is split
 * between the adapter's selectedPositions and this fragment's selectedCount and allSelected, and
 * setSelectedCount invalidates the menu so onCreateOptionsMenu can switch between the normal and
 * the selection menu.
 */
package com.zenlavo.bradera.camscanner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.FileRepository;
import app.listeners.CallbackDispatcher;
import app.listeners.DismissDialogListener;
import app.listeners.DismissListener;
import app.listeners.DispatchListener;
import app.listeners.DispatchListener2;
import app.listeners.ManageStorageDialogListener;
import app.listeners.SortOrderDialogListener;

import com.artifex.mupdf.utils.InterfaceAnalytics;
import com.google.android.material.snackbar.Snackbar;

import app.list.FileListAdapter;

import i4.FileActionListener;
import i4.SelectionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.util.DocumentExporter;
import app.util.EnterKeyHideListener;
import app.util.FileScanner;
import app.util.LoadFilesTask;
import app.util.PermissionChecker;
import analytics.Analytics;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * A {@link Fragment} subclass that displays a list of PDF files.
 */
public class PdfFilesFragment extends Fragment implements FileActionListener, SelectionCallback, InterfaceAnalytics.OnCustomStateListener, FileRepository {

    /**
     * Used as the screen name in every Analytics.logEvent call in this class.
     */
    public static final String TAG = "PdfFilesScreen";
    public RecyclerView recyclerView;
    public FileScanner dialogHelper;
    public FileListAdapter adapter;
    public Activity activity;
    public Toolbar toolbar;
    public MenuItem selectAllItem;
    /**
     * True when selectedCount equals the number of File items; it picks the select-all icon and
     * decides whether select_all selects or clears.
     */
    public boolean allSelected = false;
    public androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    public ConstraintLayout noDataLayout;
    public FileListListener listener;
    public ActivityResultLauncher<Intent> activityLauncher;
    public ActivityResultLauncher<Intent> storagePermissionLauncher;
    /**
     * Read from the "SORTING_INDEX" preference (default 0) in onCreateView and passed to every
     * LoadFilesTask.
     */
    public int sortingIndex;
    public SharedPreferences preferences;
    /**
     * Zero shows the normal menu with search; one or more shows the selection menu.
     */
    public int selectedCount = 0;
    /**
     * Only assigned when the normal menu is inflated, so it keeps its last value while the
     * selection menu is shown.
     */
    public SearchView searchView;

    /**
     * Loads all files and shows NoDataLayout when the folder holds no plain files.
     */
    public void loadFiles() {
        // Starts the unfiltered load first; the folder check below only decides which of the two
        // views is visible.
        searchFiles(null);
        // mkdir creates only the final folder, not any missing parent.
        File directory = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + "/PDFScanner/")));
        if (!directory.exists()) {
            directory.mkdir();
        }
        File[] listFiles = directory.listFiles();

        // Any plain file in the directory keeps the list; only folders or no listing show NoDataLayout
        if (listFiles != null) {
            for (File file : listFiles) {
                if (!file.isDirectory()) {
                    return;
                }
            }
            showEmptyView();

        } else {
            // listFiles returns null when the path is not a readable directory, for example when
            // the folder could not be created; the result looks the same as showEmptyView.
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    // Passes the loaded file list on to the host listener
    @Override
    public void onFilesUpdated(ArrayList<String> filesData) {
        // listener is set in onAttach, so this must not run before the fragment is attached.
        listener.updateFiles(filesData);
    }

    /**
     * Reached from loadFiles when the folder holds only subfolders.
     */
    @Override
    public void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecyclerList() {
        recyclerView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * Same effect as showRecyclerList: the list is shown and the no-data layout hidden.
     */
    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeItem(int position) {
        FileListAdapter fileListAdapter = this.adapter;
        // Positions at or past the end are ignored; with three items, position 3 does nothing.
        if (position < fileListAdapter.items.size()) {
            fileListAdapter.items.remove(position);
            // Notifying a single removal lets RecyclerView update just that row instead of
            // rebinding the whole list.
            fileListAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onAddBookmark(boolean isAddBookmark) {
        if (isAddBookmark) {
            Analytics.logEvent(TAG, "book_mark_pdf");
        } else {
            Analytics.logEvent(TAG, "remove_book_mark_pdf");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity that also implements FileListListener, or these casts
        // throw ClassCastException.
        Activity activity = (Activity) context;
        this.activity = activity;
        this.dialogHelper = new FileScanner(activity);
        listener = (FileListListener) context;
    }

    @Override
    public void onChangedModeView(boolean isHorizontal) {
        if (isHorizontal) {
            Analytics.logEvent(TAG, "turn_on_horizontal_scroll");
        } else {
            Analytics.logEvent(TAG, "turn_on_vertical_scroll");
        }
    }

    @Override
    public void onChangedNightView(boolean nightModeApplied) {
        if (nightModeApplied) {
            Analytics.logEvent(TAG, "turn_on_dark_mode");
        } else {
            Analytics.logEvent(TAG, "turn_off_dark_mode");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This runs again after each invalidateOptionsMenu from setSelectedCount, so the menu
        // follows the selection count.
        if (selectedCount >= 1) {
            inflater.inflate(R.menu.activity_view_files_actions_if_selected, menu);
        } else {
            inflater.inflate(R.menu.activity_view_files_actions, menu);
            final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            this.searchView = searchView;
            searchView.setQueryHint(getString(R.string.search_hint));
            searchView.setSubmitButtonEnabled(true);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                // Each keystroke starts a new LoadFilesTask with the current text; submit does the
                // same and then clears focus.
                public boolean onQueryTextChange(String str) {
                    searchFiles(str);
                    return true;
                }

                public boolean onQueryTextSubmit(String str) {
                    searchFiles(str);
                    PdfFilesFragment.this.searchView.clearFocus();
                    return true;
                }
            });
            searchView.setOnCloseListener(new DispatchListener(7, this));
            searchView.setIconifiedByDefault(true);
            final EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
            editText.setOnEditorActionListener(new EnterKeyHideListener(editText));
        }
        // Both menu resources must contain select_all, since findItem returns null otherwise and
        // setIcon would throw.
        MenuItem findItem = menu.findItem(R.id.select_all);
        this.selectAllItem = findItem;
        if (this.allSelected) {
            findItem.setIcon(R.drawable.ic_action_check_box_select);
        } else {
            findItem.setIcon(R.drawable.ic_action_check_box_unselect);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_pdf_viewer, viewGroup, false);
        InterfaceAnalytics.getInstance().setListener(this);
        setHasOptionsMenu(true);
        // This launcher is handed to the adapter in the constructor call below.
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener2(5, this));
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(7, this));
        this.activity.setTitle(getString(R.string.file));
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        // The sort choice is read once per view creation; later changes reach LoadFilesTask only
        // through this field.
        this.sortingIndex = this.preferences.getInt("SORTING_INDEX", 0);
        // This builder is reused by the sort menu item, which replaces its title and items on each
        // use.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.cancel, new DismissListener());
        this.dialogBuilder = builder;

        this.recyclerView = inflate.findViewById(R.id.filesRecyclerView);
        this.noDataLayout = inflate.findViewById(R.id.ctrNoData);
        this.toolbar = inflate.findViewById(R.id.toolbar);
        // The fragment fills three listener roles of the adapter, next to the permission launcher
        // and the list itself.
        this.adapter = new FileListAdapter(this.activity, this, this, storagePermissionLauncher, this, this.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        DocumentExporter.attachKeyboardDismiss((ConstraintLayout) inflate.findViewById(R.id.clPdfViewer));

        // The host activity must be an AppCompatActivity, or this cast throws.
        androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) requireActivity();
        hostActivity.setSupportActionBar(this.toolbar);
        if (hostActivity.getSupportActionBar() != null) {
            hostActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // If permission is granted, load the files
        if (!PermissionChecker.hasStoragePermission(this.activity)) {
            // From Android 11 on no runtime request is made here; the dialog's positive button
            // goes to ManageStorageDialogListener. Below Android 6 neither branch runs, so no load
            // starts.
            int versionCode = Build.VERSION.SDK_INT;
            if (versionCode >= Build.VERSION_CODES.R) {
                showPermissionDialog();

            } else if (versionCode >= Build.VERSION_CODES.M) {
                FragmentActivity activity = requireActivity();
                // Read from the private "request_code_permission" preferences file under the
                // permission name, defaulting to false.
                boolean isPermanentlyDeclined = activity.getSharedPreferences("request_code_permission", Context.MODE_PRIVATE).getBoolean("android.permission.WRITE_EXTERNAL_STORAGE", false);
                boolean showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The dialog appears when exactly one of the two flags is true. When both match,
                // the runtime request is made. For example, stored false and rationale false
                // requests; stored true and rationale false shows the dialog.
                if (isPermanentlyDeclined != showRationale) {
                    this.recyclerView.setVisibility(View.GONE);
                    this.noDataLayout.setVisibility(View.VISIBLE);
                    showPermissionDialog();
                } else {
                    // Code 333 is the one matched in onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 333);
                }
            }
        } else {
            loadFiles();
        }

        return inflate;
    }

    @Override
    public void onDeletePdf() {
        Analytics.logEvent(TAG, "delete_pdf_file");
    }

    /**
     * Always returns true, so every item is consumed here, including ids not listed in the switch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int selectedItemCount;
        switch (menuItem.getItemId()) {
            case R.id.item_delete: // Delete selected files
                if (this.adapter.selectedPositions.size() > 0) {
                    Analytics.logEvent(TAG, "delete_pdf_file");
                    // The live selectedPositions list is handed over, not a copy made here.
                    this.adapter.showDeleteConfirmation(this.adapter.selectedPositions);
                    break;
                } else {
                    Snackbar.make(Objects.requireNonNull(this.activity).findViewById(android.R.id.content), R.string.snackbar_no_pdfs_selected, Snackbar.LENGTH_LONG).show();
                    break;
                }
            case R.id.item_share: // Share selected file
                selectedItemCount = this.adapter.selectedPositions.size();
                if (selectedItemCount > 0) {
                    Analytics.logEvent(TAG, "share_pdf_file");
                    FileListAdapter fileListAdapter = this.adapter;
                    ArrayList<File> files = new ArrayList<>();
                    for (Integer position : fileListAdapter.selectedPositions) {
                        int index = position;
                        // Positions past the end of items or pointing at non-File entries are
                        // skipped.
                        if (fileListAdapter.items.size() > index && fileListAdapter.items.get(index) instanceof File) {
                            files.add((File) fileListAdapter.items.get(index));
                        }
                    }
                    Context context = fileListAdapter.contextHolder.context;
                    ArrayList<Uri> uris = new ArrayList<>();
                    // The catch sits outside the loop, so one failing file stops collection and
                    // the share goes ahead with the URIs gathered so far; with three files and the
                    // second failing, only the first is sent.
                    try {
                        for (File file : files) {
                            uris.add(FileProvider.getUriForFile(context, "com.zenlavo.bradera.camscanner.fileprovider", file));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.putExtra("android.intent.extra.TEXT", context.getString(R.string.i_have_attached_pdfs_to_this_message));
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    // Lets the receiving app read the content URIs built from the selected files.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("application/pdf");
                    context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_chooser)));
                    break;
                } else {
                    Snackbar.make(Objects.requireNonNull(this.activity).findViewById(android.R.id.content), R.string.snackbar_no_pdfs_selected, Snackbar.LENGTH_LONG).show();
                    // Returns directly; the other branches break to the same return true below.
                    return true;
                }
            case R.id.item_sort: // Sort
                androidx.appcompat.app.AlertDialog.Builder builder = this.dialogBuilder;
                builder.setTitle(R.string.sort_by_title);
                // The picked option is handled by SortOrderDialogListener.
                builder.setItems(R.array.sort_options, new SortOrderDialogListener(this));
                this.dialogBuilder.create().show();
                break;
            case R.id.select_all: // Select All
                // With an empty list neither branch runs and the snackbar below is shown.
                if (this.adapter.getItemCount() > 0) {
                    if (!this.allSelected) {
                        FileListAdapter fileListAdapter = this.adapter;
                        ArrayList<Integer> selectedPositions = fileListAdapter.selectedPositions;
                        selectedPositions.clear();
                        // Only File entries are selected, so other item types never enter
                        // selectedPositions.
                        for (int i = 0; i < fileListAdapter.items.size(); i++) {
                            if (fileListAdapter.items.get(i) instanceof File) {
                                selectedPositions.add(i);
                            }
                        }
                        fileListAdapter.notifyDataSetChanged();
                        setSelectedCount(selectedPositions.size());
                        this.allSelected = true;
                        this.selectAllItem.setIcon(R.drawable.ic_action_check_box_select);
                        break;
                    } else {
                        FileListAdapter fileListAdapter = this.adapter;
                        fileListAdapter.selectedPositions.clear();
                        fileListAdapter.notifyDataSetChanged();
                        setSelectedCount(0);
                        this.allSelected = false;
                        // Runs after setSelectedCount set the title to the file string, so the
                        // title ends as app_name.
                        fileListAdapter.activity.setTitle(R.string.app_name);
                        this.selectAllItem.setIcon(R.drawable.ic_action_check_box_unselect);
                        break;
                    }
                }
                Snackbar.make(Objects.requireNonNull(this.activity).findViewById(android.R.id.content), R.string.snackbar_no_pdfs_selected, Snackbar.LENGTH_LONG).show();
                break;
        }
        return true;
    }

    @Override
    public void onRenamePdf() {
        Analytics.logEvent(TAG, "rename_pdf_file");
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(i, strArr, grantResults);

        // If permission is denied, display NoDataLayout; otherwise load the files
        if (i == 333) {
            // A non-zero result means not granted; an empty grantResults array falls through to
            // the granted path, showing the snackbar and loading files.
            if (grantResults.length != 0 && grantResults[0] != 0) {
                Analytics.logEvent(TAG, "denied_all_file_permission");
                this.recyclerView.setVisibility(View.GONE);
                this.noDataLayout.setVisibility(View.VISIBLE);
                Snackbar.make(Objects.requireNonNull(this.activity).findViewById(android.R.id.content), R.string.snackbar_insufficient_permissions, Snackbar.LENGTH_LONG).show();
                return;
            }
            Snackbar.make(Objects.requireNonNull(this.activity).findViewById(android.R.id.content), R.string.snackbar_permissions_given, Snackbar.LENGTH_LONG).show();
            loadFiles();
            Analytics.logEvent(TAG, "granted_all_file_permission");
        }
    }

    // Function that filters the file list according to search query
    public void searchFiles(String filter) {
        if (getActivity() != null) {
            requireContext();
            new LoadFilesTask(requireActivity(), this, this.recyclerView, this.adapter, this, new FileScanner(this.activity), this.sortingIndex, filter).execute();
        }
    }

    // Updates the title and the select-all state for the given number of selected files
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) Objects.requireNonNull(this.activity);
        if (hostActivity.getSupportActionBar() != null) {
            this.activity.setTitle(this.selectedCount == 0 ? this.activity.getResources().getString(R.string.file) : String.valueOf(this.selectedCount));
            FileListAdapter fileListAdapter = this.adapter;
            fileListAdapter.fileCount = 0;
            for (int i = 0; i < fileListAdapter.items.size(); i++) {
                if (fileListAdapter.items.get(i) instanceof File) {
                    fileListAdapter.fileCount++;
                }
            }
            this.allSelected = this.selectedCount == fileListAdapter.fileCount;
            // Triggers onCreateOptionsMenu again, which switches menus and sets the select-all
            // icon.
            hostActivity.invalidateOptionsMenu();
        }
    }

    // Shows a dialog asking the user to grant file access
    public void showPermissionDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.permission_title));
        builder.setMessage(getString(R.string.permission_messenger).trim());
        // Not cancellable, so the user must choose one of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.permission_permit), new ManageStorageDialogListener(this));
        builder.setNegativeButton(getString(R.string.permission_cancel), new DismissDialogListener(2));
        builder.create().show();
    }

    // Interface for setting the file list
    public interface FileListListener {
        void updateFiles(ArrayList<String> filesData);
    }
}
