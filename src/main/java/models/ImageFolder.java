/*
 * A subclass of AlbumInfo that adds nothing; the constructor passes name and thumbnail straight
 * through.
 */
package models;

import app.document.AlbumInfo;

/** A gallery album (app.document.AlbumInfo) under the name the album query uses. */
public final class ImageFolder extends AlbumInfo {
    public ImageFolder(String name, String thumbnail) {
        super(name, thumbnail);
    }
}
