/*
 * Handles two things for DoneActivity: the share choices from the file-options dialog, and the
 * results of the camera and gallery screens. Each share choice reads the page images stored in the
 * app files directory as "<documentId>_<pageId>_modified_image.jpeg". It then sends them as JPEGs,
 * as one PDF built in the cache directory, or as a single long image. A camera result turns the
 * captured images held in CameraSession into a new named document and reopens DoneActivity. A
 * gallery result shows a blocking progress dialog while App.ProcessGalleryTask imports the picked
 * images.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.FileOptionsDialog;
import com.zenlavo.bradera.camscanner.R;

import app.ads.AdLaunchKt;
import app.ads.TextUtil;
import analytics.Analytics;
import app.document.Document;
import app.text.Strings;
import app.util.CameraSession;
import app.util.DocumentExporter;
import app.util.PageStore;
import pdf.PageBounds;
import pdf.PageSizes;
import pdf.PdfDocument;
import pdf.PdfException;
import pdf.PdfImage;
import pdfwriter.PdfWriter;
import bradera.dispatch.TaskDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

public final class DoneActionHandler implements ActivityResultCallback, FileOptionsDialog.OptionListener {
    public final DoneActivity activity;

    public DoneActionHandler(DoneActivity activity) {
        this.activity = activity;
    }

    @Override // com.zenlavo.bradera.camscanner.FileOptionsDialog.OptionListener
    public void onOptionSelected(int i) {
        int defaultValue = DoneActivity.DEFAULT_VALUE;
        // Shares every page as its own JPEG, in document page order, through the app's
        // FileProvider authority.
        if (i == R.id.dialog_file_options_jpeg_button) {
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("image/jpeg");
            ArrayList list = new ArrayList<>();
            for (Long pageId : activity.document.pageIds) {
                // The file name must match the pattern used when pages are stored; a page whose
                // file is absent still gets a URI here.
                String name = String.valueOf(activity.document.id) + "_" + pageId + "_modified_image.jpeg";
                File file = new File(App.instance.getApplicationContext().getFilesDir(), name);
                list.add(FileProvider.getUriForFile(App.instance.getApplicationContext(),
                        "com.zenlavo.bradera.camscanner.fileprovider", file));
            }
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URIs.
            intent.addFlags(1);
            activity.startActivity(intent);
        } else if (i == R.id.dialog_file_options_pdf_button) {
            PdfDocument pdfDocument = new PdfDocument();
            String pdfPath = TaskDispatcher.appendTwo(new StringBuilder()
                    .append(App.instance.getApplicationContext().getCacheDir().toString())
                    .append("/"), activity.document.name, ".pdf");
            Throwable error;
            try {
                // The writer must be attached to the document before begin(), or nothing reaches
                // the output stream.
                PdfWriter.getInstance(pdfDocument, new FileOutputStream(pdfPath));
                pdfDocument.begin();
                for (Long pageId : activity.document.pageIds) {
                    String filesDir = App.instance.getApplicationContext().getFilesDir().toString();
                    String imageName = String.valueOf(activity.document.id) + "_" + pageId + "_modified_image.jpeg";
                    PdfImage image = PdfImage.fromPath(filesDir + "/" + imageName);
                    // Fits the image inside the page's margins without distortion, as a
                    // percentage. For example, with a usable area of 500 by 700 and an image of
                    // 1000 by 1000, the ratios are 0.5 and 0.7, so scale(50) is applied.
                    image.scale(Math.min(
                            (pdfDocument.pageSize.getWidth() - pdfDocument.marginLeft - pdfDocument.marginRight) / image.getWidth(),
                            (pdfDocument.pageSize.getHeight() - pdfDocument.marginTop - pdfDocument.marginBottom) / image.getHeight())
                            * 100.0F);
                    PageBounds a4 = PageSizes.A4;
                    // Centres the scaled image within the A4 bounds, using the image's size after
                    // scaling.
                    float x = (a4.getWidth() - image.width) / 2.0F;
                    float y = (a4.getHeight() - image.height) / 2.0F;
                    image.x = x;
                    image.y = y;
                    image.alignment = 1;
                    // A new page is started before each image, so each document page lands on its
                    // own PDF page.
                    pdfDocument.newPage();
                    pdfDocument.addImage(image);
                }
                pdfDocument.close();
                File file = new File(pdfPath);
                Uri uriForFile = FileProvider.getUriForFile(App.instance.getApplicationContext(),
                        "com.zenlavo.bradera.camscanner.fileprovider", file);
                if (uriForFile != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.addFlags(1);
                    intent.setType("application/pdf");
                    activity.startActivity(intent);
                }
                // Returning here means the stack trace below is printed only when writing the PDF
                // threw an exception.
                return;
            } catch (PdfException pdfException) {
                error = pdfException;
            } catch (IOException ioException) {
                error = ioException;
            }
            // On failure nothing is shared; the error is only logged.
            error.printStackTrace();
        } else if (i == R.id.dialog_file_options_long_image_button) {
            ArrayList list = new ArrayList<>();
            try {
                // If the export throws or returns null, the list stays empty and the share intent
                // is still sent with no streams.
                Uri uri = DocumentExporter.exportLongImage(activity.document);
                if (uri != null) {
                    list.add(uri);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("image/jpeg");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
            intent.addFlags(1);
            activity.startActivity(intent);
        }
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        int defaultValue = DoneActivity.DEFAULT_VALUE;
        DoneActivity activity = this.activity;
        int resultCode = result.getResultCode();
        String tag = activity.tag;
        Intent data = result.getData();
        // Result code 3000 means the camera screen finished with captures in CameraSession.images.
        if (resultCode == 3000 && data != null) {
            String stringExtra = data.getStringExtra("key_name_file_edit");
            if (stringExtra == null) {
                // With no name supplied, a timestamped default is built; "hh" is the 12-hour clock
                // field.
                stringExtra = Strings.concat("New Doc ",
                        new SimpleDateFormat("yyyy-MM-dd hh.mm.ss.SSS", Locale.getDefault())
                        .format(Calendar.getInstance().getTime()));
                Random random = new Random();
                // Append random numbers until no existing document has the same name
                outer: while (true) {
                    // Whenever a match is found, a random int (possibly negative) is appended and
                    // the whole list is checked again. The loop exits only after a full pass finds
                    // no match.
                    for (Document existing : activity.documents) {
                        if (existing.name.equals(stringExtra)) {
                            stringExtra = TextUtil.builderOf(stringExtra).append(random.nextInt()).toString();
                            continue outer;
                        }
                    }
                    break;
                }
            }
            // The document is created first so that each captured image can be added to it as a
            // page, in capture order, with its rotation and corner points.
            Document document = PageStore.createDocument(stringExtra);
            for (CameraSession.CapturedImage capturedImage : CameraSession.images) {
                Bitmap bitmap = capturedImage.bitmap;
                Map<Integer, PointF> corners = capturedImage.corners;
                PageStore.addPage(document, bitmap, capturedImage.rotation, corners);
            }
            // App.currentDocument must be set before DoneActivity starts, because the new screen
            // is launched with only the key_scan_docs flag.
            App.currentDocument = document;
            Analytics.logEvent(tag, "take_picture_from_camera");
            AdLaunchKt.startActivityAfterAd(activity, new Intent(activity, DoneActivity.class).putExtra("key_scan_docs", true));
        }
        // Result code 2000 is the gallery import; it is checked separately, but since the codes
        // differ, at most one branch runs.
        if (resultCode == 2000 && data != null) {
            Analytics.logEvent(tag, "import_picture_gallery");
            Dialog dialog = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE. The dialog cannot be cancelled, so it stays up
            // until the callback handles it.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_processing);
            dialog.setCancelable(false);
            dialog.show();
            new App.ProcessGalleryTask(activity, data, activity.getContentResolver(),
                    new ResultCallback2(activity, 1, dialog)).execute(new Void[0]);
        }
    }
}
