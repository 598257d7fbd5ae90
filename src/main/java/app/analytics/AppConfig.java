/*
 * Holds the starting configuration for an analytics instance. Some of it is copied from the
 * optional remote config object passed to the constructor. The application context and session id
 * are always stored. The other fields stay at their defaults, with enabled true, unless that
 * config is non-null, in which case each value is copied across field by field.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

public final class AppConfig {
    public final Context appContext;
    public String appId;
    public String appInstanceId;
    public String appVersion;
    /**
     * Stays null when no remote config or no bundle was supplied, so a reader can tell "not
     * specified" apart from an explicit true or false.
     */
    public Boolean dataCollectionDefault;
    public boolean enabled;
    public long firstOpenTime;
    public String gmpAppId;
    public com.google.android.gms.internal.measurement.d1_2 remoteConfig;
    public final Long sessionId;

    public AppConfig(Context context, com.google.android.gms.internal.measurement.d1_2 remoteConfig, Long sessionId) {
        boolean z = true;
        this.enabled = true;
        s8.n_2.i(context);
        // The application context lives as long as the process, unlike an activity context that
        // may be the argument passed in.
        Context applicationContext = context.getApplicationContext();
        s8.n_2.i(applicationContext);
        this.appContext = applicationContext;
        this.sessionId = sessionId;
        if (remoteConfig != null) {
            this.remoteConfig = remoteConfig;
            this.appId = remoteConfig.g;
            this.appInstanceId = remoteConfig.f;
            this.gmpAppId = remoteConfig.e;
            this.enabled = remoteConfig.d;
            this.firstOpenTime = remoteConfig.c;
            this.appVersion = remoteConfig.i;
            Bundle bundle = remoteConfig.h;
            if (bundle != null) {
                // A missing key counts as true. A bundle without the key yields TRUE, and only an
                // explicit false stored under the key yields FALSE.
                if (bundle.getBoolean("dataCollectionDefaultEnabled", true) == false) {
                    z = false;
                }
                this.dataCollectionDefault = Boolean.valueOf(z);
            }
        }
    }
}
