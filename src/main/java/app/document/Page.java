/*
 * Holds one page row: its id, its owning document id, a last-modified string and the selected
 * corner points.
 */
package app.document;

import android.graphics.PointF;

import java.util.List;

public final class Page {
    public long id;
    public long documentId;
    public String lastModifiedAt;
    public List<PointF> selectedCorners;

    public Page() {}

    public Page(int i) {}

}
