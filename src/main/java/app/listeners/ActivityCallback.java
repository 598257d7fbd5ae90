/*
 * A single listener that serves many unrelated screens. The constructor stores an integer kind and
 * an untyped target, and most callbacks switch on kind to decide which screen class to cast target
 * to before acting on it. accept handles list and adapter updates and an ad step before
 * continuing, and b reacts to activity and permission results. d writes selected pages as one JPEG
 * or hands the emitter to a bottom sheet, f releases a CountDownLatch, and onAdClosed finishes one
 * of two screens. Each kind must be created with the target type its branch casts to, or the cast
 * throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.ImportImageActivity;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SettingActivity;
import com.zenlavo.bradera.camscanner.permission.PermissionActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import app.ads.AdManager;
import app.ads.MultiRoleCallback;
import app.ads.NativeAdManager2;
import analytics.Analytics;
import app.document.FileInfo;
import app.document.Page;
import app.list.DocumentAdapter;
import app.list.PdfSelectAdapter;
import app.util.DocumentExporter;
import app.util.PermissionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import androidx.activity.result.ActivityResult;

public final class ActivityCallback implements g.b_2, DocumentAdapter.SelectionListener, ll.b_2, AdManager.OnAdClosedListener, il.d_2, dj.w_2.a_2, q9.a_2 {
    /**
     * Chooses the branch in each switching callback, and with it the type that target is cast to;
     * refreshSelectionUi and f ignore it.
     */
    public final int kind;
    /**
     * The screen, fragment or latch this callback acts on; its real type is fixed by kind and by
     * the method being called.
     */
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always treats target as DocumentsMultiSelectActivity. For example, with 3 ids selected the
     * title becomes the format string filled with 3 and the rename button is hidden, because it is
     * shown only when exactly one item is selected. Passing true also resets the select-all box to
     * unchecked and clears allSelected.
     */
    public void refreshSelectionUi(Boolean bool) {
        DocumentsMultiSelectActivity multiSelectActivity = (DocumentsMultiSelectActivity) this.target;
        int selectedCount = multiSelectActivity.adapter.selectedIds.size();
        multiSelectActivity.setTitle(String.format(Locale.getDefault(), multiSelectActivity.getString(R.string.format_selected), selectedCount));

        if (selectedCount == 1) {
            multiSelectActivity.renameButton.setVisibility(View.VISIBLE);
        } else {
            multiSelectActivity.renameButton.setVisibility(View.GONE);
        }
        if (bool) {
            multiSelectActivity.selectAllView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(multiSelectActivity, R.drawable.ic_checkbox_unchecked));
            multiSelectActivity.allSelected = false;
        }
    }

    @Override
    public void accept(Object obj) {
        // Kinds 4 and 9 have their own branches; every other kind falls to the signature viewer
        // branch.
        switch (this.kind) {
            case 4:
                ImportFileActivity activity = (ImportFileActivity) this.target;
                Integer num = (Integer) obj;
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    // Redraws only the row whose index was passed in; if the adapter has not been
                    // built yet, the update is skipped.
                    adapter.notifyItemChanged(num.intValue());
                }
                return;
            case 9:
                List list = (List) obj;
                SelectPDFActivity selectActivity = (SelectPDFActivity) this.target;

                ArrayList currentList = selectActivity.allPdfFiles;
                // The activity's own list is cleared and refilled in place, so the adapter and the
                // ad code below share this same list object.
                currentList.clear();
                currentList.addAll(list);

                // In multiple-selection mode with a starting file, that file is wrapped in a
                // FileInfo and put at index 0 so it heads the list and can be preselected below.
                if (selectActivity.isMultipleSelection && selectActivity.initialPath != null) {
                    File currentFile = new File(selectActivity.initialPath);

                    FileInfo fileInfo = new FileInfo();
                    fileInfo.name = currentFile.getName();
                    fileInfo.path = currentFile.getAbsolutePath();
                    Uri uri = Uri.fromFile(currentFile);
                    long len = currentFile.length();
                    fileInfo.lastModified = currentFile.lastModified();

                    currentList.add(0, fileInfo);
                }

                // The adapter is built before the ad calls, and the ad manager is handed the same
                // list the adapter holds.
                selectActivity.fileAdapter = new PdfSelectAdapter(currentList, selectActivity, selectActivity.isMultipleSelection, selectActivity);
                selectActivity.loadingBar.setVisibility(View.GONE);

                ArrayList<Integer> adPositions = new ArrayList<>();
                NativeAdManager2 instance = NativeAdManager2.SingletonHolder.INSTANCE;

                instance.insertAdsInMenuItems(selectActivity, selectActivity, currentList, "screen_select_file");
                Integer resolveIndex = NativeAdManager2.getFirstIndexForCode("screen_select_file");
                // Throws NullPointerException before unboxing if no first index is registered for
                // this screen code.
                Objects.requireNonNull(resolveIndex);
                int adIndex = resolveIndex.intValue();
                instance.loadAdsInMenuItems(selectActivity, adIndex, selectActivity.fileList, currentList, adPositions, 0, "screen_select_file");

                // The preference chooses a grid with columnCount columns or a vertical list; both
                // branches clear the padding and set the same background.
                if (selectActivity.isPrefEnabled) {
                    RecyclerView recyclerView = selectActivity.fileList;
                    int columnCount = selectActivity.columnCount;
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(selectActivity, columnCount);
                    recyclerView.setBackgroundColor(selectActivity.getResources().getColor(R.color.background_splash));
                    recyclerView.setPadding(0, 0, 0, 0);
                    recyclerView.setLayoutManager(gridLayoutManager);
                } else {
                    RecyclerView recyclerView = selectActivity.fileList;
                    recyclerView.setBackgroundColor(selectActivity.getResources().getColor(R.color.background_splash));
                    recyclerView.setPadding(0, 0, 0, 0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(selectActivity, LinearLayoutManager.VERTICAL, false));
                }
                selectActivity.fileList.setAdapter(selectActivity.fileAdapter);

                if (selectActivity.isMultipleSelection && selectActivity.initialPath != null) {
                    // Runs after setAdapter so the prepended starting file at position 0 shows as
                    // selected.
                    selectActivity.fileAdapter.toggleSelection(0);
                }
                return;
            default:
                // Hides the progress bar, then shows an interstitial; the intent goes into a
                // MultiRoleCallback with role 9 so the flow can go on after the ad.
                Intent intent = (Intent) obj;
                SignatureViewerActivity signatureViewerActivity = (SignatureViewerActivity) this.target;
                signatureViewerActivity.progressBar.setVisibility(View.GONE);
                AdManager.SingletonHolder.INSTANCE.showInterstitial(signatureViewerActivity, new MultiRoleCallback(signatureViewerActivity, 9, intent));
                return;
        }
    }

    @Override
    public void b(Object obj) {
        // Kinds 0, 1, 3, 6 and 7 have their own branches; any other kind is handled as the
        // permission screen.
        switch (this.kind) {
            case 0:
                ActivityResult retakeResult = (ActivityResult) obj;
                CameraRetakeActivity cameraRetakeActivity = (CameraRetakeActivity) this.target;
                int resultCode = retakeResult.getResultCode();
                Intent intent = retakeResult.getData();

                // A result of 3000 with data finishes the retake screen with RESULT_OK and its own
                // starting intent.
                if (resultCode == 3000 && intent != null) {
                    Analytics.logEvent("CameraRetakeActivity", "take_picture_from_camera");
                    cameraRetakeActivity.setResult(-1, cameraRetakeActivity.getIntent());
                    cameraRetakeActivity.finish();
                }
                // Checked on its own, apart from the 3000 case; a code matching neither, or a null
                // data intent, does nothing.
                if (resultCode == 2000 && intent != null) {
                    Analytics.logEvent("CameraRetakeActivity", "import_picture_gallery");
                    final Dialog dialog = new Dialog(cameraRetakeActivity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_processing);
                    // The processing dialog cannot be dismissed with the back key while the
                    // gallery task runs; it is handed to the MultiPurposeCallback along with the
                    // activity.
                    dialog.setCancelable(false);
                    dialog.show();
                    new App.ProcessGalleryTask(cameraRetakeActivity, intent, cameraRetakeActivity.getContentResolver(), new MultiPurposeCallback(cameraRetakeActivity, 0, dialog)).execute(new Void[0]);
                    return;
                }
                return;
            case 1:
                CameraViewActivity cameraViewActivity = (CameraViewActivity) this.target;
                // All-files access is checked again when the user returns; settings are observed
                // only after it is granted, otherwise a short toast is shown.
                boolean allFilesGranted = PermissionChecker.isAllFilesAccessGranted(cameraViewActivity);
                if (allFilesGranted) {
                    cameraViewActivity.observeSettings();
                    Analytics.logEvent("CameraViewActivity", "granted_all_file_permission");
                } else {
                    Analytics.logEvent("CameraViewActivity", "denied_all_file_permission");
                    Toast.makeText(cameraViewActivity, cameraViewActivity.getString(R.string.snackbar_insufficient_permissions), Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                DoneActivity doneActivity = (DoneActivity) this.target;
                // Nothing happens without all-files access. With it but no camera permission, the
                // camera request is launched and the method returns, so the interstitial shows
                // only once both are granted.
                boolean filesAccessGranted = PermissionChecker.isAllFilesAccessGranted(doneActivity);
                if (filesAccessGranted) {
                    boolean cameraGranted = PermissionChecker.hasCameraPermission(doneActivity);
                    if (!cameraGranted) {
                        doneActivity.contentLauncher.launch("android.permission.CAMERA");
                        return;
                    }
                    AdManager.SingletonHolder.INSTANCE.showInterstitial(doneActivity, new DoneResultHandler(doneActivity));
                }
                return;
            case 6:
                // If camera permission is granted, an interstitial is shown and then
                // DispatchListener with kind 5 runs.
                Boolean granted = (Boolean) obj;
                MoreToolsFragment moreToolsFragment = (MoreToolsFragment) this.target;
                if (granted) {
                    AdManager.SingletonHolder.INSTANCE.showInterstitial(moreToolsFragment.requireActivity(), new DispatchListener(5, moreToolsFragment));
                    return;
                }
                boolean showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(moreToolsFragment.requireActivity(), "android.permission.CAMERA");
                // After a denial with no rationale to show, a snackbar offers a settings action. A
                // denial where a rationale is still due does nothing.
                if (!showRationale) {
                    Snackbar snackbar = Snackbar.make((LinearLayout) moreToolsFragment.binding.root, R.string.text_you_have_permanently_declined_storage_permission, Snackbar.LENGTH_LONG);
                    snackbar.setAction(moreToolsFragment.getString(R.string.settings), new ActionClickListener3(2, moreToolsFragment));
                    snackbar.show();
                    return;
                }
                return;
            case 7:
                ActivityResult mergeResult = (ActivityResult) obj;
                OrganizeMergePDFActivity organizeMergePDFActivity = (OrganizeMergePDFActivity) this.target;
                int mergeResultCode = mergeResult.getResultCode();
                Intent data = mergeResult.getData();

                // Result 301 carries the selected PDF entries, which are appended to pdfPaths and
                // merged in a background MergeTask.
                if (mergeResultCode == 301 && data != null) {
                    ArrayList paths = data.getParcelableArrayListExtra("com.example.pdfreader.PDF_PATHS");
                    organizeMergePDFActivity.pdfPaths.addAll(paths);
                    organizeMergePDFActivity.new MergeTask().execute(new ArrayList[]{paths});
                }
                // Result 400 carries the saved file path, which is shown as text, and the button
                // is set to open that directory.
                if (mergeResult.getResultCode() == 400 && data != null) {
                    String newPath = data.getStringExtra("new_path_file");
                    String savedText = (organizeMergePDFActivity.getString(R.string.saved_to) + " ") + newPath;
                    organizeMergePDFActivity.savedPath = newPath;
                    organizeMergePDFActivity.savedPathText.setText(savedText);
                    String openDirectory = organizeMergePDFActivity.getString(R.string.open_directory);
                    organizeMergePDFActivity.openDirectoryButton.setText(openDirectory);
                    organizeMergePDFActivity.openDirectoryButton.setOnClickListener(new ClickDispatchListener(organizeMergePDFActivity, 0, newPath));
                }
                return;
            default:
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                boolean allFilesAccess = PermissionChecker.isAllFilesAccessGranted(permissionActivity);
                // The permission screen closes with RESULT_OK only once all-files access is
                // granted; otherwise it stays open.
                if (allFilesAccess) {
                    permissionActivity.setResult(-1, permissionActivity.getIntent());
                    permissionActivity.finish();
                }
                return;
        }
    }

    @Override
    public void d(ql.b_2.a_2 emitter) {
        switch (this.kind) {
            case 8:
                // Page ids are collected in the order of the pages list, not the order of
                // selection. For example, pages with ids [5, 7, 9] and selected {9, 5} give [5,
                // 9].
                PagesMultiSelectActivity multiSelectActivity = (PagesMultiSelectActivity) this.target;
                ArrayList selectedPageIds = new ArrayList();
                HashSet selectedIds = multiSelectActivity.pageAdapter.selectedIds;
                for (Page page : (ArrayList<Page>) multiSelectActivity.pages) {
                    if (selectedIds.contains(Long.valueOf(page.id))) {
                        selectedPageIds.add(Long.valueOf(page.id));
                    }
                }

                // The output name is the document name followed by "_longImage.jpeg".
                String formatted = String.format(Locale.getDefault(), "%s_longImage.jpeg", multiSelectActivity.document.name);
                try {
                    OutputStream outputStream;
                    // On Android 10 and later the image is inserted through MediaStore under
                    // Pictures/PictureScanner/. Older versions write the file straight into the
                    // public Pictures directory, creating the folder first if it is absent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver contentResolver = multiSelectActivity.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, formatted);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        String relativePath = Environment.DIRECTORY_PICTURES + "/" + "PictureScanner" + "/";
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // A null row from insert throws NullPointerException here; that exception
                        // is not among the types caught below.
                        outputStream = contentResolver.openOutputStream(Objects.requireNonNull(uri));
                    } else {
                        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + "PictureScanner" + "/";
                        File directory = new File(directoryPath);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        File dest = new File(directoryPath, formatted);
                        outputStream = new FileOutputStream(dest);
                    }

                    // Writes the selected pages as one merged JPEG into the stream, then closes
                    // the stream before success is reported through emitter.e.
                    DocumentExporter.writeMergedPagesJpeg(selectedPageIds, multiSelectActivity.document.id, outputStream);
                    Objects.requireNonNull(outputStream);
                    outputStream.close();
                    emitter.e(emitter);
                } catch (IOException | OutOfMemoryError e) {
                    // IOException and OutOfMemoryError are passed to emitter.d instead of
                    // propagating.
                    emitter.d(e);
                }
                return;
            default:
                // Every kind other than 8 hands the emitter to the bottom sheet's renderFirstPage.
                MyBottomSheetFragment.renderFirstPage((MyBottomSheetFragment) this.target, emitter);
                return;
        }
    }

    /**
     * Target is a CountDownLatch. It is counted down once for each completed task, whatever the
     * task's result, and the method always returns null.
     */
    @Override
    public Object f(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public void onAdClosed() {
        // Kind 5 finishes ImportImageActivity, and any other kind finishes SettingActivity.
        switch (this.kind) {
            case 5:
                ((ImportImageActivity) this.target).finish();
                return;
            default:
                ((SettingActivity) this.target).finish();
                return;
        }
    }
}
