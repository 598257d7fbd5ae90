/*
 * A Runnable whose kind picks how payload is cast and used. Kind 0 turns a stored install referrer
 * into a campaign event once consent is granted. Kind 1 starts the measurement service component.
 * Kind 2 pauses an ad view's manager. Kind 3 reports a failed ad load to a listener. Any other
 * kind runs a PendingCall on its own value.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Iterator;

import adclient.AdListenerCallback;
import adclient.AdListenerHolder;
import adclient.AdManager;
import adclient.AdViewDelegate;
import adlogging.AdLogger;
import adview.AdContainerView;
import callbacks.PendingCall;
import com.google.android.gms.internal.ads.l10;

public final class DispatchTask
  implements Runnable
{
  public final int kind;
  public final Object payload;

  public DispatchTask(int kind, Object payload)
  {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run()
  {
    switch (this.kind)
    {
    default:
      // Reached by any kind outside 0 to 3, so the payload must then be a PendingCall.
      PendingCall task = (PendingCall)this.payload;
      task.apply(task.value);
      return;
    case 0:
      ConsentRequest consentRequest = ((MeasurementController)this.payload).request;
      MeasurementApp controller = consentRequest.app;
      TaskExecutor taskExecutor = controller.taskExecutor;
      MeasurementApp.require(taskExecutor);
      // The checkThread call on the task executor comes before the config store is read or
      // written.
      taskExecutor.checkThread();
      // Without consent nothing is logged and the stored referrer and time are kept for a later
      // run.
      if (consentRequest.isGranted())
      {
        boolean fromIntent = consentRequest.isFromIntent();
        MeasurementController measurementController = controller.measurementController;
        ConfigStore configStore = controller.configStore;
        if (fromIntent)
        {
          // An intent-based campaign has no referrer URL, so fixed values are logged as _cmpx and
          // any stored referrer is dropped.
          MeasurementApp.requireInitialized(configStore);
          configStore.referrer.set(null);
          Bundle bundle = new Bundle();
          bundle.putString("source", "(not set)");
          bundle.putString("medium", "(not set)");
          bundle.putString("_cis", "intent");
          bundle.putLong("_cc", 1L);
          MeasurementApp.requireActive(measurementController);
          measurementController.logEvent("auto", "_cmpx", bundle);
        }
        else
        {
          MeasurementApp.requireInitialized(configStore);
          String referrer = configStore.referrer.get();
          // TextUtils.isEmpty is true for both null and "", so either case only logs a warning and
          // logs no _cmp event.
          if (TextUtils.isEmpty(referrer))
          {
            Logger logger = controller.logger;
            MeasurementApp.require(logger);
            logger.warn.log("Cache still valid but referrer not found");
          }
          else
          {
            MeasurementApp.requireInitialized(configStore);
            // Example: a stored time of 7,200,500 ms gives 7,200,500 / 3,600,000 = 2 whole hours,
            // minus one is 1, so _cc becomes 3,600,000.
            long l = configStore.referrerTime.get();
            Uri uri = Uri.parse(referrer);
            Bundle localBundle = new Bundle();
            Pair pair = new Pair(uri.getPath(), localBundle);
            Iterator iter = uri.getQueryParameterNames().iterator();
            while (iter.hasNext())
            {
              String parameterName = (String)iter.next();
              // Each query parameter becomes a string entry; only the value getQueryParameter
              // returns is kept for a repeated name.
              localBundle.putString(parameterName, uri.getQueryParameter(parameterName));
            }
            // stored time cut to whole hours, one hour earlier
            ((Bundle)pair.second).putLong("_cc", 3600000L * (-1L + l / 3600000L));
            Object origin = pair.first;
            // A referrer with no path falls back to "app" as the event origin.
            if (origin == null)
              origin = "app";
            String app = (String)origin;
            MeasurementApp.requireActive(measurementController);
            measurementController.logEvent(app, "_cmp", (Bundle)pair.second);
          }
          // The referrer is cleared after a logged event and after the warning alike.
          MeasurementApp.requireInitialized(configStore);
          configStore.referrer.set(null);
        }
        MeasurementApp.requireInitialized(configStore);
        // Both branches reset the stored referrer time to 0 once consent was granted.
        configStore.referrerTime.set(0L);
        return;
      }
      return;
    case 1:
      ServiceTask serviceTask = (ServiceTask)this.payload;
      MeasurementServiceClient serviceClient = serviceTask.service;
      Context context = ((MeasurementApp)serviceClient.app).context;
      ((MeasurementApp)serviceTask.service.app).getClass();
      // The service is started by a ComponentName built from the app's context and a fixed class
      // name.
      MeasurementServiceClient.startService(serviceClient, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
      return;
    case 2:
      AdContainerView adView = (AdContainerView)this.payload;
      try
      {
        AdViewDelegate delegate = adView.delegate;
        delegate.getClass();
        try
        {
          AdManager adManager = delegate.adManager;
          // With no ad manager there is nothing to pause and the task ends quietly.
          if (adManager != null)
            adManager.pause();
          return;
        }
        catch (RemoteException e)
        {
          AdLogger.error("#007 Could not call remote method.", e);
          return;
        }
      }
      catch (IllegalStateException e)
      {
        // An IllegalStateException from anywhere in the pause attempt is reported with the context
        // tag "BaseAdView.pause" instead of being thrown.
        l10.a(adView.getContext()).b("BaseAdView.pause", e);
        return;
      }
    case 3:
      AdListenerCallback listener = ((AdListenerHolder)this.payload).listener;
      if (listener != null)
      {
        try
        {
          // A listener that is null is skipped, and a RemoteException is only logged as a warning.
          listener.onAdFailedToLoad(1);
          return;
        }
        catch (RemoteException e)
        {
          AdLogger.warn("Could not notify onAdFailedToLoad event.", e);
        }
      }
      return;
    }
  }
}
