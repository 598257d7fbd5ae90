// Stand-in for Google Analytics measurement's screen/session params (named app.analytics.EventParams here).
// Compile-level.
package app.analytics;

public class EventParams {
}
