/*
 * A thin front end bound to one Logger, a fixed level and two flags. Each method forwards a
 * message and up to three arguments to Logger.logInternal, filling unused argument slots with
 * null.
 */
package app.analytics;

public final class ServiceLogger {

    public final Logger service;

    public final boolean allowVerbose;

    public final boolean allowDebug;

    public final int level;

    public ServiceLogger(Logger service, int level, boolean allowDebug, boolean allowVerbose) {
        this.service = service;
        this.level = level;
        this.allowDebug = allowDebug;
        this.allowVerbose = allowVerbose;
    }

    public final void warn(String message) {
        service.logInternal(level, allowDebug, allowVerbose, message, null, null, null);
    }

    /**
     * The object parameter comes first in this signature but is passed to logInternal as the first
     * argument after the message.
     */
    public final void error(Object errorMessage, String message) {
        service.logInternal(level, allowDebug, allowVerbose, message, errorMessage, null, null);
    }

    public final void log(Object arg1, String message, Object arg2) {
        service.logInternal(level, allowDebug, allowVerbose, message, arg1, arg2, null);
    }

    public final void logAll(String message, Object arg1, Object arg2, Object arg3) {
        service.logInternal(level, allowDebug, allowVerbose, message, arg1, arg2, arg3);
    }
}
