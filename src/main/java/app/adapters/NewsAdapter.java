/*
 * Keeps news in a SortedList ordered by the sort settings for the given view type and shows each
 * news as a row. A date header appears on the first news of each day. updateNews wraps the
 * incoming news, diffs them against the current items with ListDiffer and passes the added,
 * changed and removed lists to the base adapter's applyChanges. While binding, each row compares
 * its date with the row above it to decide on the header.
 */
package app.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapter.ModelViewHolder;
import app.databinding.StatsBaseBinding;
import app.models.NewsItem;
import de.weldetia.dsbmobile.R;
import app.settings.ListDiffer;
import app.sorted.SortedListAdapter;
import app.binding.BindingInflater;
import app.util.DateUtils;

/**
 * Sorted adapter for news; a date header is shown above the first news of each day.
 */
public class NewsAdapter extends SortedListAdapter<NewsItem, NewsAdapter.NewsHolder> {
    public NewsAdapter(ContentViewType viewType) {
        super();
        // BatchedCallback gathers the SortedList's change events and forwards them to the adapter
        // in batches.
        initList(
                NewsItem.class, new SortedList.BatchedCallback<>(
                        new SortedListAdapterCallback<NewsItem>(this) {
                            @Override
                            public boolean areItemsTheSame(@NonNull NewsItem oldItem, @NonNull NewsItem newItem) {
                                // Identity is decided on the wrapped contents, while
                                // areContentsTheSame uses the full equals check to decide whether
                                // a kept item gets rebound.
                                return oldItem.getContent().isSame(newItem.getContent());
                            }


                            @Override
                            public boolean areContentsTheSame(@NonNull NewsItem oldItem, @NonNull NewsItem newItem
                            ) {
                                return oldItem.equals(newItem);
                            }

                            @Override
                            public int compare(
                                    NewsItem first, NewsItem second
                            ) {
                                // Uses compare, not compareContents, so directories are not
                                // grouped first; sort mode and order come from SettingsStore for
                                // viewType.
                                return ContentComparator.compare(
                                        first.getContent(), second.getContent(), viewType);
                            }
                        }
                )
        );
    }

    /**
     * A header shows at position 0, at positions outside the list and when there is no list yet.
     * Example: news dated Monday 9:00, Monday 8:00 and Sunday at positions 0, 1 and 2 get headers
     * at 0 and 2.
     */
    private boolean isFirstOfDay(int position, Date date) {
        if (sortedList == null || position <= 0 || position >= sortedList.size()) {
            return true;
        } else {
            return (DateUtils.isDifferentDay(
                    date,
                    sortedList.get(position - 1).getContent().getDateAsDate()
            ));
        }
    }

    private void applyDiff(
            List<NewsItem> changedItems,
            List<NewsItem> addedItems,
            List<NewsItem> removedItems
    ) {
        // ListDiffer hands the lists over as changed, added, removed, while applyChanges takes
        // them as added, changed, removed.
        applyChanges(addedItems, changedItems, removedItems);
    }

    @Override
    protected String keyOf(NewsItem newsItem) {
        Content item = newsItem.getContent();

        // Title and detail are joined by a space, so two news with equal title and detail give the
        // same key.
        return item.getTitle() + " " + item.getDetail();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        NewsItem item = sortedList.get(position);

        // show a date header above the first item of each day
        holder.showDate(item, isSelected(item.getId()),
                isFirstOfDay(position, item.getDate()));
        // showDate already calls bind, so the row's texts are set before the base adapter handles
        // the selection state.
        onBindItem(item.getId(), position, isSelected(item.getId()));
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsHolder(BindingInflater.inflate(parent, R.layout.item_news));
    }

    public List<NewsItem> wrapNews(List<News> list) {
        List<NewsItem> newsList = new ArrayList<>();

        // Null entries are dropped; a null list itself would throw from the loop.
        for (News news : list) {
            if (news != null) {
                newsList.add(new NewsItem(news));
            }
        }

        return newsList;
    }

    public void updateNews(List<News> data) {
        new ListDiffer<NewsItem>(getItems(), wrapNews(data),
                (changedItems, addedItems, removedItems) -> applyDiff(changedItems, addedItems, removedItems)).execute();
    }

    /**
     * Holder showing title, text and time of a news, with an optional date header.
     */
    static class NewsHolder extends ModelViewHolder<NewsItem> {
        private final StatsBaseBinding binding;

        NewsHolder(@NonNull StatsBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void recycle() {

        }

        @Override
        public void bind(@NonNull NewsItem newsItem, boolean selected) {
            News item = newsItem.getContent();

            binding.fourthText.setText(item.getTitle());

            // The detail is rendered as HTML, so markup in it appears as styled text.
            binding.secondText.setText(Html.fromHtml(item.getDetail()));

            String time = DateUtils.timeOnly(item.getDate());
            binding.thirdText.setText(time);
        }

        public void showDate(@NonNull NewsItem newsItem, boolean selected, boolean isFirstDay) {
            TextView dateView = binding.firstText;

            if (isFirstDay) {
                Date itemDate = newsItem.getDate();

                String headerText = DateUtils.formatRelative(itemView.getContext(), itemDate, false);
                dateView.setText(headerText);
                dateView.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly so a recycled row does not keep another day's header.
                dateView.setVisibility(View.GONE);
            }
            bind(newsItem, selected);
        }
    }
}
