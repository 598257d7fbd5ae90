package app.document;

import androidx.room.p_2;

import java.util.ArrayList;

/**
 * A document's pages are read by their documentId, not through Document.pageIds.
 */
public interface PageDao {

    long insert(Page page);

    void deleteById(long pageId);

    ArrayList getByDocumentId(long documentId);

    p_2 observeByDocumentId(long documentId);

}
