// Stand-in for Google Mobile Ads' AdError as a mediation adapter reports it (outside code) to
// app/trace/ErrorCallback: getDetails() = the error in the form handed to the ad service; compile-only.
package app.errors;

public class LoadFailure {
    public Object getDetails() {
        return null;
    }
}
