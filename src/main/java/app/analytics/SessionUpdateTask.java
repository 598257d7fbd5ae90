/*
 * Applies a new session to a MeasurementController in a fixed order. It sets the session, updates
 * the timestamp, then calls updateSession with the duration and flag. Last, it records the
 * previous session, but only when PdfListAdapter.previousSessionFlag is enabled in configState.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.gd_2;

public final class SessionUpdateTask implements Runnable {

    public final MeasurementController service;

    public final EventParams session;

    public final long timestamp;

    public final boolean flag;

    public final long duration;

    public final EventParams previousSession;

    public SessionUpdateTask(MeasurementController service, EventParams session,
                             long timestamp, long duration, boolean flag,
                             EventParams previousSession) {
        this.service = service;
        this.session = session;
        this.timestamp = timestamp;
        this.duration = duration;
        this.flag = flag;
        this.previousSession = previousSession;
    }

    @Override
    public final void run() {
        service.setSession(session);
        service.updateTimestamp(timestamp, false);
        // Runs after setSession and updateTimestamp, so it sees the new session and timestamp.
        MeasurementController.updateSession(service, session, duration, true, flag);
        gd_2.b();
        if (
                ((MeasurementApp) service.app)
                        .configState.isEnabled(null, PdfListAdapter.previousSessionFlag)
        ) {
            MeasurementController.recordPreviousSession(service, session, previousSession);
        }
    }
}
