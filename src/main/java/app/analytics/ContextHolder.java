/*
 * Keeps a Context that has first been passed to s8.n_2.i, and returns the logger of the
 * MeasurementApp instance built from it, after the initialization check.
 */
package app.analytics;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        s8.n_2.i(context);
        this.context = context;
    }

    public final Logger getHelper() {
        Logger helper = MeasurementApp.getInstance(this.context, null, null).logger;
        MeasurementApp.requireInitialized(helper);
        return helper;
    }
}
