/*
 * Keeps the stored News for one guid in line with a fresh list. saveNewsList stamps each item with
 * the guid, then inserts it or updates it depending on whether findNews finds a stored match.
 * removeMissing deletes stored items that are absent from the list. Subclasses supply the queries.
 */
package app.dao;

import android.util.Log;

import de.weldetia.dsbmobile.data.models.News;

import java.util.List;

public abstract class NewsSyncer
{
	private static final String TAG;

	static
	{
		TAG = NewsSyncer.class.getSimpleName();
	}


	public void removeMissing (String guid, List<News> newsList)
	{
		List<News> dbNews = getNewsForKey(guid);

		// A null or empty stored result for the guid means there is nothing to remove.
		if(dbNews == null || dbNews.size() <= 0) return;

		for (News dbNew : dbNews)
		{
			// News nicht mehr in der neuen Liste -> aus DB löschen
			if (!newsList.contains(dbNew))
			{
				Log.d(TAG, dbNew.getTitle() + " is not in list anymore, remove now");
				deleteNews(dbNew);
			}
		}
	}

	public void saveNewsList (String guid, List<News> newsList)
	{
		for (News news : newsList)
		{
			saveNews(guid, news);
		}
	}


	public void saveNews (String guid, News news)
	{
		// The guid is set before findNews, insertNews or updateNews runs, so every row written by
		// these calls carries the guid passed in.
		news.setGuid(guid);

		News dbNews = findNews(news.getId(), guid);
		if (dbNews == null) insertNews(news);
		else                updateNews(news);
	}

	abstract News findNews(String id, String guid);

	public abstract long insertNews(News news);
	public abstract int updateNews(News news);
	public abstract int deleteNews(News news);
	public abstract List<News> getNewsForKey(String guid);
	public abstract List<News> getNewsForGuid(String guid);
}
