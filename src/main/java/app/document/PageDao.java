/*
 * Declares page storage operations: insert returning a row id, delete by id, and reading or
 * observing the pages of one document.
 */
package app.document;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

public interface PageDao {

    long insert(Page page);

    void deleteById(long pageId);

    ArrayList getByDocumentId(long documentId);

    LiveData observeByDocumentId(long documentId);

}
