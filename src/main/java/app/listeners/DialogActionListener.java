/*
 * Handles clicks for four unrelated dialogs and list rows, picked by mode, with target and payload
 * cast to different types in each case. Mode 0 closes the PDF-password dialog and finishes the
 * activity when a path is pending. Mode 1 hands a file to the adapter's delete callback. Mode 2
 * marks the clicked language row as selected and tells the settings screen. The default starts the
 * signing job on the page-preview screen: it runs on the I/O scheduler, delivers on the main
 * thread, and its observer is added to the activity's disposables.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.document.FileInfo;
import app.list.PdfSelectAdapter;
import app.settings.LanguageAdapter;
import app.ads.AdEventHandler;

import com.artifex.mupdf.viewer.R;
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;

import uithread.AndroidSchedulers;

import reactive.BaseObservable;

import observers.ConsumerObserver;

import streams.Observable;

import schedulers.IoScheduler;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public DialogActionListener(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        final Object obj = this.payload;
        Object obj2 = this.target;
        switch (mode) {
            case 0:
                final SelectPdfPasswordActivity selectPdfPasswordActivity = (SelectPdfPasswordActivity) obj2;
                ((AlertDialog) obj).dismiss();
                // The dialog is dismissed in either case; the activity finishes only when
                // pendingPath is set.
                if (selectPdfPasswordActivity.pendingPath != null) {
                    selectPdfPasswordActivity.finish();
                    return;
                }
                return;
            case 1:
                ((PdfSelectAdapter) obj2).actionListener.onDeleteRequested((FileInfo) obj);
                return;
            case 2:
                // Walks every language, marking only the clicked holder's position as selected and
                // refreshing each row. For example, clicking row 2 of 4 clears rows 0, 1 and 3 and
                // sets row 2. When the loop ends, the position goes to selectLanguage.
                int i2 = 0;
                while (true) {
                    LanguageAdapter languageAdapter = (LanguageAdapter) obj2;
                    if (i2 >= languageAdapter.languages.size()) {
                        LanguageAdapter.LanguageViewHolder languageViewHolder = (LanguageAdapter.LanguageViewHolder) obj;
                        int adapterPosition = languageViewHolder.getAdapterPosition();
                        SettingLanguageActivity settingLanguageActivity = (SettingLanguageActivity) languageAdapter.listener;
                        settingLanguageActivity.selectLanguage(adapterPosition);
                        return;
                    } else {
                        languageAdapter.languages.get(i2).selected = i2 == ((LanguageAdapter.LanguageViewHolder) obj).getAdapterPosition();
                        languageAdapter.notifyItemChanged(i2);
                        i2++;
                    }
                }
            default:
                final PagePreviewActivity pagePreviewActivity = (PagePreviewActivity) obj2;
                ((androidx.appcompat.app.AlertDialog) obj).dismiss();
                // Shows progress and hides the action button before the work starts, with the
                // download bar ranging 0..100.
                pagePreviewActivity.progressBar.setVisibility(View.VISIBLE);
                pagePreviewActivity.fab.setVisibility(View.GONE);
                pagePreviewActivity.currentActionText.setText(R.string.tv_signing);
                pagePreviewActivity.downloadProgressBar.setMax(100);
                MultiTargetListener multiTargetListener = new MultiTargetListener(13, pagePreviewActivity);
                // MultiTargetListener in mode 13 is the source. Work subscribes on the I/O
                // scheduler and results are observed on the main thread, so the handlers below may
                // touch views.
                BaseObservable observable = new Observable(multiTargetListener).subscribeOn(IoScheduler.instance).observeOn(AndroidSchedulers.mainThread());
                CallbackRouter callbackRouter = new CallbackRouter(11, pagePreviewActivity);
                AdEventHandler adEventHandler = new AdEventHandler(26);
                MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(8, pagePreviewActivity);
                // Takes three handlers in order. The first and last are bound to
                // pagePreviewActivity; the middle one is built from a mode number only.
                ConsumerObserver observer = new ConsumerObserver(callbackRouter, adEventHandler, multiCallbackHandler);
                observable.subscribe(observer);
                // Added to disposables right after subscribing, so the running job is tracked by
                // the activity.
                pagePreviewActivity.disposables.add(observer);
                return;
        }
    }
}
