package i4;

/** The PDF file list listener (app.listeners.FileActionListener) under the name the files fragment implements. */
public interface FileActionListener extends app.listeners.FileActionListener {
}
