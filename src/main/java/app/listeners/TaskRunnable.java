/*
 * Runs one of several deferred jobs, chosen by taskId, against an untyped target cast to the type
 * that job needs, so a wrong target type throws ClassCastException when run. Jobs include moving
 * MainActivity to its next screen, a one-time locale sync on API 33 and up, a side-sheet settling
 * step and starting a work item's timeout. Any taskId outside 0 to 5 falls to the default case.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;

import com.zenlavo.bradera.camscanner.MainActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int taskId;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * The second argument is ignored; taskId is fixed at 1 so run calls a() on the callback.
     */
    public TaskRunnable(com.facebook.internal.q_2.b_2 callback, com.facebook.internal.n_2 unused) {
        this.taskId = 1;
        this.target = callback;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object obj = this.target;
        switch (taskId) {
            case 0:
                int zeroFlag = MainActivity.unusedZeroFlag;
                ((MainActivity) obj).startNextScreen();
                break;
            case 1:
                ((com.facebook.internal.q_2.b_2) obj).a();
                break;
            case 2:
                com.monetization.ads.mediation.banner.e_2.b((com.monetization.ads.mediation.banner.d_2) obj);
                break;
            case 3:
                // On API 33+, copies stored app locales to the system once and enables the metadata holder service
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    Context context = (Context) obj;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED, so once the component is enabled at
                    // the end of this block, later runs skip the whole sync.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        p0.g_2 locales;
                        if (sdk >= 33) {
                            Object systemLocales = j.h_2.j();
                            if (systemLocales != null) {
                                LocaleList localeList = j.h_2.b_2.a(systemLocales);
                                locales = new p0.g_2(new p0.j_2(localeList));
                            } else {
                                locales = p0.g_2.b;
                            }
                        } else {
                            locales = j.h_2.d;
                            if (locales == null) {
                                locales = p0.g_2.b;
                            }
                        }
                        // The tags are written only when the current list is empty; a non-empty
                        // list is left as is, and a missing "locale" service skips the write.
                        if (locales.a.isEmpty()) {
                            String localeTags = h0.e_2.b(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                j.h_2.b_2.b(systemService, j.h_2.a_2.a(localeTags));
                            }
                        }
                        // The last 1 is DONT_KILL_APP, so enabling the component does not stop the
                        // running app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of this case, including below API 33 where nothing else
                // happens.
                j.h_2.g = true;
                break;
            case 4:
                SideSheetBehavior.c_2 settlingTracker = (SideSheetBehavior.c_2) obj;
                settlingTracker.b = false;
                SideSheetBehavior sideSheetBehavior = settlingTracker.this$0;
                d1.c_2 viewCallback = sideSheetBehavior.i;
                if (viewCallback != null && viewCallback.g()) {
                    settlingTracker.a(settlingTracker.a);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(settlingTracker.a);
                }
                break;
            case 5:
                androidx.work.impl.background.systemalarm.c_2 commandHandler = (androidx.work.impl.background.systemalarm.c_2) obj;
                // h moves from 0 to 1 on the first run, so a second run only logs "Already started
                // work for".
                if (commandHandler.h == 0) {
                    commandHandler.h = 1;
                    t2.j_2.d().a(androidx.work.impl.background.systemalarm.c_2.n, "onAllConstraintsMet for " + commandHandler.d);
                    if (commandHandler.e.e.j(commandHandler.m, null)) {
                        d3.d0_2 timer = commandHandler.e.d;
                        c3.l_2 workId = commandHandler.d;
                        // Both maps are updated under the lock on timer.d, so the timeout runnable
                        // and this handler are registered for workId together.
                        synchronized (timer.d) {
                            t2.j_2.d().a(d3.d0_2.e, "Starting timer for " + workId);
                            timer.a(workId);
                            d3.d0_2.b_2 timeoutRunnable = new d3.d0_2.b_2(timer, workId);
                            timer.b.put(workId, timeoutRunnable);
                            timer.c.put(workId, commandHandler);
                            Handler handler = (Handler) timer.a.b;
                            // 600000 ms is ten minutes; the runnable stored for workId is posted
                            // to run after that delay.
                            handler.postDelayed(timeoutRunnable, 600000L);
                        }
                    } else {
                        commandHandler.d();
                    }
                } else {
                    String tag = androidx.work.impl.background.systemalarm.c_2.n;
                    String msg = "Already started work for " + commandHandler.d;
                    t2.j_2.d().a(tag, msg);
                }
                break;
            default:
                ((za.d_2) obj).t(true);
                break;
        }
    }
}
