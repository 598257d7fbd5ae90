/*
 * One callback object serving many unrelated screens: it implements ad, tab, task,
 * reactive-stream, state and progress interfaces, and each callback casts target to the type it
 * expects. Where a method switches on kind, the kind fixed at construction picks both the branch
 * and the target type, so a kind paired with the wrong target throws ClassCastException when the
 * callback fires. Methods without a switch ignore kind and assume target fits. The callbacks
 * launch activities, refill lists, build and encrypt a PDF through an emitter, or show OCR result
 * dialogs.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdEventTracker;
import app.ads.AdManager;
import app.ads.MultiRoleCallback;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import app.list.ImportFileAdapter;
import app.list.PageAdapter;
import app.mediation.RewardedCallback;
import app.ocr.RecognizedText;
import app.pdf.Document;
import app.pdf.Page;
import app.pdf.PageContentStream;
import app.pdf.common.PageRectangle;
import app.pdf.encryption.AccessPermission;
import app.pdf.encryption.ProtectionPolicy;
import app.pdf.image.ImageFactory;
import app.pdf.image.ImageObject;
import app.results.ResultSource;
import app.rx.ProgressListener;
import app.rx.Source;
import app.rx.android.MainThreadScheduler;
import app.rx.consumers.ErrorListener;
import app.rx.create.EmitterSource;
import app.rx.functions.Callbacks;
import app.rx.observers.ConsumerObserver;
import app.rx.schedulers.SchedulerProvider;
import app.state.StateHolder;
import app.state.StateRestorer;
import app.eventstore.SchedulerBackend;
import app.sync.SyncGuard;
import app.tasks.TaskCallback;
import app.tasks.TaskCompletion;
import app.tasks.TaskListener;

import com.admob.mobileads.YandexRewarded;
import com.artifex.mupdf.models.PDFPage;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.ImportImageActivity;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.intro.IntroActivity;
import com.zenlavo.bradera.camscanner.introoptiontwo.IntroOptionTwoActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.yandex.mobile.ads.common.InitializationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class MultiTargetListener implements AdManager.OnAdClosedListener, TaskCompletion, ErrorListener, PageAdapter.PageListener, com.facebook.login.q_2.c_2, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, SyncGuard.Section, InitializationListener, ResultSource.Listener, StateRestorer, ProgressListener, TaskListener
{
    /**
     * Selects the branch in methods that switch on it; the values tested here are 0, 1, 4 and 7,
     * and any other value falls to that switch's default.
     */
    public final int kind;
    /**
     * The screen or object the callbacks act on; its required type depends on kind and on which
     * callback runs.
     */
    public final Object target;

    public MultiTargetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        Object target = this.target;
        // Kind 0 opens image import from the camera screen, kind 1 opens a retake from the
        // captured-images screen, and every other kind reopens the camera from the done screen.
        switch (kind) {
            case 0:
                CameraViewActivity activity = (CameraViewActivity) target;
                Intent intent = new Intent(activity, ImportImageActivity.class);
                // Multiple selection is passed on only when the multiple button is selected and
                // pendingStep is not 1; otherwise the extra is left out entirely.
                if (activity.binding.multipleButton.isSelected() && activity.pendingStep != 1) {
                    intent.putExtra("is_multiple_selected", true);
                }
                activity.importLauncher.launch(intent);
                return;
            case 1:
                CapturedImagesActivity activity2 = (CapturedImagesActivity) target;
                Intent intent2 = new Intent(activity2.activity, CameraRetakeActivity.class);
                intent2.putExtra("mode_card_two_side", activity2.isTwoSided);
                // Request code 9 marks the retake for the activity's result handling; the pager
                // position is read after the launch call and stored in currentPosition.
                activity2.startActivityForResult(intent2, 9);
                activity2.currentPosition = activity2.viewPager.getCurrentItem();
                return;
            default:
                DoneActivity activity3 = (DoneActivity) target;
                Intent intent3 = new Intent(activity3, CameraViewActivity.class);
                activity3.fileLauncher.launch(intent3);
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 7 and every other kind set the same selector icon; only the context cast differs
        // between the two intro screens.
        switch (kind) {
            case 7:
                IntroActivity activity = (IntroActivity) target;
                tab.setIcon(ContextCompat.getDrawable(activity, R.drawable.selector_intro));
                return;
            default:
                IntroOptionTwoActivity activity2 = (IntroOptionTwoActivity) target;
                tab.setIcon(ContextCompat.getDrawable(activity2, R.drawable.selector_intro));
                return;
        }
    }

    @Override
    public final void onInitializationCompleted() {
        // Runs once the ad SDK reports initialization complete and passes target along cast to
        // RewardedCallback.
        YandexRewarded.b((RewardedCallback)this.target);
    }

    @Override
    public final Object execute() {
        SchedulerBackend schedulerBackend = (SchedulerBackend)this.target;
        // Delegates to SchedulerBackend.perform and returns its result unchanged.
        return schedulerBackend.perform();
    }

    @Override
    public final void accept(Object obj) {
        // Kind 4 delivers the loaded file list to ImportFileActivity; any other kind treats obj as
        // an Intent, returns it from DrawSignatureActivity with result code 456, and finishes that
        // screen.
        switch (kind) {
            case 4:
                ArrayList arrayList = (ArrayList)obj;
                ImportFileActivity activity = (ImportFileActivity)this.target;
                ArrayList arrayList2 = activity.items;
                // The activity's own list is cleared and refilled rather than replaced, so
                // anything holding that list sees the new contents, while the adapter is given the
                // incoming list itself.
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                activity.adapter = new ImportFileAdapter(activity, arrayList, activity.selectedNames, activity);
                activity.fileRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                activity.fileRecycler.setAdapter(activity.adapter);
                MultiRoleCallback loadTask = new MultiRoleCallback(activity, 3, arrayList);
                // A second load, MultiRoleCallback mode 3 over the same list, runs on the
                // background scheduler and delivers on the main thread to ActivityCallback kind 4;
                // AdEventTracker 16 and the empty action fill the observer's other two slots.
                Source source = new EmitterSource<>(loadTask).runOn(SchedulerProvider.BACKGROUND).deliverOn(MainThreadScheduler.get());
                ActivityCallback onLoaded = new ActivityCallback(4, activity);
                AdEventTracker adEventTracker = new AdEventTracker(16);
                Callbacks.NoOp emptyAction = Callbacks.EMPTY_ACTION;
                ConsumerObserver consumerObserver = new ConsumerObserver<>(onLoaded, adEventTracker, emptyAction);
                source.subscribe(consumerObserver);
                // Adding the observer to the activity's disposables lets it be disposed together
                // with the activity's other subscriptions.
                activity.disposables.add(consumerObserver);
                return;
        }
        DrawSignatureActivity drawSignatureActivity = (DrawSignatureActivity)this.target;
        drawSignatureActivity.setResult(456, (Intent)obj);
        drawSignatureActivity.finish();
    }

    /**
     * Forwards the bundle to the restorer held by target, adding nothing of its own.
     */
    @Override
    public final void restoreState(Bundle bundle) {
        ((StateHolder)this.target).restorer.restoreState(bundle);
    }

    public final void updateTitle() {
        PagesMultiSelectActivity pagesMultiSelectActivity = (PagesMultiSelectActivity)this.target;
        // Title shows the selected-page count through format_selected in the default locale, e.g.
        // 3 selected ids put 3 into the string's number slot.
        pagesMultiSelectActivity.setTitle(String.format(Locale.getDefault(), pagesMultiSelectActivity.getString(R.string.format_selected), new Object[]{Integer.valueOf(pagesMultiSelectActivity.pageAdapter.selectedIds.size())}));
    }

    @Override
    public final void createPdf(EmitterSource.Emitter emitter) {
        // Builds one PDF page per entry in activity.pages, sized to that page's thumbnail in
        // pixels, then encrypts and saves the whole document.
        PagePreviewActivity activity = (PagePreviewActivity)this.target;
        try {
            Document document = new Document();
            int len = 0;
            while (true) {
                ArrayList<PDFPage> pdfPageList = activity.pages;
                if (len >= pdfPageList.size()) {
                    break;
                }
                // Progress is emitted before each page is built and is 1-based, so three pages
                // emit 1, 2, 3 and the last value arrives before the final page is done.
                emitter.emit(len + 1);

                PDFPage pdfPage = pdfPageList.get(len);
                RequestBuilder<Bitmap> glideBitmap = Glide.with(activity)
                    .asBitmap()
                    .load(pdfPage.getThumbnailUri());

                FutureTarget<Bitmap> future = glideBitmap.submit();
                // submit().get() blocks until Glide has loaded the bitmap, so this emitter has to
                // run off the main thread.
                Bitmap bitmap = (Bitmap)future.get();
                float pageWidth = (float)bitmap.getWidth();
                float pageHeight = (float)bitmap.getHeight();

                // Page dimensions equal the bitmap's pixel size, e.g. a 1080 by 1920 thumbnail
                // gives a 1080 by 1920 page, and the image is drawn at that full size.
                Page page = new Page(new PageRectangle(pageWidth, pageHeight));
                document.addPage(page);
                ImageObject image = ImageFactory.createFromImage(document, bitmap);
                PageContentStream contentStream = new PageContentStream(document, page);
                contentStream.drawImage(image, pageWidth, pageHeight);
                // Each content stream is closed before the loop advances, finishing that page's
                // drawing before the next page is added.
                contentStream.close();
                ++len;
            }
            // Password-protect the document with a 128-bit key
            AccessPermission permission = new AccessPermission();
            String password = activity.pdfFiles.value;
            // The same string serves as owner and user password, with a default AccessPermission;
            // keyLength is set to 128 after construction and is in place before protect runs.
            ProtectionPolicy policy = new ProtectionPolicy(password, password, permission);
            policy.keyLength = 128;
            policy.permissions = permission;
            document.protect(policy);
            document.save(new File(activity.pdfFiles.key));
            document.close();
            // The media scan registers the saved file with the system media index under the
            // application/pdf type.
            MediaScannerConnection.scanFile(activity, new String[]{activity.pdfFiles.key}, new String[]{"application/pdf"}, null);
        } catch (Exception exception) {
            // Any failure is printed and swallowed; the loop stops at the page where it happened.
            exception.printStackTrace();
        }
        // complete runs on success and after a caught failure alike, so subscribers see completion
        // and never an error from this method.
        emitter.complete();
    }

    @Override
    public final Object onComplete(Task task) {
        TaskCallback callback = (TaskCallback)this.target;
        // Success passes the result to onResult; a failed task with an exception goes to onError;
        // a failed task without one calls neither. The return value is always null.
        if (task.isSuccessful()) {
            callback.onResult(task.getResult());
        } else if (task.getException() != null) {
            callback.onError(task.getException());
        }
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        RecognizedText recognizedText = (RecognizedText)obj;
        CapturedImagesActivity.ProcessImagesTask processImagesTask = (CapturedImagesActivity.ProcessImagesTask)this.target;
        // The processing dialog is dismissed first in both branches, before any result dialog
        // appears.
        processImagesTask.getActivity().processingDialog.dismiss();
        // Non-empty text opens the result dialog with the recognised text and copy and done
        // labels; empty text opens the same layout with a not-found message and okay and done
        // labels.
        if (recognizedText.text.length() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(processImagesTask.context);
            View view = View.inflate(processImagesTask.context, R.layout.dialog_ocr_result, null);
            builder.setView(view);
            // Not cancelable, so back presses and outside taps leave the dialog open.
            builder.setCancelable(false);
            Dialog create = builder.create();
            EditText editText = (EditText)view.findViewById(R.id.tvScanResult);
            TextView textView = (TextView)view.findViewById(R.id.tvCancel);
            TextView textView2 = (TextView)view.findViewById(R.id.tvDone);
            textView.setText(R.string.tv_copy);
            textView2.setText(R.string.done);
            editText.setText(recognizedText.text);
            // The copy frame's listener gets only the task, while the cancel frame's listener also
            // gets the recognised text and the dialog.
            view.findViewById(R.id.frameCopyResult).setOnClickListener(new MultiActionClickListener(3, processImagesTask));
            view.findViewById(R.id.frameCancelResult).setOnClickListener(new OcrCopyOrSaveListener(processImagesTask, recognizedText, create, 0));
            create.show();
            return;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(processImagesTask.context);
        View view2 = View.inflate(processImagesTask.context, R.layout.dialog_ocr_result, null);
        builder2.setView(view2);
        builder2.setCancelable(false);
        AlertDialog create2 = builder2.create();
        EditText editText2 = (EditText)view2.findViewById(R.id.tvScanResult);
        TextView textView3 = (TextView)view2.findViewById(R.id.tvCancel);
        TextView textView4 = (TextView)view2.findViewById(R.id.tvDone);
        textView3.setText(com.artifex.mupdf.viewer.R.string.okay);
        textView4.setText(R.string.done);
        editText2.setText(R.string.text_not_found);
        // In the not-found case both frame listeners receive the dialog instance.
        view2.findViewById(R.id.frameCopyResult).setOnClickListener(new OcrDialogClickListener(processImagesTask, 0, create2));
        view2.findViewById(R.id.frameCancelResult).setOnClickListener(new DismissDialogClickListener(create2, 0));
        create2.show();
    }
}
