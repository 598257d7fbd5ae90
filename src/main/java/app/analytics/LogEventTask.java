/*
 * Persists one formatted log line into shared preferences through the ConfigStore's
 * sharedPrefsEntry. It uses size-one reservoir sampling, so the stored line is replaced with
 * shrinking probability as the count grows. run first works out, once per Logger, whether this is
 * the main process and stores that as flag 'C' or 'c'. It then loads config once, builds the line
 * and caps it at 1024 characters. When the config store is not enabled, it only prints a notice to
 * Logcat at priority 6 (Log.ERROR).
 */
package app.analytics;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class LogEventTask implements Runnable {

    public final Logger service;
    public final int level;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LogEventTask(Logger service, int level, String message, Object arg1, Object arg2, Object arg3) {
        this.service = service;
        this.level = level;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        ConfigStore configStore = ((MeasurementApp) this.service.app).configStore;
        MeasurementApp.requireInitialized(configStore);
        if (configStore.enabled) {
            // '\0' means the process flag has not been computed yet; after the first run the
            // cached flag is reused.
            if (service.processFlag == '\0') {
                ConfigState configState = ((MeasurementApp) service.app).configState;
                if (configState.isMainProcess == null) {
                    // Double-checked locking: the second null check inside synchronized lets only
                    // one thread compute isMainProcess, while later callers skip the lock.
                    synchronized (configState) {
                        if (configState.isMainProcess == null) {
                            ApplicationInfo applicationInfo =
                                    ((MeasurementApp) configState.app).context.getApplicationInfo();
                            String currentProcessName = y8.j_2.a();
                            if (applicationInfo != null) {
                                String processName = applicationInfo.processName;
                                // True only when the application's processName equals the current
                                // process name; a null processName gives false. When
                                // applicationInfo is null, the value stays null.
                                configState.isMainProcess =
                                        processName != null && processName.equals(currentProcessName);
                            }
                            // Still null only when applicationInfo was null; the value then
                            // defaults to TRUE and a warning is logged.
                            if (configState.isMainProcess == null) {
                                configState.isMainProcess = Boolean.TRUE;
                                Logger logger = ((MeasurementApp) configState.app).logger;
                                MeasurementApp.requireLoggerInitialized(logger);
                                logger.fallbackLogger.warn("My process not in the list of running processes");
                            }
                        }
                    }
                }
                service.processFlag = configState.isMainProcess ? 'C' : 'c';
            }
            // A negative version means config was not loaded yet; setting it to 79000 afterwards
            // makes this run once per Logger.
            if (service.configVersion < 0L) {
                ((MeasurementApp) service.app).configState.loadConfig();
                service.configVersion = 79000L;
            }
            {
                // level indexes the character table, so it must be 0 to 8 or charAt throws.
                // Example: level 6 picks 'E'; with flag 'C' and version 79000 the line starts
                // "2EC79000:".
                String content =
                        "2"
                                + "01VDIWEA?".charAt(level)
                                + service.processFlag
                                + service.configVersion
                                + ":"
                                + Logger.formatMessage(true, message, arg1, arg2, arg3);
                {
                    if (content.length() > 1024) {
                        content = content.substring(0, 1024);
                    }
                    if (configStore.sharedPrefsEntry != null) {
                        configStore.sharedPrefsEntry.store.ensureInitialized();
                        long eventTimestamp =
                                configStore.sharedPrefsEntry.store.getPreferences()
                                        .getLong(
                                                configStore.sharedPrefsEntry.initKey,
                                                0L);
                        // An initKey value of 0 means the entry was never initialized, so reset
                        // runs before the count is read.
                        if (eventTimestamp == 0L) {
                            configStore.sharedPrefsEntry.reset();
                        }
                        content = (content == null ? "" : content);
                        eventTimestamp =
                                configStore.sharedPrefsEntry.store.getPreferences()
                                        .getLong(
                                                configStore.sharedPrefsEntry.countKey,
                                                0L);
                        // A count of 0 or less means nothing is stored yet, so this line is kept
                        // unconditionally and the count becomes 1.
                        if (eventTimestamp <= 0L) {
                            SharedPreferences.Editor edit =
                                    configStore.sharedPrefsEntry.store.getPreferences()
                                            .edit();
                            edit.putString(configStore.sharedPrefsEntry.valueKey, content);
                            edit.putLong(configStore.sharedPrefsEntry.countKey, 1L);
                            edit.apply();
                        } else {
                            EventStore eventStore = ((MeasurementApp) configStore
                                    .sharedPrefsEntry.store.app)
                                    .eventStore;
                            MeasurementApp.requireInitialized(eventStore);
                            // Masking off the sign bit gives a non-negative random value in 0 to
                            // Long.MAX_VALUE.
                            long eventParamInt =
                                    eventStore.getRandom()
                                            .nextLong()
                                            & Long.MAX_VALUE;
                            eventTimestamp += 1L;
                            // Example: a stored count of 3 becomes 4. Long.MAX_VALUE / 4 exceeds
                            // the random value for about a quarter of draws, so the fourth line
                            // replaces the stored one with odds near 1/4. This keeps each line
                            // seen about equally likely to be the one stored.
                            int lastIndex = (Long.MAX_VALUE / eventTimestamp) > eventParamInt ? 1 : 0;
                            SharedPreferences.Editor edit =
                                    configStore.sharedPrefsEntry.store.getPreferences()
                                            .edit();
                            if (lastIndex != 0) {
                                edit.putString(configStore.sharedPrefsEntry.valueKey, content);
                            }
                            // The count is written even when the line is not, so the odds for the
                            // next line keep falling.
                            edit.putLong(configStore.sharedPrefsEntry.countKey, eventTimestamp);
                            edit.apply();
                        }
                    }
                }
            }
        } else {
            Log.println(
                    6,
                    service.getTag(),
                    "Persisted config not initialized. Not logging error/warn");
        }
    }
}
