/*
 * Records a named session together with the SystemClock.elapsedRealtime value at construction.
 * That value counts milliseconds since boot and is not affected by wall-clock changes.
 */
package app.analytics;

import android.os.SystemClock;

public final class TimedSession {
    public final String name;

    public final long startTime;

    public TimedSession(ServiceRegistry registry, String name) {
        this.name = name;
        ((y8.e_2) registry.clock()).getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
