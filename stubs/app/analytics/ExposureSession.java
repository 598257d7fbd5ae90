// Stand-in for Google Analytics measurement's screen/session info an ad exposure is recorded against (named
// app.analytics.ExposureSession here). Compile-level.
package app.analytics;

public class ExposureSession {
}
