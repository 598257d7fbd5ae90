// Invented name for Google Play services' tasks OnFailureListener: onFailure(e).
package failures;

public interface FailureListener {
    void onFailure(Exception e);
}
