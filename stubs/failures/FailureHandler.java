// Invented name for Google Play services' tasks OnFailureListener: onFailure(e).
package failures;

public interface FailureHandler {
    void onFailure(Exception e);
}
