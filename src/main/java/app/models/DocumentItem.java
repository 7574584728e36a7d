/*
 * ContentItem subclass that fixes its type to Document; all behaviour comes from ContentItem.
 */
package app.models;

import app.content.ContentItem;
import de.weldetia.dsbmobile.data.models.Document;

/**
 * Row of the posters list.
 */
public class DocumentItem extends ContentItem<Document> {
    public DocumentItem(Document document) {
        super(document);
    }
}
