package app.callbacks;

/** The fragment a picture grid reports taps to. */
public interface ImageSelectListener {
}
