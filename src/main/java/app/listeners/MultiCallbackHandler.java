/*
 * Acts as one callback object for several screens. The int kind selects the behaviour, and target
 * is the screen it works on. accept and onActivityResult switch on kind and cast target to match.
 * The other callbacks each cast target to one fixed type regardless of kind, so the creator must
 * pair kind and target with the callback that will actually be invoked. The behaviours cover PDF
 * file lists, signature previews, permission and activity results, single-page PDF export, item
 * counting, and finishing screens.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import viewer.GlobalLayoutListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.PagesActivity;
import com.zenlavo.bradera.camscanner.PagesActivity2;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SaveAndShareActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;
import com.google.android.material.snackbar.Snackbar;

import app.ads.AdLaunchKt;
import app.ads.AdManager;
import analytics.Analytics;
import app.document.Document;
import app.document.FileInfo;
import app.document.Page;
import app.list.PdfSelectAdapter;
import app.util.CameraSession;
import app.util.PageStore;
import pdf.PageSizes;
import pdf.PdfDocument;
import pdf.PdfException;
import pdf.PdfImage;
import pdfwriter.PdfWriter;
import bradera.dispatch.TaskDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;

public final class MultiCallbackHandler implements ActivityResultCallback, CameraViewActivity.CameraClosedListener, rxcore.ProgressListener, AdManager.OnAdClosedListener, rxcallbacks.ErrorListener, counter.ItemCounter.ItemCounterListener, rxcallbacks.CompletionListener {
    /**
     * Read only by accept and onActivityResult; the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Cast on every call, so a target of the wrong type fails with ClassCastException at the point
     * of use.
     */
    public final Object target;

    public MultiCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCameraClosed() {
        ((CameraViewActivity) target).setupDocumentMode();
    }

    @Override
    public void accept(Object o) {
        // Kind 6 receives the list of PDF files for SelectPDFActivity; every other kind receives a
        // signature Bitmap for SignatureViewerActivity.
        switch (kind) {
            case 6:
                List list = (List) o;
                SelectPDFActivity selectActivity = (SelectPDFActivity) target;
                ArrayList pdfFiles = selectActivity.allPdfFiles;
                pdfFiles.clear();
                pdfFiles.addAll(list);
                // In multiple selection with a starting path, that file is put first, at index 0,
                // ahead of the loaded files.
                if (selectActivity.isMultipleSelection && selectActivity.initialPath != null) {
                    File file = new File(selectActivity.initialPath);
                    FileInfo info = new FileInfo();
                    info.mimeType = file.getName();
                    info.name = file.getAbsolutePath();
                    Uri.fromFile(file);
                    file.length();
                    info.size = file.lastModified();
                    pdfFiles.add(0, info);
                }
                selectActivity.loadingBar.setVisibility(View.GONE);
                // The preference chooses between a grid with columnCount columns and a vertical
                // list; both paths first reset the background and padding.
                if (selectActivity.isPrefEnabled) {
                    int columns = selectActivity.columnCount;
                    GridLayoutManager grid = new GridLayoutManager(selectActivity, columns);
                    selectActivity.fileList.setBackgroundColor(selectActivity.getResources().getColor(R.color.background_splash));
                    selectActivity.fileList.setPadding(0, 0, 0, 0);
                    selectActivity.fileList.setLayoutManager(grid);
                } else {
                    selectActivity.fileList.setBackgroundColor(selectActivity.getResources().getColor(R.color.background_splash));
                    selectActivity.fileList.setPadding(0, 0, 0, 0);
                    selectActivity.fileList.setLayoutManager(new LinearLayoutManager(selectActivity, LinearLayoutManager.VERTICAL, false));
                }
                PdfSelectAdapter adapter = selectActivity.fileAdapter;
                adapter.items = pdfFiles;
                // The adapter is pointed at the same list object that was just refilled, then told
                // to redraw everything.
                adapter.notifyDataSetChanged();
                return;

            default:
                Bitmap bitmap = (Bitmap) o;
                SignatureViewerActivity viewer = (SignatureViewerActivity) target;
                // The frame keeps the bitmap's aspect ratio; GlobalLayoutListener sizes it once the
                // ratio and the height (originX, from the first layout) are both known.
                float f = bitmap.getWidth() / ((float) bitmap.getHeight());
                viewer.originY = f;
                GlobalLayoutListener.fitFrame(viewer);
                // Glide loads the image from signatureUri, not from the bitmap passed in; the
                // bitmap only supplies the aspect ratio.
                com.bumptech.glide.Glide.with(viewer).load(viewer.signatureUri).into(viewer.signatureImage);

        }
    }

    @Override
    public void onActivityResult(Object result) {
        int i;

        // Kind 0 is a permission result (a Boolean), kind 2 a PagesActivity result, and any other
        // kind a SaveAndShareActivity result.
        switch (kind) {
            case 0:
                Boolean granted = (Boolean) result;
                String s = AllDocsFragment.sortMethodKey;
                AllDocsFragment frag = (AllDocsFragment) target;
                if (!granted) {
                    // When the request is denied and no rationale may be shown, a Snackbar offers
                    // a settings action; a denial where a rationale is still allowed shows
                    // nothing.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(frag.parentActivity, "android.permission.CAMERA")) {
                        Snackbar.make(frag.binding.container, R.string.text_you_have_permanently_declined_storage_permission, Snackbar.LENGTH_LONG).setAction(frag.getString(R.string.settings), new ActionClickListener3(0, frag)).show();
                    }
                } else {
                    AdManager ins = AdManager.InstanceHolder.INSTANCE;
                    String s2 = AdManager.TAG;
                    // With permission granted, an interstitial ad is shown, and ActionHandler(0,
                    // frag) is passed along to handle what follows it.
                    ins.showInterstitial(frag.requireActivity(), new ActionHandler(0, frag));
                }
                return;

            case 2:
                ActivityResult aRes2 = (ActivityResult) result;
                PagesActivity pager = (PagesActivity) target;
                i = aRes2.getResultCode();
                Intent d = aRes2.getData();
                // Code 3000 appends each captured image to the document already open in
                // PagesActivity, instead of creating a new one.
                if (i == 3000 && d != null) {
                    Iterator iterator = CameraSession.images.iterator();

                    while(iterator.hasNext()) {
                        CameraSession.CapturedImage cImg = (CameraSession.CapturedImage)iterator.next();
                        PageStore.addPage(pager.document, cImg.bitmap, cImg.rotation, cImg.corners);
                    }

                    Analytics.logEvent("PagesActivity", "take_picture_from_camera");
                }

                // Code 2000 starts the gallery import behind a non-cancellable, untitled progress
                // dialog, which is handed to the task's callback.
                if (i == 2000 && d != null) {
                    Analytics.logEvent("PagesActivity", "import_picture_gallery");
                    final Dialog progressDialog = new Dialog(pager);
                    progressDialog.requestWindowFeature(1);
                    progressDialog.setContentView(R.layout.dialog_processing);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    (new App.ProcessGalleryTask(pager, d, pager.getContentResolver(), new DispatchCallback2(pager, 3, progressDialog))).execute(new Void[0]);
                }
                return;

            default:
                ActivityResult aRes = (ActivityResult) result;
                int defaultValue = SaveAndShareActivity.defaultValue;
                SaveAndShareActivity saveAndShareActivity = (SaveAndShareActivity) target;
                i = aRes.getResultCode();
                // Code 400 carries the renamed file's path; a missing extra gives null, which is
                // stored and shown as is.
                if (i == 400) {
                    Intent data = aRes.getData();
                    if (data != null) {
                        String pathFile = data.getStringExtra("key_rename_fragment");
                        saveAndShareActivity.filePath = pathFile;
                        saveAndShareActivity.showSavedPath(pathFile);
                    }
                }

        }
    }

    @Override
    public void onSaveRequest(rxops.AsyncCreate.Emitter emitter) {
        PagesActivity2 p = (PagesActivity2) this.target;
        Page page = (Page) p.pages.get(p.viewPager.getCurrentItem());
        Document doc = PageStore.findDocument(page.documentId);
        String fileName = TaskDispatcher.concatFour(doc != null ? doc.name : "", "_", String.valueOf(page.id), ".pdf");

        try {
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/PDFScanner/";
            File dirFile = new File(dir);
            // If mkdirs fails, opening the output stream below throws an IOException, which goes
            // to onError.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            File pdfFile = new File(dir, fileName);
            FileOutputStream pdfStream = new FileOutputStream(pdfFile);
            PdfDocument pdfDocument = new PdfDocument();
            PdfWriter.getInstance(pdfDocument, pdfStream);
            pdfDocument.begin();
            String filesDir = App.instance.getApplicationContext().getFilesDir().toString();
            String imageName = String.valueOf(page.documentId) + "_" + String.valueOf(page.id) + "_modified_image.jpeg";
            String imagePath = filesDir + "/" + imageName;
            PdfImage image = PdfImage.fromPath(imagePath);
            float widthScale = (pdfDocument.pageSize.getWidth() - pdfDocument.marginLeft - pdfDocument.marginRight) / image.getWidth();
            float heightScale = (pdfDocument.pageSize.getHeight() - pdfDocument.marginTop - pdfDocument.marginBottom) / image.getHeight();
            float scale = Math.min(widthScale, heightScale);
            // Same fit as elsewhere: the smaller of the width and height ratios, as a percentage,
            // so the whole image fits inside the margins.
            image.scale(scale * 100.0F);
            float x = (PageSizes.A4.getWidth() - image.width) / 2.0F;
            float y = (PageSizes.A4.getHeight() - image.height) / 2.0F;
            image.x = x;
            image.y = y;
            image.alignment = 1;
            pdfDocument.newPage();
            pdfDocument.addImage(image);
            pdfDocument.close();
            pdfStream.close();
            // The document is closed before success is emitted, so subscribers receive a complete
            // file.
            emitter.onSuccess(pdfFile);
        } catch (IOException ioException) {
            ioException.printStackTrace();
            emitter.onError(ioException);
        } catch (PdfException pdfException) {
            pdfException.printStackTrace();
            emitter.onError(pdfException);
        }

    }

    @Override
    public int getSize() {
        // Delegates the count to ItemCounterUtils, with target as the counter.
        return counter.ItemCounterUtils.getCount((counter.ItemCounterUtils) target);
    }

    /**
     * Closes PagesMultiSelectActivity once the ad is dismissed.
     */
    @Override
    public void onAdClosed() {
        ((PagesMultiSelectActivity) target).finish();
    }

    @Override
    public void run() {
        // Switches PagePreviewActivity's progress panel into its finished state after the save
        // completes.
        PagePreviewActivity p = (PagePreviewActivity) target;
        p.currentActionText.setText(R.string.done);
        p.cancelButton.setOnClickListener(null);
        // The cancel listener is cleared before the cancel button is hidden, so a late tap cannot
        // cancel a finished save.
        p.resultPending = true;
        String path = p.pdfFiles.key;
        p.progressPercentText.setVisibility(View.INVISIBLE);
        p.downloadProgressBar.setVisibility(View.INVISIBLE);
        p.successImage.setVisibility(View.VISIBLE);
        p.closeProgressButton.setVisibility(View.VISIBLE);
        p.openPdfButton.setVisibility(View.VISIBLE);
        p.cancelButton.setVisibility(View.GONE);
        String savedTo = p.getString(R.string.saved_to);
        String savedText = savedTo + " " + path;
        // DoneActivity is opened after an ad, with the saved path under key_path.
        AdLaunchKt.startActivityAfterAd(p, new Intent(p, DoneActivity.class).putExtra("key_path", path));
        p.savedPathText.setText(savedText);
        // The views are still updated after finish(), because the activity is only marked as
        // finishing and is not destroyed at once.
        p.finish();
        String openText = p.getString(R.string.open_file);
        String path2 = p.pdfFiles.key;
        p.openPdfButton.setText(openText);
        // The open button gets the path read from pdfFiles.key again after finish().
        p.openPdfButton.setOnClickListener(new ClickHandler3(p, 3, path2));
    }
}
