/*
 * One callback object serves several interfaces; the method invoked and kind together choose the
 * behavior, with target cast to the class each branch expects. Activity results arrive in b and
 * drive follow-up navigation or list updates. onBitmapReady puts a loaded page image into the
 * image editor. d renders the signature view to a JPEG file and emits an intent that carries it. j
 * chains two tasks taken from the target. onAdClosed resumes navigation once an ad has closed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.EditImageActivity1;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.PdfFilesFragment;
import com.zenlavo.bradera.camscanner.PdfPreviewActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;
import com.google.android.gms.tasks.Task;
import com.yandex.mobile.ads.impl.gp2;

import app.adflow.AdFlow;
import app.adloader.AdLoader;
import app.ads.AdLaunchKt;
import app.ads.AdManager;
import app.ads.AnalyticsEventHelper;
import app.galdarel.AdsTrackingHelper;
import analytics.Analytics;
import app.document.Document;
import app.list.FileListAdapter;
import app.signature.SignatureOverlay;
import app.util.BitmapLoader;
import app.util.CameraSession;
import app.util.PageStore;
import app.util.PermissionChecker;
import app.util.PrefKeys;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import androidx.activity.result.ActivityResult;

/**
 * kind must match target's class: b uses kinds 0, 5 and 6 plus a default, onAdClosed uses 2 and 3
 * plus a default, and the other callbacks ignore kind.
 */
public final class DispatchListener2 implements g.b_2, BitmapLoader.Callback, AdManager.OnAdClosedListener, AdLoader.Listener, AdFlow.Listener, il.d_2, q9.h_2 {
    public final int kind;
    public final Object target;

