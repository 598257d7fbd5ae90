/*
 * Declares document storage operations: insert returning a row id, delete by id, lookup by name or
 * id, and listing or observing every row.
 */
package app.document;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

public interface DocumentDao {

    long insert(Document document);

    void delete(Long documentId);

    Document getByName(String existingName);

    ArrayList getAll();

    LiveData observeAll();

    Document getById(long documentId);

}
