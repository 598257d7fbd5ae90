// Invented name for Google Play services' tasks types; Listener = OnFailureListener (onFailure(e)).
package tasks;

public final class Task {
    public interface Listener {
        void onFailure(Exception e);
    }
}
