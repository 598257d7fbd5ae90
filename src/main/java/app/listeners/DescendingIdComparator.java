/*
 * Orders file entries by id with the largest first; for ids 5 and 9, the entry with 9 sorts ahead.
 */
package app.listeners;

import app.document.FileInfo;

import java.util.Comparator;

public final class DescendingIdComparator implements Comparator<FileInfo> {

    @Override
    public final int compare(FileInfo o1, FileInfo o2) {
        return Long.compare(o2.id, o1.id);
    }
}
