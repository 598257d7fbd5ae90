package app.listeners;

/** The screen a file list reports its checked items to (the PDF files fragment). */
public interface SelectionCallback extends app.callbacks.SelectionCallback {
}
