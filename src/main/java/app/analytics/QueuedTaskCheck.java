/*
 * A Task2 run through a TaskQueue that only logs a debug message saying tasks have been queued for
 * a long time.
 */
package app.analytics;

public final class QueuedTaskCheck extends Task2
{
  public final MeasurementServiceClient owner;

  public QueuedTaskCheck(MeasurementServiceClient owner, TaskQueue queue)
  {
    super(queue);
    this.owner = owner;
  }

  @Override
  public final void execute()
  {
    Logger logger = ((MeasurementApp)this.owner.app).logger;
    MeasurementApp.require(logger);
    logger.debug.log("Tasks have been queued for a long time");
  }
}
