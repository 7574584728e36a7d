/*
 * Brings the documents stored under one account id in line with a fresh list: saveDocuments
 * inserts or updates each given document, and removeStale deletes stored ones absent from the
 * list. Subclasses supply the storage calls.
 */
package app.dao;

import android.util.Log;

import de.weldetia.dsbmobile.data.models.Document;

import java.util.List;

public abstract class DocumentSync {
    private final static String TAG = DocumentSync.class.getSimpleName();

    public void removeStale(String accountId, List<Document> newDocuments) {
        List<Document> existingDocuments = getByGuid(accountId);

        if (existingDocuments == null) {
            return;
        }

        for (Document document : existingDocuments) {
            // contains uses Document's equals, so which stored documents count as still present
            // depends on how Document defines equality.
            if (!newDocuments.contains(document)) {
                Log.d(TAG, "delete " + document.getTitle());
                delete(document);
            }
        }
    }

    public void saveDocument(String accountId, Document document) {
        // The guid is set before the lookup, so findByIdAndGuid, insert and update all key the row
        // by accountId; a null lookup result means insert.
        document.setGuid(accountId);

        if (findByIdAndGuid(document.getId(), accountId) == null) {
            insert(document);
        } else {
            update(document);
        }
    }

    public void saveDocuments(String accountId, List<Document> documents) {
        for (Document document : documents) {
            saveDocument(accountId, document);
        }
    }

    public abstract long insert(Document document);

    public abstract void delete(Document document);

    public abstract void update(Document document);

    abstract Document findByIdAndGuid(String id, String guid);

    public abstract List<Document> getByGuid(String guid);

    public abstract List<Document> loadByGuid(String guid);
}
