package app.callbacks;

/** The screen a file import list reports to (the file import screen). */
public interface ImportFileListener {
}
