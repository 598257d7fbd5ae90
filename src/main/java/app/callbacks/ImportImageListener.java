package app.callbacks;

/** The screen an album list reports to (the image import screen). */
public interface ImportImageListener {
}
