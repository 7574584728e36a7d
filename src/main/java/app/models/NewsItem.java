/*
 * ContentItem subclass that fixes its type to News and adds no behaviour.
 */
package app.models;

import app.content.ContentItem;
import de.weldetia.dsbmobile.data.models.News;

/**
 * Row of the news list.
 */
public class NewsItem extends ContentItem<News> {
    public NewsItem(News news) {
        super(news);
    }
}
