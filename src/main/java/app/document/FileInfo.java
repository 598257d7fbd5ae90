/*
 * Plain holder for a file's name, URIs, MIME type, size, path, id and modification times. The
 * constructor sets no fields.
 */
package app.document;

import android.net.Uri;

public final class FileInfo {

    public String name;
    public Uri uri;
    public String mimeType;
    public Long size;
    public String path;
    public long lastModified;
    public Uri thumbnailUri;
    public long id;
    public Long modifiedTime;

    public FileInfo() {}

}
