/*
 * A Task2 run through a TaskQueue whose kind picks one of two jobs. Kind 0 treats owner as a
 * MeasurementServiceClient and disconnects it for inactivity if it is still connected. Any other
 * kind treats owner as an UploadHelper and flushes its upload queue.
 */
package app.analytics;

import core.Component;

public final class DelayedTask extends Task2
{
  public final int kind;
  public final Component owner;

  public DelayedTask(Component owner, TaskQueue queue, int kind)
  {
    super(queue);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void execute()
  {
    switch (this.kind)
    {
    // Any kind other than 0 lands here, so owner must then be an UploadHelper or the cast throws
    // ClassCastException.
    default:
      UploadHelper uploadHelper = (UploadHelper)this.owner;
      uploadHelper.ensureReady();
      Logger logger = ((MeasurementApp)uploadHelper.app).logger;
      MeasurementApp.require(logger);
      logger.info.log("Starting upload from DelayedRunnable");
      uploadHelper.uploadQueue.flush();
      return;
    // Case 0 has no body and leaves the switch, so only kind 0 reaches the service-client code
    // below.
    case 0:
    }
    MeasurementServiceClient serviceClient = (MeasurementServiceClient)this.owner;
    serviceClient.checkThread();
    if (serviceClient.isConnected())
    {
      Logger logger = ((MeasurementApp)serviceClient.app).logger;
      MeasurementApp.require(logger);
      logger.info.log("Inactivity, disconnecting from the service");
      serviceClient.disconnect();
    }
  }
}
