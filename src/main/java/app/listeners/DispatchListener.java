/*
 * Uses the same index and target dispatch as DispatchCallback: each method casts target to the
 * type it or its branch needs and switches on index where one interface method serves several
 * screens. It covers camera mode setup, a search close, an image error toast, activity results and
 * permission outcomes, background exports of selected documents or pages, a native Crashlytics
 * hand-off and navigation after an ad closes.
 */
package app.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import app.ads.AdManager;
import app.document.Document;
import app.document.Page;
import com.zenlavo.bradera.camscanner.PermissionFragment;
import app.util.PageStore;
import app.util.PermissionChecker;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;
import com.zenlavo.bradera.camscanner.EditImageActivity1;
import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.activity.result.ActivityResult;

public final class DispatchListener implements CameraViewActivity.Callback,
        il.d_2,
        AdManager.OnAdClosedListener,
        g.b_2,
        SearchView.OnCloseListener,
        mk.w_2.b_2,
        jc.a_2.a_3,
        ll.b_2
{

    /**
     * Branch selector; a value without its own case takes the default branch of each switch.
     */
    public final int index;
    /**
     * Object the callbacks act on, cast without a check to the type the chosen branch expects.
     */
    public final Object target;

    public DispatchListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    /**
     * Ignores index and switches the camera screen into ID card mode.
     */
    @Override
    public void a() {
        ((CameraViewActivity) this.target).setupIdCardMode();
    }

    /**
     * Search view close (PdfFilesFragment, index 7): false lets the SearchView clear the query and
     * collapse, and the cleared query reloads the full list.
     */
    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public void accept(Object value) {

        // Ignores the value; it only shows the image error toast on the signature viewer.
        SignatureViewerActivity activity = (SignatureViewerActivity) this.target;

        Toast.makeText(activity, activity.getString(R.string.toast_image_error), Toast.LENGTH_SHORT).show();


    }

    @Override
    public void b(Object value) {
        switch (this.index) {
            case 3: {
                ActivityResult result = (ActivityResult) value;
                ImportFileActivity activity = (ImportFileActivity) target;
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // 1000 just closes the screen, and 3000 also hands the data it received back
                // with code 3000.
                if (resultCode == 1000 && data != null) {
                    activity.finish();
                }
                if (resultCode == 3000 && data != null) {
                    activity.setResult(3000, data);
                    activity.finish();
                }
                // -1 is Activity.RESULT_OK: several picked items arrive in ClipData and a single
                // pick in the data Uri, so three picked files give three Uri strings, imported
                // with flag TRUE. A result has one code, so at most one of the three blocks runs,
                // and none runs without data.
                if (resultCode == -1 && data != null) {
                    ArrayList<String> uris = new ArrayList<>();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uris.add(clipData.getItemAt(i).getUri().toString());
                        }
                    } else {
                        uris.add(data.getData().toString());
                    }
                    activity.importFilePaths(uris, Boolean.TRUE);
                }
                return;
            }
            case 5: {
                Boolean granted = (Boolean) value;
                PagesActivity activity = (PagesActivity) target;
                // Each outcome is logged to analytics before the activity continues or a toast
                // reports the missing permission.
                if (granted) {
                    analytics.Analytics.logEvent("PagesActivity", "granted_all_file_permission");
                    activity.onAllFilesAccessGranted();
                } else {
                    analytics.Analytics.logEvent("PagesActivity", "denied_all_file_permission");
                    Toast.makeText(activity, activity.getString(R.string.snackbar_insufficient_permissions),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Ignores the value and re-checks storage access: when held, the host activity
                // returns RESULT_OK with its own launching Intent and closes; otherwise nothing
                // happens.
                PermissionFragment fragment = (PermissionFragment) target;

                if (PermissionChecker.hasStoragePermission(fragment.requireContext())) {
                    Intent data = fragment.getActivity().getIntent();
                    fragment.getActivity().setResult(Activity.RESULT_OK, data);
                    fragment.getActivity().finish();

                }
                return;
            }
        }
    }

    @Override
    public void d(ql.b_2.a_2 emitter) {
        switch (this.index) {
            case 1: {
                // Exports the modified image of every page of each selected document to
                // Pictures/PictureScanner as JPEG at quality 90. Selected ids are taken in the
                // order of activity.documents, so export follows the list order, not the order of
                // the selection set.
                DocumentsMultiSelectActivity activity = (DocumentsMultiSelectActivity) this.target;
                HashSet selectedDocs = activity.adapter.selectedIds;
                ArrayList docIds = new ArrayList<>();
                List<Document> documents2 = activity.documents;
                Iterator<Document> it = documents2.iterator();
                while (it.hasNext()) {
                    Document cursor = it.next();
                    if (selectedDocs.contains(cursor.id))
                        docIds.add(cursor.id);
                }
                Iterator<Long> idIterator = ((ArrayList<Long>) docIds).iterator();
                while (idIterator.hasNext()) {
                    Long id = idIterator.next();
                    Document document = PageStore.getDocument(id);
                    // Documents no longer in the store are skipped.
                    if (document != null) {
                        Iterator<Long> iterator = document.pageIds.iterator();

                        while (iterator.hasNext()) {
                            Long cursor1 = iterator.next();
                            // The source is named by document id and the copy by document name,
                            // e.g. document 5 named Receipt with page 12 reads
                            // 5_12_modified_image.jpeg and writes Receipt_12_modified_image.jpeg.
                            String modifiedImageFileName = document.id + "_" + cursor1 + "_modified_image.jpeg";
                            String modifiedFileName = document.name + "_" + cursor1 + "_modified_image.jpeg";
                            File file = new File(App.instance.getApplicationContext().getFilesDir(), modifiedImageFileName);

                            try {
                                InputStream myi = new FileInputStream(file);
                                Bitmap globalIconImage = BitmapFactory.decodeStream(myi);
                                OutputStream fos;
                                // From API level Q the copy goes through MediaStore with a
                                // relative path, since direct writes to shared storage are
                                // restricted there; earlier levels write the file into the public
                                // folder, creating it first.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                    String pat = Environment.DIRECTORY_PICTURES + "/PictureScanner/";
                                    ContentResolver resolver = activity.getContentResolver();
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, modifiedFileName);
                                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, pat);
                                    Uri imageUri2 = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                    fos = resolver.openOutputStream(Objects.requireNonNull(imageUri2));

                                } else {
                                    String pat = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/PictureScanner/";
                                    File dir = new File(pat);
                                    if (!dir.exists())
                                        dir.mkdirs();
                                    File finalFile = new File(pat, modifiedFileName);
                                    fos = new FileOutputStream(finalFile);
                                }

                                globalIconImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                Objects.requireNonNull(fos).close();


                            } catch (IOException e) {
                                // An IOException, including a missing source file, is logged and
                                // the loop moves on to the next page.
                                e.printStackTrace();}}}
                }
                // Emits once after every page of every selected document has been tried.
                emitter.e(emitter);
                return;
            }
            default: {
                // Builds one PDF in Documents/PDFScanner named after the document, with one
                // centered image per selected page in the order of activity.pages. An existing
                // file with that name is overwritten, since FileOutputStream truncates it.
                PagesMultiSelectActivity activity = (PagesMultiSelectActivity) this.target;
                HashSet selectedPages = activity.pageAdapter.selectedIds;
                ArrayList pageIds = new ArrayList<>();
                for (Page page : (ArrayList<Page>) activity.pages) {
                    if (selectedPages.contains(page.id)) {
                        pageIds.add(page.id);
                    }
                }
                String pdfName = activity.document.name + ".pdf";
                try {
                    String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            .toString() + "/PDFScanner/";
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File pdfFile = new File(dirPath, pdfName);
                    FileOutputStream fos = new FileOutputStream(pdfFile);
                    le.j_2 pdfDocument = new le.j_2();
                    re.x2_2.y(pdfDocument, fos);
                    pdfDocument.a();
                    for (Long pageId : (ArrayList<Long>) pageIds) {
                        String filesDir = App.instance.getApplicationContext().getFilesDir().toString();
                        String imageName = activity.document.id + "_" + pageId + "_modified_image.jpeg";
                        // Each image is read from the app files folder by document id and page id,
                        // the same naming the image export uses.
                        le.q_2 image = le.q_2.u(filesDir + "/" + imageName);
                        // Fit the image inside the page margins
                        image.z(Math.min((pdfDocument.e.c() - pdfDocument.h - pdfDocument.i) / image.c(),
                                (pdfDocument.e.i() - pdfDocument.f - pdfDocument.g) / image.i()) * 100.0F);
                        // The scale set above is the smaller of the two available-size to
                        // image-size ratios times 100, e.g. ratios 0.5 and 0.7 give 50, so the
                        // image fits on both axes.
                        le.h0_2 pageSize = le.e0_2.b;
                        // Centers the scaled image: each offset is half of what is left after
                        // subtracting the image size from the page size, e.g. 600 and 400 give
                        // 100.
                        float x = (pageSize.i() - image.D) / 2.0F;
                        float y = (pageSize.c() - image.E) / 2.0F;
                        image.z = x;
                        image.A = y;
                        image.y = 1;
                        pdfDocument.b();
                        pdfDocument.e(image);
                    }
                    // The document is closed before its output stream, and the file is emitted
                    // only after both closes succeed.
                    pdfDocument.close();
                    fos.close();
                    emitter.e(pdfFile);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.d(e);
                } catch (le.k e) {
                    e.printStackTrace();
                    emitter.d(e);
                }
                // On IOException or le.k, the error is emitted.
                return;
            }
        }
    }

    @Override
    public void e(jc.b_2 event) {

        // Takes the native component from the event and stores it in the target's b, logging first
        // only when debug logging is on for the FirebaseCrashlytics tag.
        pb.c_2 crashlyticsRemote = (pb.c_2) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        pb.a_2 deferred = (pb.a_2) event.get();
        crashlyticsRemote.b.set(deferred);




    }

    @Override
    public void onAdClosed() {
        // Index 2 closes the image editor; every other index opens the camera with the camera type
        // read from MoreToolsFragment.instanceCount at the moment the ad closes.
        Object target = this.target;
        switch (this.index) {
            case 2:
                ((EditImageActivity1) target).finish();
                return;
            default: {
                Intent intent = new Intent(((MoreToolsFragment) target).requireActivity(), CameraViewActivity.class);
                intent.putExtra("key_select_camera_type", MoreToolsFragment.instanceCount);
                ((MoreToolsFragment) target).startActivity(intent);
                return;
            }
        }
    }



}
