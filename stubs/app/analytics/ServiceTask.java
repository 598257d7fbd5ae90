// Stand-in for Google Analytics measurement's service start task (named app.analytics.ServiceTask here):
// service = the MeasurementServiceClient to start. Compile-level.
package app.analytics;

public class ServiceTask {
    public MeasurementServiceClient service;
}
