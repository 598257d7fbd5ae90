// Stand-in for Remote Config's ConfigMetadataClient (obfuscated internal.d_2): a = its SharedPreferences,
// b = the lock, f()/g() record a failed / throttled fetch, e(count, date) sets the realtime backoff,
// static f = the "no backoff" date. Compile-level stand-in for SDK-internal lambdas.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;
import java.util.Date;

public final class d_2 {
    public static final Date f = new Date(-1L);

    public SharedPreferences a;
    public final Object b = new Object();

    public void f() {
        synchronized (b) {
            // With no SharedPreferences set this records nothing, where Firebase's client always
            // has its preferences file.
            if (a != null) {
                a.edit().putInt("last_fetch_status", 1).apply();
            }
        }
    }

    public void g() {
        synchronized (b) {
            if (a != null) {
                a.edit().putInt("last_fetch_status", 2).apply();
            }
        }
    }

    public void e(int numFailedStreams, Date backoffEndTime) {
        synchronized (b) {
            if (a != null) {
                a.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                        .putLong("realtime_backoff_end_time_in_millis", backoffEndTime.getTime()).apply();
            }
        }
    }
}
