package app.document;

import androidx.room.p_2;

import java.util.ArrayList;

public interface DocumentDao {

    /**
     * Returns the id of the inserted or replaced row.
     */
    long insert(Document document);

    void delete(Long documentId);

    Document getByName(String existingName);

    ArrayList getAll();

    p_2 observeAll();

    Document getById(long documentId);

}
