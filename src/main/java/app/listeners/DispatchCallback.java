/*
 * Bundles many unrelated callbacks behind one class: each instance holds an int index and a target
 * object, and every callback casts target to the type it needs, choosing a branch by index where
 * one interface method serves several screens. Both fields are final and set only in the
 * constructor, so a caller must pair each index with a target of the matching type, or the cast
 * throws ClassCastException on first use. Results flow back into the target: branches fill its
 * lists, refresh its adapters, emit values to an emitter or start screens. Methods without a
 * switch ignore index.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import app.ads.NativeAdManager2;
import app.document.FileInfo;
import app.document.Page;
import app.util.DocumentExporter;
import app.util.FileNameUtils;
import app.util.PageStore;
import app.util.PermissionChecker;

import com.admob.mobileads.YandexNative;
import com.artifex.mupdf.models.PDFPage;
import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.ImportImageActivity;
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.PermissionFragment;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureAdapter;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignature;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.yandex.mobile.ads.common.InitializationListener;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;

public final class DispatchCallback implements Observer,
        AdManager.OnAdClosedListener,
        il.d_2,
        ll.b_2,
        g.b_2,
        FunctionWithThrowable,
        InitializationListener,
        mk.l_2.b_2,
        rb.b_2,
        mb.e_2,
        q9.a_2
{

    /**
     * Branch selector for callbacks that switch on it; any value without its own case takes the
     * default branch, so for example accept with index 7 treats target as a page list.
     */
    public final int index;
    /**
     * Receiver each callback acts on; no branch checks its type before casting.
     */
    public final Object target;

    public DispatchCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void a(rb.a_2 event) {

    ob.a_2 connector = (ob.a_2) this.target;
    // Holding the connector's monitor makes the type check, the append to c and the forward to b
    // one step for any other code that also locks the connector. Each event reaches b, and it is
    // also kept in c only while b is an rb.c_2.
    synchronized (connector) {
        if (connector.b instanceof rb.c_2) {
            connector.c.add(event);
        }
        connector.b.a(event);
    }

    }

    @Override
    public void accept(Object value) {
        switch (this.index) {
            case 3: {
                // toByteArray copies the current bytes, so later writes to the output stream do
                // not change the queued input stream.
                ByteArrayOutputStream stream = (ByteArrayOutputStream) value;
                ((OrganizeMergePDFActivity) this.target).pdfStreams.add(new ByteArrayInputStream(stream.toByteArray()));
                return;
            }
            default: {
                ((ArrayList) this.target).add((PDFPage) value);
                return;
            }
        }
    }

    @Override
    public Object apply(Object value) {

        // Forwards the LocationManager with target to a static helper and returns its result
        // unchanged; index is not consulted.
        LocationManager it = (LocationManager) value;
        return io.appmetrica.analytics.location.impl.u_2.a((io.appmetrica.analytics.location.impl.u_2) this.target, it);

    }

    @Override
    public void b(Object value) {
        switch (this.index) {
            case 5: {
                // Denied: a Snackbar with a settings action (DispatchClickListener index 4)
                // appears only when the system no longer offers a rationale, as after a permanent
                // refusal; a denial where the rationale can still be shown does nothing here.
                Boolean granted = (Boolean) value;
                PermissionFragment fragment = (PermissionFragment) this.target;
                if (!granted) {
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                        Snackbar snackbar = Snackbar.make(
                                (ConstraintLayout) fragment.binding.rootView, R.string.text_you_have_permanently_declined_storage_permission, Snackbar.LENGTH_LONG);
                        snackbar.setAction(fragment.getString(R.string.settings), new DispatchClickListener(4, fragment));
                        snackbar.show();
                    }
                } else if (PermissionChecker.hasStoragePermission(fragment.getActivity())) {
                    // A grant runs the callback only when PermissionChecker also reports storage
                    // access, so a grant it does not accept ends silently.
                    fragment.callback.onPermissionAction();
                }
                return;
            }
            case 10: {
                ActivityResult result = (ActivityResult) value;
                PagePreviewActivity activity = (PagePreviewActivity) this.target;
                int resultCode = result.getResultCode();
                Intent data = result.getData();
                // Code 888 with data puts the signed page back: the page at
                // signature_position_data (0 if absent) becomes a PDFPage numbered one higher with
                // the returned Uri, e.g. position 2 gets number 3, and only that adapter item is
                // redrawn.
                if (resultCode == 888 && data != null) {
                    int position = data.getIntExtra("signature_position_data", 0);
                    Uri signatureUri = (Uri) data.getParcelableExtra("request_signature_data");
                    activity.pages.set(position, new PDFPage(position + 1, signatureUri));
                    activity.pdfProcessor.notifyItemChanged(position);
                }
                // Code 400 shows where the file was saved and rebinds openPdfButton to open that
                // path through ClickHandler3 index 3; a result carries one code, so at most one of
                // these two blocks runs.
                if (result.getResultCode() == 400 && data != null) {
                    String newPath = data.getStringExtra("new_path_file");
                    String savedText = activity.getString(R.string.saved_to) + " " + newPath;
                    activity.savedPathText.setText(savedText);
                    String openText = activity.getString(R.string.open_file);
                    activity.openPdfButton.setText(openText);
                    activity.openPdfButton.setOnClickListener(new ClickHandler3(activity, 3, newPath));
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) value;
                SignatureViewerActivity activity = (SignatureViewerActivity) this.target;
                // Code 456 with data reloads signatures, then swaps the adapter's list for the
                // activity's signatureBitmaps and notifies every position of the new list, e.g.
                // five bitmaps refresh positions 0 to 4.
                if (result.getResultCode() == 456 && result.getData() != null) {
                    activity.loadSignatures();
                    SignatureAdapter adapter = activity.signatureAdapter;
                    ArrayList<Bitmap> signatures = activity.signatureBitmaps;
                    adapter.bitmaps.clear();
                    adapter.bitmaps = signatures;
                    activity.signatureAdapter.notifyItemRangeChanged(0, activity.signatureBitmaps.size());
                }
                return;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        // Both branches read the observed value as a List; the home branch needs it non-null,
        // while the pages branch handles null below.
        List pages = (List) value;
        switch (this.index) {
            case 0: {
                AllDocsFragment fragment = (AllDocsFragment) this.target;
                ArrayList allDocuments = fragment.allDocuments;
                allDocuments.clear();
                allDocuments.addAll(pages);
                // Sorting happens before the copy into shownDocuments, so the shown list keeps the
                // sorted order when ads are inserted into it.
                fragment.sortDocuments();
                ArrayList shownDocuments = fragment.shownDocuments;
                shownDocuments.clear();
                shownDocuments.addAll(allDocuments);
                ArrayList<Integer> adPositions = new ArrayList<>();
                NativeAdManager2 adManager = NativeAdManager2.Holder.INSTANCE;
                adManager.insertAdsInMenuItems(fragment.requireActivity(), fragment, shownDocuments, "screen_home");
                FragmentActivity activity = fragment.requireActivity();
                Integer adPosition = NativeAdManager2.getFirstIndexForCode("screen_home");
                // Stops with NullPointerException when no first ad index is known for screen_home,
                // before any loading starts.
                Objects.requireNonNull(adPosition);
                adManager.loadAdsInMenuItems(activity, adPosition, fragment.binding.documentList, shownDocuments,
                        adPositions, 0, "screen_home");
                return;
            }
            default: {
                PagesActivity activity = (PagesActivity) this.target;
                if (pages != null) {

                    if (pages.size() > 0) {
                        // Rebuilds the page list in the order of document.pageIds rather than the
                        // order of the observed list: pages are first indexed by id, then looked
                        // up per stored id. Stored ids with no observed page are skipped and
                        // observed pages whose id is not stored are dropped, e.g. pageIds [7, 3,
                        // 9] with observed pages 3 and 7 give [7, 3].
                        HashMap<Long, Page> showPages = new HashMap<>();
                        Iterator it = pages.iterator();
                        while (it.hasNext()) {
                            Page cursor = (Page) it.next();
                            showPages.put(cursor.id, cursor);
                        }
                        activity.pages.clear();
                        Iterator<Long> it2 = activity.document.pageIds.iterator();
                        while (it2.hasNext()) {
                            Long pageId = it2.next();
                            // Throws NullPointerException on a null id in pageIds instead of
                            // looking it up.
                            pageId.getClass();
                            if (showPages.containsKey(pageId)) {
                                activity.pages.add((Page) showPages.get(pageId));
                            }
                        }
                        // A blank Page is appended after the real ones, so the adapter's count is
                        // one more than the number of matched pages.
                        activity.pages.add(new Page());
                        activity.pageAdapter.notifyDataSetChanged();
                        return;
                    }
                }

                // No pages left: remove the empty document and close the screen
                PageStore.deleteDocument(activity.document.id);
                // After the delete, both static document references are cleared so they no longer
                // point at the removed document.
                App.currentDocument = null;
                App.pendingDocument = null;
                DocumentExporter.showCenteredToast(activity, activity.getString(R.string.document_delete));
                Log.v("PagesActivity", "Empty Doc");
                activity.finish();
                return;
            }
        }
    }

    @Override
    public void d(ql.b_2.a_2 emitter) {
        switch (this.index) {
            case 2: {
                // Queries MediaStore for each external file whose MIME type is the one mapped to
                // the pdf extension and emits them as FileInfo entries.
                Context context = (ImportFileActivity) this.target;
                ArrayList list = new ArrayList<>();
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    String[] projection = new String[]{"_id", "_data"};
                    String[] selectionArgs = new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")};
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    String sortBy = preferences.getString("prefs_sort_by", "name");
                    // Sort column from prefs_sort_by: name gives title, date modified gives
                    // date_modified, any other value gives _size; prefs_sort_order (default true)
                    // appends ASC, otherwise DESC, e.g. defaults give title  COLLATE NOCASE ASC.
                    String sortOrder = !sortBy.equals("name")
                            ? !sortBy.equals("date modified") ? "_size  COLLATE NOCASE "
                            : "date_modified  COLLATE NOCASE " : "title  COLLATE NOCASE ";
                    // try-with-resources closes the cursor even if reading a row fails; a null
                    // cursor is not closed and simply yields an empty list.
                    try (Cursor cursor = contentResolver.query(contentUri, projection, "mime_type=?", selectionArgs,
                            sortOrder.concat(preferences.getBoolean("prefs_sort_order", true) ? "ASC" : "DESC"))) {
                        while (cursor != null && cursor.moveToNext()) {
                            File file = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data")));
                            // Zero-length entries are skipped; File.length also returns 0 for a
                            // path that does not exist, so missing files are dropped too.
                            if (file.length() != 0L) {
                                // Only the thumbnail path in the cache Thumbnails folder is
                                // computed here; no image is written.
                                String thumbnailPath = context.getCacheDir() + "/Thumbnails/"
                                        + FileNameUtils.thumbnailName(file.getName()) + ".jpg";
                                Uri thumbnailUri = Uri.fromFile(new File(thumbnailPath));
                                FileInfo fileInfo = new FileInfo();
                                fileInfo.name = file.getName();
                                fileInfo.path = file.getAbsolutePath();
                                Uri.fromFile(file);
                                file.length();
                                fileInfo.modifiedTime = file.lastModified();
                                fileInfo.thumbnailUri = thumbnailUri;
                                list.add(fileInfo);
                            }
                        }
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                // A SecurityException stops the query, but the list gathered so far, possibly
                // empty, is still emitted.
                emitter.e(list);
                return;
            }
            default: {
                // Saves the drawn bitmap as a lossless PNG named by the current time in
                // milliseconds under Documents/PDFScanner/Signature, creating the folder when
                // needed.
                DrawSignature signature = ((DrawSignatureActivity) this.target).drawingView;

                try {
                    final String ROOT = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS) + "/PDFScanner/Signature";
                    File file2 = new File(ROOT);
                    // If the folder neither exists nor can be created, nothing is written and no
                    // message is shown.
                    if (file2.exists() || file2.mkdirs()) {
                        File file = new File(file2, System.currentTimeMillis() + ".png");

                        signature.bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
                    }
                } catch (Exception e) {
                    Toast.makeText(signature.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                // An empty Intent is emitted whether or not the save succeeded, so the value alone
                // does not tell the outcomes apart.
                emitter.e(new Intent());
                return;
            }
        }
    }

    @Override
    public Object f(Task task) {


        // Forwards the task outcome to target: the result to d on success, the exception to c on
        // failure; a failed task with no exception, as a cancelled Play Services task, forwards
        // nothing. Returns null in every case.
        q9.i_2 result = (q9.i_2) this.target;
        if (task.isSuccessful()) {
            result.d(task.getResult());
            return null;
        }
        Exception exceptionLoadImage = task.getException();
        if (exceptionLoadImage == null) {
            return null;
        }
        result.c(exceptionLoadImage);
        return null;
    }

    @Override
    public Object h(mb.v_2 it) {

        mb.u_2 registrar = (mb.u_2) this.target;

        // Delegates to RemoteConfigRegistrar.a with target and the argument, returning its result
        // as is.
        return RemoteConfigRegistrar.a(registrar, it);

    }

    @Override
    public void onAdClosed() {
        DoneActivity activity = (DoneActivity) this.target;
        // Once the ad closes, opens ImportImageActivity with is_multiple_selected true through the
        // activity's fileLauncher, so its result arrives at that launcher's callback.
        Intent intent = new Intent(activity, ImportImageActivity.class);
        intent.putExtra("is_multiple_selected", true);
        activity.fileLauncher.launch(intent);
    }

    @Override
    public void onInitializationCompleted() {
        // Runs after SDK initialization completes and hands target to YandexNative.b.
        c8.b_2 at = (c8.b_2) this.target;
        YandexNative.b(at);
    }
}
