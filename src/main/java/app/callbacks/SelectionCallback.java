package app.callbacks;

/** The screen a file list reports its checked items to (see app.listeners.SelectionCallback). */
public interface SelectionCallback {
}
