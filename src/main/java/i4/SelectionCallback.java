package i4;

/** The file list's selection screen (app.listeners.SelectionCallback) under the name the files fragment implements. */
public interface SelectionCallback extends app.listeners.SelectionCallback {
}
