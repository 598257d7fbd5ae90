/*
 * A Runnable that stores timeoutMillis in the session manager held by the config store. It then
 * logs that value at verbose level.
 */
package app.analytics;

public final class SessionTimeoutTask
  implements Runnable
{
  public final MeasurementController owner;
  public final long timeoutMillis;

  public SessionTimeoutTask(MeasurementController owner, long timeoutMillis)
  {
    this.owner = owner;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final void run()
  {
    MeasurementController controller = this.owner;
    MeasurementApp app = (MeasurementApp)controller.app;
    ConfigStore configStore = app.configStore;
    MeasurementApp.requireInitialized(configStore);
    // The config store must be initialized first, which the requireInitialized call above
    // enforces.
    configStore.sessionManager.setTimeout(this.timeoutMillis);
    Logger logger = app.logger;
    MeasurementApp.require(logger);
    Long timeout = Long.valueOf(this.timeoutMillis);
    logger.verbose.logValue(timeout, "Session timeout duration set");
  }
}
