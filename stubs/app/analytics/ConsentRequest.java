// Stand-in for Google Analytics measurement's install-referrer/consent request (named app.analytics.ConsentRequest
// here): app = its MeasurementApp, isGranted()/isFromIntent() = its state. Compile-level.
package app.analytics;

public class ConsentRequest {
    public MeasurementApp app;

    public boolean isGranted() {
        return false;
    }

    public boolean isFromIntent() {
        return false;
    }
}
