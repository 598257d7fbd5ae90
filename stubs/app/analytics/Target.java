// Stand-in for the measurement target type that app/analytics/TargetHolder holds (named app.analytics.Target
// here). Compile-level marker.
package app.analytics;

public interface Target {
}
