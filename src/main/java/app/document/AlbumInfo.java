/*
 * Immutable pair of values set once by the constructor; nothing checks either for null.
 */
package app.document;

/** A gallery album (a media bucket): its name and the path of the picture shown for it. */
public class AlbumInfo {
    public final String name;
    public final String thumbnail;

    public AlbumInfo(String name, String thumbnail) {
        this.name = name;
        this.thumbnail = thumbnail;
    }
}
