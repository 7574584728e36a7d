/*
 * Lists news entries as NewsItem wrappers in a SortedList ordered by ContentComparator for one
 * view type, and shows a date header on the first row of each day. updateNews wraps the incoming
 * News, and a DiffTask compares them with the current items before applyChanges is called.
 * Selection state comes from SelectableAdapter and is looked up by id on each bind. getFilterText
 * joins title and detail into one string for the base class.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.ui.adapter.base.selectable.SelectableAdapter;

import shared.lib.core.diff.DiffTask;
import shared.lib.core.model.item.NewsItem;
import shared.lib.core.util.DateUtils;
import shared.lib.ui.holder.SelectableViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsAdapter
        extends SelectableAdapter<NewsItem, NewsAdapter.NewsViewHolder>
{
    public NewsAdapter(ContentViewType viewType)
    {
        super();
        // The comparison captures the constructor's viewType, so the sort order stays fixed for
        // the life of this adapter.
        setupSortedList(NewsItem.class, new SortedList.BatchedCallback<>(new SortedListAdapterCallback<NewsItem>(this)

        {
            @Override
            public boolean a(  NewsItem item1,
                             NewsItem item2)
            {
                // Two wrappers match here when their contents are the same by isSame, even if
                // their other fields differ.
                return item1.getContent().isSame(item2.getContent());
            }

            @Override
            public boolean b(  NewsItem oldItem,
                             NewsItem newItem)
            {
                // This is full equality of the wrappers, a stricter test than the isSame check in
                // a.
                return oldItem.equals(newItem);
            }

            @Override
            public int compare(  NewsItem o1,
                               NewsItem o2)
            {
                return ContentComparator.compare(o1.getContent(), o2.getContent(), viewType);
            }
        }));
    }

    @Override
    protected String getFilterText(NewsItem item)
    {
        // A space separates the two parts so the last word of the title and the first of the
        // detail stay apart.
        return item.getContent().getTitle() + " " + item.getContent().getDetail();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    /**
     * Returns true when the row at pos should show a date header: at position 0, for a position
     * out of range, when sortedList is null, or when its day differs from the row before. Rows
     * dated the 3rd, the 3rd and the 4th give true, false and true.
     */
    private boolean isSameDateAsPrevious(int pos, Date date)
    {
        if (sortedList != null)
        {
            if (pos > 0 && pos < sortedList.d())
            {
                return !DateUtils.isSameDay(date, sortedList.a(pos - 1).getContent().getDateAsDate());
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position)
    {
        NewsItem wrapper = sortedList.a(position);
        // The third argument controls the header, so each day's header appears on its first row
        // only.
        holder.bindWithDate(wrapper, isSelected((Object) wrapper.getId()), isSameDateAsPrevious(position, wrapper.getDate()));
        updateSelection(wrapper.getId(), position, isSelected((Object) wrapper.getId()));
    }

    /**
     * Null entries are dropped, so the result can be shorter than items, and a null list itself
     * would throw here.
     */
    public List<NewsItem> toWrappers(List<News> items)
    {
        List<NewsItem> nw = new ArrayList<>();
        for (News item : items)
        {
            if (item != null)
            {
                nw.add(new NewsItem(item));
            }
        }
        return nw;
    }

    public void updateNews(List<News> items)
    {
        List<NewsItem> currentItems = getItems();
        // The DiffTask callback receives (l1, l2, diff) and calls applyChanges with l2 first, then
        // l1, then the diff.
        new DiffTask<>(  currentItems, toWrappers(items), (l1, l2, diff) -> NewsAdapter.this.applyChanges(l2, l1, diff)).start();
    }

    static class NewsViewHolder
            extends SelectableViewHolder<NewsItem>
    {
        @BindView(R.id.group_date)
        TextView group_date;
        @BindView(R.id.news_title)
        TextView title;
        @BindView(R.id.news_text)
        TextView text;
        @BindView(R.id.news_time)
        TextView time;

        NewsViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(NewsItem item,
                                                 boolean isSelected)
        {
            // The cast assumes each wrapper's content is a News, which holds for wrappers built by
            // toWrappers.
            News news = (News) item.getContent();
            title.setText(news.getTitle());
            // The detail string is parsed as HTML, so its markup shows as formatted text rather
            // than as raw tags.
            text.setText(Html.fromHtml(news.getDetail()));
            String sTime = DateUtils.formatTime(news.getDate());
            time.setText(sTime);
        }

        @Override
        public void onRecycled()
        {
        }

        public void bindWithDate(  NewsItem item,
                                 boolean isSelected,
                                 boolean isGroupDate)
        {
            String sdate;
            if (isGroupDate)
            {
                Date datesGroup = item.getDate();
                sdate = DateUtils.formatDate(itemView.getContext(), datesGroup, false);
                group_date.setText(sdate);
                group_date.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hiding the header explicitly is needed because holders are recycled and may
                // still show a header from an earlier row.
                group_date.setVisibility(View.GONE);
            }
            // The header is set first, then the row's texts, and isSelected is passed on to
            // onBind.
            onBind(item, isSelected);
        }
    }
}