    public DispatchListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        EditImageActivity1 activity = (EditImageActivity1) target;
        // The bitmap is cached under its document and page ids before being shown. currentBitmap
        // and baseBitmap both start as this same instance.
        App.putCachedBitmaps(activity.page.documentId, activity.page.id, bitmap, null);
        activity.currentBitmap = bitmap;
        activity.baseBitmap = bitmap;
        activity.imageView.setImageBitmap(bitmap);
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshUi();
    }

    @Override
    public void b(Object result) {
        switch (kind) {
            case 0:
                AllDocsFragment fragment = (AllDocsFragment) target;
                ActivityResult res = (ActivityResult) result;
                // Nothing happens unless storage permission is granted now. The static
                // DocumentsActivity.navState picks the tool flow, and values outside 1 to 7 do
                // nothing.
                if (PermissionChecker.hasStoragePermission(fragment.parentActivity)) {
                    if (DocumentsActivity.navState == 1) {
                        Analytics.logEvent("a", "use_merge_pdf_file");
                        Intent intent = new Intent(fragment.parentActivity, SelectPDFActivity.class);
                        intent.putExtra("multiple_selection", true);
                        // The undo path list is attached only when it is non-empty.
                        if (fragment.undoPaths.size() != 0) {
                            intent.putStringArrayListExtra("list_delete_undo", fragment.undoPaths);
                        }
                        AdLaunchKt.startActivityAfterAd(fragment.requireActivity(), intent);
                    } else if (DocumentsActivity.navState == 2) {
                        Analytics.logEvent("a", "use_pdf_encryption");
                        AdLaunchKt.startActivityAfterAd(fragment.requireActivity(), new Intent(fragment.requireActivity(), SelectPdfPasswordActivity.class).putExtra("pdf_password_selection", true));

                    } else if (DocumentsActivity.navState == 3) {
                        Analytics.logEvent("a", "use_sign_pdf");
                        AdLaunchKt.startActivityAfterAd(fragment.requireActivity(), new Intent(fragment.requireActivity(), SelectPDFActivity.class).putExtra("pdf_signature_selection", true));

                    } else if (DocumentsActivity.navState == 4) {
                        Analytics.logEvent("a", "use_export_image");
                        Intent intent = new Intent(fragment.parentActivity, SelectPDFActivity.class);
                        intent.putExtra("extract_selection", true);
                        if (fragment.undoPaths.size() != 0) {
                            intent.putStringArrayListExtra("list_delete_undo", fragment.undoPaths);
                        }
                        AdLaunchKt.startActivityAfterAd(fragment.requireActivity(), intent);
                    } else if (DocumentsActivity.navState == 5) {
                        Analytics.logEvent("a", "use_reorder_page");
                        Intent intent = new Intent(fragment.parentActivity, SelectPDFActivity.class);
                        if (fragment.undoPaths.size() != 0) {
                            intent.putStringArrayListExtra("list_delete_undo", fragment.undoPaths);
                        }
                        // Reorder is the one flow that uses startActivityForResult (request code
                        // 1212) instead of launching after an ad.
                        fragment.startActivityForResult(intent, 1212);
                    } else if (DocumentsActivity.navState == 6) {
                        Analytics.logEvent("a", "use_pdf_decryption");
                        AdLaunchKt.startActivityAfterAd(fragment.requireActivity(), new Intent(fragment.requireActivity(), SelectPdfPasswordActivity.class).putExtra("pdf_remove_password_selection", true));

                    } else if (DocumentsActivity.navState == 7) {
                        fragment.showAdAndProceed();
                    }
                }
                break;
            case 5:
                String str = PdfFilesFragment.TAG;
                PdfFilesFragment pdfFilesFragment = (PdfFilesFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                // Without result data nothing changes, whatever the code. A missing position extra
                // defaults to index 0.
                if (activityResult.getData() != null) {
                    int intExtra = activityResult.getData().getIntExtra("position_file_pdf", 0);
                    // Code 400 replaces the entry: the old file is removed at its position, and
                    // the new path is appended to the end of items before reloadFiles runs.
                    if (activityResult.getResultCode() == 400) {
                        String stringExtra = activityResult.getData().getStringExtra("new_path_file");
                        FileListAdapter fileListAdapter = pdfFilesFragment.adapter;
                        fileListAdapter.items.remove(intExtra);
                        ((java.util.List) fileListAdapter.items).add(new File(stringExtra));
                        fileListAdapter.reloadFiles();
                    }
                    // Code 500 only removes the entry, and 600 only redraws that row.
                    if (activityResult.getResultCode() == 500) {
                        FileListAdapter fileListAdapter2 = pdfFilesFragment.adapter;
                        fileListAdapter2.items.remove(intExtra);
                        fileListAdapter2.reloadFiles();
                    }
                    if (activityResult.getResultCode() == 600) {
                        FileListAdapter fileListAdapter3 = pdfFilesFragment.adapter;
                        fileListAdapter3.notifyItemChanged(intExtra);
                    }
                }
                break;
            case 6:
                int defaultValue = SeeAllDocsActivity.defaultValue;
                SeeAllDocsActivity seeAllDocsActivity = (SeeAllDocsActivity) target;
                ActivityResult activityResult2 = (ActivityResult) result;
                int resultCode = activityResult2.getResultCode();
                String str2 = seeAllDocsActivity.TAG;
                // Code 3000 with data builds a new document from the current camera session's
                // captures.
                if (resultCode == 3000 && activityResult2.getData() != null) {
                    // The name typed on the pages screen; without one, the pattern uses hh, a 12-hour field with no AM/PM marker.
                    String name = activityResult2.getData().getStringExtra("key_name_file_edit");
                    if (name == null) {
                        name = app.text.Strings.concat("New Doc ", new SimpleDateFormat("yyyy-MM-dd hh.mm.ss.SSS", Locale.getDefault()).format(Calendar.getInstance().getTime()));
                    }
                    Random random = new Random();
                    // Append random digits until no existing document has the same name
                    boolean unique = false;
                    // Each change of name restarts the scan over every document, so the suffixed
                    // name is checked again. random.nextInt() may be negative and add a minus
                    // sign, e.g. Scan becomes Scan-42 if Scan exists.
                    while (!unique) {
                        Iterator<Document> it = seeAllDocsActivity.allDocs.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                unique = true;
                                break;
                            }
                            if (it.next().name.equals(name)) {
                                name = AnalyticsEventHelper.newBuilder(name).append(random.nextInt()).toString();
                                break;
                            }
                        }
                    }
                    Document document = PageStore.createDocument(name);
                    // Each captured image becomes a page in capture order, with its own rotation
                    // and corners.
                    Iterator<CameraSession.CapturedImage> it2 = CameraSession.capturedImages.iterator();
                    while (it2.hasNext()) {
                        CameraSession.CapturedImage next = it2.next();
                        PageStore.addPage(document, next.bitmap, next.rotation, next.corners);
                    }
                    // The new document becomes App.currentDocument before DoneActivity is started
                    // with key_scan_docs.
                    App.currentDocument = document;
                    Analytics.logEvent(str2, "take_picture_from_camera");
                    seeAllDocsActivity.startActivity(new Intent(seeAllDocsActivity, DoneActivity.class).putExtra("key_scan_docs", true));
                }
                // Code 2000 with data imports gallery images in a background task, shown behind a
                // processing dialog that cannot be cancelled and is passed to ImageResultHandler.
                if (activityResult2.getResultCode() == 2000 && activityResult2.getData() != null) {
                    Analytics.logEvent(str2, "import_picture_gallery");
                    Dialog dialog = new Dialog(seeAllDocsActivity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_processing);
                    dialog.setCancelable(false);
                    dialog.show();
                    new App.ProcessGalleryTask(seeAllDocsActivity, activityResult2.getData(), seeAllDocsActivity.getContentResolver(), new ImageResultHandler(seeAllDocsActivity, dialog)).execute(new Void[0]);
                    break;
                }
                break;
            default:
                int zeroValue = SelectPDFActivity.ZERO;
                SelectPDFActivity selectPDFActivity = (SelectPDFActivity) target;
                // Code 300 with data reloads the sorted file list; code 999 closes the picker
                // whether or not data came back.
                if (((ActivityResult) result).getResultCode() == 300 && ((ActivityResult) result).getData() != null) {
                    selectPDFActivity.reloadSortedFiles();
                }
                if (((ActivityResult) result).getResultCode() == 999) {
                    selectPDFActivity.finish();
                }
                break;
        }
    }

    @Override
    public void d(ql.b_2.a_2 emitter) throws Exception {
        int defaultValue = SignatureViewerActivity.DEFAULT_VALUE;
        SignatureViewerActivity signatureViewerActivity = (SignatureViewerActivity) target;
        try {
            // The views are drawn on the main thread; this worker waits for the copy and writes it.
            java.util.concurrent.FutureTask<Bitmap> capture = new java.util.concurrent.FutureTask<>(() -> {
                SignatureOverlay overlay = signatureViewerActivity.signatureStore;
                if (overlay != null) {
                    // Edit mode is turned off before the drawing cache is built, so the capture
                    // reflects the non-edit state.
                    overlay.setInEdit(false);
                }
                signatureViewerActivity.signatureFrame.postInvalidate();
                signatureViewerActivity.signatureFrame.setDrawingCacheEnabled(true);
                signatureViewerActivity.signatureFrame.buildDrawingCache();
                // createBitmap copies the cache, which keeps the image valid after
                // destroyDrawingCache.
                Bitmap copy = Bitmap.createBitmap(signatureViewerActivity.signatureFrame.getDrawingCache());
                signatureViewerActivity.signatureFrame.destroyDrawingCache();
                return copy;
            });
            signatureViewerActivity.runOnUiThread(capture);
            Bitmap bitmap = capture.get();
            // The file name is the current time in milliseconds, concatenated directly onto
            // signatureDirectory, so that string must end with a path separator.
            String str = PrefKeys.signatureDirectory + System.currentTimeMillis() + ".jpeg";
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            Uri uri = Uri.fromFile(new File(str));
            // JPEG at quality 100, the highest the API accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            Intent intent = signatureViewerActivity.getIntent();
            intent.putExtra("request_signature_data", uri);
            intent.putExtra("signature_position_data", signatureViewerActivity.signaturePosition);
            // The activity's own launching intent is emitted, with the file URI and the signature
            // position added as extras.
            emitter.e(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Task j(Object params) {
        Void ignored = (Void) params;
        rc.f_2 remoteConfig = (rc.f_2) this.target;
        // The params value is unused. The two tasks from the target's d and e fields are combined
        // by q9.k.g, and a gp2 built from both tasks then runs on the target's c.
        Task<com.google.firebase.remoteconfig.internal.b_2> firstTask = remoteConfig.d.b();
        Task<com.google.firebase.remoteconfig.internal.b_2> secondTask = remoteConfig.e.b();
        Task combined = q9.k.g(firstTask, secondTask);
        gp2 continuation = new gp2(remoteConfig, firstTask, secondTask, 2);
        return combined.continueWithTask(remoteConfig.c, continuation);
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 2:
                MoreToolsFragment moreToolsFragment = (MoreToolsFragment) target;
                // NewPermissionActivity is launched through galleryLauncher, so its result returns
                // to that launcher's callback.
                moreToolsFragment.galleryLauncher.launch(new Intent(moreToolsFragment.requireActivity(), NewPermissionActivity.class));
                break;
            case 3:
                OrganizeMergePDFActivity organizeMergePDFActivity = ((OrganizeMergePDFActivity.MergeTask) target).activity;
                // backPressData is returned with result code 300 only when it is present; finish()
                // runs in both cases.
                if (organizeMergePDFActivity.backPressData != null) {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_BACK_PRESS", organizeMergePDFActivity.backPressData);
                    organizeMergePDFActivity.setResult(300, intent);
                }
                organizeMergePDFActivity.finish();
                break;
            default:
                int defaultValue = PagesActivity.DEFAULT_VALUE;
                PagesActivity pagesActivity = (PagesActivity) target;
                // Any other kind opens the PDF preview from the pages screen.
                pagesActivity.startActivity(new Intent(pagesActivity, PdfPreviewActivity.class));
                break;
        }
    }
}
