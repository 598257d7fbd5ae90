/*
 * A thread uncaught-exception handler that logs the throwable, with its tag as the message, to the
 * owning TaskExecutor's app logger.
 */
package app.analytics;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    public final TaskExecutor owner;
    public final String tag;

    public UncaughtExceptionLogger(TaskExecutor owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        Logger logger = ((MeasurementApp) owner.app).logger;
        MeasurementApp.requireLoggerInitialized(logger);
        logger.fallbackLogger.error(e, tag);
    }
}
