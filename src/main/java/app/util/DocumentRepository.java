/*
 * Forwards each lookup unchanged to PageStore.getDocument, so callers get exactly what that call
 * returns for the id.
 */
package app.util;

import app.document.Document;

/**
 * The document lookup DocumentExporter uses. The documents are held by PageStore, so this hands
 * the lookup on to it.
 */
public final class DocumentRepository {
    private DocumentRepository() {
    }

    public static Document getDocument(long documentId) {
        return PageStore.getDocument(documentId);
    }
}
