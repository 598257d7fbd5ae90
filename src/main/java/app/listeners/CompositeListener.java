/*
 * Bundles several unrelated callbacks in one class, and onAdClosed is the only method that reads
 * type. Each other method casts target and extra to whatever its callback needs. accept reports a
 * failed long-image creation, onLog forwards an event to two listeners, then settles one real-time
 * Remote Config connection attempt, and onAdClosed launches an intent from one of three
 * activities.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.ads.AdManager;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.d_2;
import com.google.firebase.remoteconfig.internal.e_2;

import config.ServerError;
import events.EventSource.LifecycleListener;
import events.LogEvent;
import functions.ErrorListener;
import tasks.TaskContinuation;
import tasks.TaskFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

// Adapter combining multiple callback targets
public final class CompositeListener implements AdManager.OnAdClosedListener, ErrorListener, LifecycleListener, TaskContinuation {

    public final int type;
    public final Object target;
    public final Object extra;

    public CompositeListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Object error) {
        // Target must be the multi-select activity and extra the open dialog. The error value is
        // not read; the dialog is dismissed and a fixed failure toast shown.
        Context context = (PagesMultiSelectActivity) target;
        ((Dialog) extra).dismiss();
        Toast.makeText(context, context.getString(R.string.tv_create_fail_long_image), Toast.LENGTH_SHORT).show();
    }

    /**
     * Each event goes to target first and then extra, and both must be LifecycleListener
     * instances.
     */
    @Override
    public void onLog(LogEvent event) {
        ((LifecycleListener) target).onLog(event);
        ((LifecycleListener) extra).onLog(event);
    }

    // Handles the realtime connection result, then either schedules a retry or reports the server error
    @Override
    public Object then(Task task) {
        e_2 handler = (e_2) target;
        Task connectionTask = (Task) extra;
        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {
            // A failed connection task becomes an IOException, so it takes the same logging path
            // as a failure while reading the response.
            if (!connectionTask.isSuccessful()) {
                throw new IOException(connectionTask.getException());
            }
            handler.i(true);
            connection = (HttpURLConnection) connectionTask.getResult();
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                synchronized (handler) {
                    handler.c = 8;
                }
                handler.o.e(0, d_2.f);
                handler.k(connection).c();
            }
        } catch (IOException e) {
            Log.d("FirebaseRemoteConfig",
                    "Exception connecting to real-time RC backend. Retrying the connection...", e);
        } finally {
            e_2.b(connection);
            // This runs on every path, including when the task failed before i(true) was reached.
            handler.i(false);
            // Example: an IOException before any status is read leaves responseCode null, so the
            // time is passed to l and h is called. For a 403 where e_2.d is false, the error
            // branch reads its message from the error stream. A 200 never reaches g, because that
            // branch needs a status other than 200.
            boolean retryable = responseCode == null || e_2.d(responseCode);
            if (retryable) {
                handler.l(new Date(System.currentTimeMillis()));
            }
            if (!retryable && responseCode != 200) {
                String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode);
                if (responseCode == 403) {
                    message = e_2.f(connection.getErrorStream());
                }
                handler.g(new ServerError(responseCode, message, 0));
            } else {
                handler.h();
            }
        }
        // Returns a completed task with a null result on every path, so outcomes are reported
        // through handler.g or handler.h.
        return TaskFactory.forResult(null);
    }

    @Override
    public void onAdClosed() {
        // Type picks the activity and launcher: 0 is camera import, 1 is the done screen's picker,
        // and any other value is the see-all-documents import. Extra must be the Intent to launch.
        switch (type) {
            case 0:
                ((CameraViewActivity) target).importLauncher.launch((Intent) extra);
                break;
            case 1:
                ((DoneActivity) target).pickerLauncher.launch((Intent) extra);
                break;
            default:
                ((SeeAllDocsActivity) target).importLauncher.launch((Intent) extra);
                break;
        }
    }
}
