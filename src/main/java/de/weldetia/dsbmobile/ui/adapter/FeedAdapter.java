/*
 * Shows Document or Start content as a sorted, selectable vertical list. Each row holds a title, a
 * formatted date, a horizontally swiping nested list of the entry's items, a page indicator and an
 * unread badge. The view type passed to the constructor feeds ContentComparator for ordering and
 * decides whether badges are enabled. Contents are wrapped in ContentItem objects and merged in
 * through ListUpdater and applyChanges. When the inner adapter fires its listener, the entry is
 * marked read and its row is rebound.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;
import androidx.recyclerview.widget.p;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.core.app.data.ListUpdater;
import common.core.app.models.ui.ContentItem;
import common.core.app.utils.DateFormatter;
import common.core.ui.recycler.BaseViewHolder;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.data.models.Start;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.ui.adapter.base.sorted.SelectableAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FeedAdapter extends SelectableAdapter<ContentItem, FeedAdapter.FeedViewHolder> {

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener touchListener = (v, e) -> {
        // Asks the parent list not to intercept this touch sequence, so the outer list does not
        // steal horizontal swipes. Returning false leaves the event for the nested list to handle.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    };

    private ContentViewType viewType;

    public FeedAdapter(ContentViewType viewType) {
        this.viewType = viewType;
        initSortedList(ContentItem.class, new SortedList.BatchedCallback(new SortedListAdapterCallback<ContentItem>(this) {
            @Override
            public boolean a(ContentItem oldItem, ContentItem newItem) {
                // True when both items wrap the same content by isSame.
                return oldItem.getContent().isSame(newItem.getContent());
            }

            @Override
            public boolean b(ContentItem oldItem, ContentItem newItem) {
                // Compares the whole ContentItem wrappers with equals, whereas the check above
                // compares only the wrapped contents.
                return oldItem.equals(newItem);
            }

            @Override
            public int compare(ContentItem o1, ContentItem o2) {
                // Ordering depends on the view type captured from the constructor as well as on
                // the two contents.
                return ContentComparator.compare(o1.getContent(), o2.getContent(), viewType);
            }
        }));
    }

    @Override
    protected String getItemTitle(ContentItem itemData) {
        return itemData.getContent().getTitle();
    }

    @Override
    public FeedViewHolder b(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_poster, viewGroup, false);
        return new FeedViewHolder(itemView);
    }

    protected class FeedViewHolder extends BaseViewHolder<ContentItem> {

        @BindView(R.id.poster_rv) RecyclerView horizontalRV;
        @BindView(R.id.poster_list_title) TextView postersTitle;
        @BindView(R.id.poster_list_date) TextView postersDate;
        @BindView(R.id.rv_indicator) ScrollingPagerIndicator indicator;
        @BindView(R.id.posters_layout) ViewGroup layout;
        @BindView(R.id.plan_row_circle_notification) View notificationBadge;

        FeedViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The nested list is configured once per holder, so later binds only swap its adapter.
            setupRecyclerView(v.getContext());
        }

        @SuppressLint("ClickableViewAccessibility")
        private void setupRecyclerView(Context context) {
            LinearLayoutManager recyclerLayoutManager = new GridLayoutManager(context, 1);
            recyclerLayoutManager.k(LinearLayout.HORIZONTAL);
            horizontalRV.setLayoutManager(recyclerLayoutManager);
            horizontalRV.setOnTouchListener(touchListener);
            // Clears any fling listener on the nested list before the object created below is
            // attached to it.
            horizontalRV.setOnFlingListener(null);
            p snapHelper = new p();
            snapHelper.a(horizontalRV);
        }

        private void updateIndicator(Content content) {
            if (content instanceof Document) {
                // Zero or one child needs no indicator. With two or more children the indicator is
                // shown and attached to the nested list.
                if (((Document) content).getChilds().size() <= 1) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                    indicator.attachToRecyclerView(horizontalRV);
                }
            }
        }

        @Override
        public void bind(ContentItem data, boolean isPayloadChange) {
            Content content = data.getContent();
            postersTitle.setText(content.getTitle());
            postersDate.setText(DateFormatter.format(content.getDate()));

            FeedItemAdapter.Listener listener = () -> {
                // Marks the entry read by its id and date, then rebinds the row so the badge
                // reflects the new state.
                App.getReadState().markAsRead(content.getId(), content.getDate());
                refreshItem(data);
            };

            // Stays null for content that is neither Document nor Start, which leaves the nested
            // list without an adapter.
            FeedItemAdapter recyclerAdapter = null;

            if (content instanceof Document) {
                recyclerAdapter = new FeedItemAdapter((Document) content, listener);
            } else if (content instanceof Start) {
                recyclerAdapter = new FeedItemAdapter((Start) content, listener);
            }

            horizontalRV.setAdapter(recyclerAdapter);

            updateIndicator(content);

            // The badge is visible only if the content is unread and notifications are on for this
            // adapter's view type. Either condition failing hides it.
            notificationBadge.setVisibility(!App.getReadState().isContentRead(content)
                    && App.getReadState().isNotificationEnabled(viewType) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onRecycled() {

        }
    }

    public List<ContentItem> wrapContents(List<? extends Content> contents) {
        List<ContentItem> contentUIList = new ArrayList<>();
        for (Content content : contents) {
            if (content != null) {
                // Null entries are dropped, so [a, null] yields one item. The list itself must be
                // non-null.
                contentUIList.add(new ContentItem(content));
            }
        }
        return contentUIList;
    }

    public void updateContents(final List<? extends Content> items) {
        List<ContentItem> oldData = this.getItems();
        // Old items are read before the new ones are wrapped. The callback's old-first arguments
        // are handed to applyChanges new-first.
        new ListUpdater<>(oldData, wrapContents(items), (oldItems, items1, changeInfo) -> {
            applyChanges(items1, oldItems, changeInfo);
        }).run();
    }
}
