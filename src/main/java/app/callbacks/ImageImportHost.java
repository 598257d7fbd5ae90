/*
 * Gets one call per tap, with the tapped picture's path as the only argument.
 */
package app.callbacks;

/** The screen hosting the gallery picker: told the path of each picture the user taps. */
public interface ImageImportHost {
    void onItemClick(String path);
}
