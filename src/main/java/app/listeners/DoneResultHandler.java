/*
 * Handles an activity result delivered to DoneActivity, and separately an ad close that launches
 * CameraViewActivity through the activity's fileLauncher. When storage permission is granted, the
 * result handler shows a save dialog that cannot be cancelled. It then subscribes to an observable
 * built from AdEventHandler(14) and passes emitted values to a MultiCallback that holds the
 * activity and the dialog. The subscription is registered in the activity's disposables. The
 * ActivityResult is cast but none of its fields are read.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.R;

import app.ads.AdEventHandler;
import app.ads.AdManager;
import app.ads.AppCallbacks;
import functions.Schedulers;
import mainthread.AndroidSchedulers;
import observable.Observable;
import observers.ConsumerObserver;
import reactive.ObservableBase;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import schedulers.IoScheduler;
import app.util.PermissionChecker;

public final class DoneResultHandler implements ActivityResultCallback, AdManager.OnAdClosedListener {
    public final DoneActivity activity;

    public DoneResultHandler(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        DoneActivity doneActivity = this.activity;
        // Without storage permission the result is ignored: no dialog is shown and no work starts.
        if (PermissionChecker.hasStoragePermission(doneActivity)) {
            Dialog dialog = new Dialog(doneActivity);
            dialog.setContentView(R.layout.dialog_import_file);
            // Because the dialog cannot be cancelled, it stays on screen until code closes it, for
            // example the error handler below.
            dialog.setCancelable(false);
            dialog.show();
            ((TextView) dialog.findViewById(R.id.tvTitleImportFile)).setText(doneActivity.getString(R.string.tv_title_save));
            AdEventHandler adEventHandler = new AdEventHandler(14);
            // Work runs on the IO scheduler, results arrive on the main thread
            ObservableBase observable = new Observable<>(adEventHandler).subscribeOn(IoScheduler.scheduler).observeOn(AndroidSchedulers.mainThread());
            MultiCallback multiCallback = new MultiCallback(doneActivity, dialog);
            AppCallbacks appCallbacks = new AppCallbacks(17);
            Schedulers.EmptyAction onComplete = Schedulers.onComplete;
            // An export error is logged and closes the dialog.
            ConsumerObserver consumerObserver = new ConsumerObserver<>(multiCallback, error -> {
                appCallbacks.accept(error);
                dialog.dismiss();
            }, onComplete);
            observable.subscribe(consumerObserver);
            // Registering the observer in the activity's disposables lets it be disposed together
            // with the activity's other subscriptions.
            doneActivity.disposables.add(consumerObserver);
        }
    }

    @Override
    public final void onAdClosed() {
        DoneActivity doneActivity = this.activity;
        // The launch happens only after the ad closes, and the callback registered for
        // fileLauncher receives the camera result.
        doneActivity.fileLauncher.launch(new Intent(doneActivity, CameraViewActivity.class));
    }
}
