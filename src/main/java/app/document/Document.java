/*
 * Holds one stored document row: its name, creation and modification time strings, and its page
 * ids. The constructor keeps the given list as passed and leaves id at 0 until a reader sets it.
 */
package app.document;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Document implements Serializable {

    public long id;

    public String name;

    public final String createdAt;

    public String modifiedAt;

    public final List<Long> pageIds;

    public Document(String name, String createdAt, String modifiedAt, ArrayList pageIds) {
        this.name = name;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.pageIds = pageIds;
    }

}
