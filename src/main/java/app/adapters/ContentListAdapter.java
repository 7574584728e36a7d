/*
 * Adapter that keeps content items in a sorted list, ordered by ContentComparator for the
 * adapter's viewType, and binds each item to one of three row holders. getItemViewType reads the
 * display setting from SettingsStore on each call. Poster and preview rows host a nested
 * horizontal list of the content's children, built by ContentAdapter. Opening a child marks the
 * content read and rebinds its row. New data arrives through updateItems, which diffs against the
 * current items before applyChanges touches the sorted list.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingInflater;
import app.content.ContentItem;
import app.databinding.CarouselBinding;
import app.databinding.ContentPageBinding;
import app.databinding.ContentItemBinding;
import app.listeners.ItemClickListener;
import app.settings.ListDiffer;
import app.settings.SettingsStore;
import app.sorted.SortedListAdapter;
import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.Display;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

/**
 * Sorted, searchable list of contents. In the list display every content is a row
 * (item_row_list); in the preview display a row also shows a horizontal list of the content's
 * children (posters: item_list_poster, plans: item_row_preview). viewType sets the sort order, the
 * display and which notification setting applies.
 */
public class ContentListAdapter extends SortedListAdapter<ContentItem<? extends Content>, RecyclerView.ViewHolder> {

    /**
     * Shared by every nested horizontal list. On touch it asks the parent chain not to intercept
     * the gesture, so the outer vertical list does not take horizontal swipes. Returning false
     * leaves the event to the nested list's own handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener touchListener = (v, e) -> {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    };

    /**
     * Fixed for the adapter's lifetime. It picks the sort order, the row type, the unread-badge
     * rule and what each row binds.
     */
    private final ContentViewType viewType;

    /**
     * Receives row clicks; taps inside a nested child list go to markReadListener instead.
     */
    private final ItemClickListener<ContentItem<? extends Content>> clickListener;

    @SuppressWarnings("unchecked")
    public ContentListAdapter(ContentViewType viewType, ItemClickListener<ContentItem<? extends Content>> clickListener) {
        this.viewType = viewType;
        this.clickListener = clickListener;
        // ContentItem.class is a raw Class, so it is widened through Class<?> to fit initList's
        // generic parameter. The unchecked cast holds at runtime because generics are erased.
        Class<ContentItem<? extends Content>> type = (Class<ContentItem<? extends Content>>) (Class<?>) ContentItem.class;
        // BatchedCallback groups the sorted list's change events before they reach the adapter.
        initList(type, new SortedList.BatchedCallback<>(new SortedListAdapterCallback<ContentItem<? extends Content>>(this) {
            @Override
            public boolean areItemsTheSame(ContentItem<? extends Content> oldItem, ContentItem<? extends Content> newItem) {
                // Identity rests on the wrapped content's isSame. An updated copy of the same
                // content therefore replaces its row instead of adding a new one.
                return oldItem.getContent().isSame(newItem.getContent());
            }

            @Override
            public boolean areContentsTheSame(ContentItem<? extends Content> oldItem, ContentItem<? extends Content> newItem) {
                // ContentItem.equals compares the wrapped contents, so any changed field of the
                // content causes a rebind.
                return oldItem.equals(newItem);
            }

            @Override
            public int compare(ContentItem<? extends Content> o1, ContentItem<? extends Content> o2) {
                // The order depends on viewType, which is passed to ContentComparator together
                // with both contents.
                return ContentComparator.compare(o1.getContent(), o2.getContent(), viewType);
            }
        }));
    }

    @Override
    protected String keyOf(ContentItem<? extends Content> item) {
        // Items are keyed by title, not by id, so keys repeat when titles do.
        return item.getTitle();
    }

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_ROW = 0;
    private static final int TYPE_FEED = 1;
    private static final int TYPE_PREVIEW = 2;

    /**
     * The display chosen in the sort dialog for this viewType.
     */
    @Override
    public int getItemViewType(int position) {
        // The setting is read per position, but every position gets the same answer, so all rows
        // of one adapter share one type.
        if (SettingsStore.getInstance().getDisplay(viewType) == Display.LIST) {
            return TYPE_ROW;
        }
        // Example: with a non-list display, a POSTER adapter gets TYPE_FEED rows and any other
        // viewType gets TYPE_PREVIEW rows.
        return viewType == ContentViewType.POSTER ? TYPE_FEED : TYPE_PREVIEW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        if (type == TYPE_FEED) {
            return new FeedViewHolder(BindingInflater.inflate(parent, R.layout.item_list_poster));
        }
        if (type == TYPE_PREVIEW) {
            return new PreviewHolder(BindingInflater.inflate(parent, R.layout.item_row_preview));
        }
        // TYPE_ROW, and any other value, falls through to the plain row.
        return new PlanHolder(BindingInflater.inflate(parent, R.layout.item_row_list));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // sortedList is the backing list from SortedListAdapter, so positions follow the
        // comparator's order.
        ContentItem<? extends Content> item = sortedList.get(position);
        // Dispatches by holder class. The final else can cast to PlanHolder because
        // onCreateViewHolder creates only these three holder types.
        if (holder instanceof FeedViewHolder) {
            ((FeedViewHolder) holder).bind(item);
        } else if (holder instanceof PreviewHolder) {
            ((PreviewHolder) holder).bind(item);
        } else {
            ((PlanHolder) holder).bind(item);
        }
        // After the holder is bound, the base class receives the item's id, its position and
        // whether that id is selected.
        onBindItem(item.getId(), position, isSelected(item.getId()));
    }

    /**
     * Row of a plan: title, date and the unread badge; a click goes to the click listener.
     */
    class PlanHolder extends RecyclerView.ViewHolder {
        private final ContentItemBinding binding;

        PlanHolder(ContentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ContentItem<? extends Content> item) {
            binding.setItem(item);
            binding.setContentViewType(viewType);
            // The lambda captures this bind's item, so a recycled holder reports the item it was
            // last bound to.
            binding.setClickListener(v -> clickListener.onItemClick(item));
            binding.executePendingBindings();
        }
    }

    /**
     * Row of a poster: title, date, the unread badge and a horizontal list of the poster's
     * children.
     */
    class FeedViewHolder extends RecyclerView.ViewHolder {
        private final CarouselBinding binding;

        FeedViewHolder(CarouselBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            setupRecyclerView(binding.getRoot().getContext());
        }

        @SuppressLint("ClickableViewAccessibility")
        private void setupRecyclerView(Context context) {
            // A one-column GridLayoutManager set to horizontal lays the children out in a single
            // row, one after another.
            LinearLayoutManager recyclerLayoutManager = new GridLayoutManager(context, 1);
            recyclerLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
            binding.listView.setLayoutManager(recyclerLayoutManager);
            binding.listView.setOnTouchListener(touchListener);
            // Clears any fling listener before snapHelper is attached to the list.
            binding.listView.setOnFlingListener(null);
            // PagerSnapHelper settles a fling on one child at a time, like a pager. Attaching
            // throws if a fling listener is already set, which the line above rules out.
            new PagerSnapHelper().attachToRecyclerView(binding.listView);
        }

        /**
         * With one child or none the indicator is hidden.
         */
        private void updateIndicator(Content content) {
            // Example: a content with two children shows the indicator; with one child, an empty
            // list or null children, the indicator is hidden.
            if (content.getChilds() == null || content.getChilds().size() <= 1) {
                binding.pagerIndicator.setVisibility(View.GONE);
            } else {
                binding.pagerIndicator.setVisibility(View.VISIBLE);
                // Attached only when shown, so the indicator tracks the pages of this row's nested
                // list.
                binding.pagerIndicator.attachToRecyclerView(binding.listView);
            }
        }

        void bind(ContentItem<? extends Content> item) {
            Content content = item.getContent();
            binding.titleView.setText(item.getTitle());
            binding.subtitleView.setText(item.getSubtitle());

            // A new ContentAdapter is built on every bind, so a recycled row never shows the
            // previous content's children.
            binding.listView.setAdapter(new ContentAdapter(content, markReadListener(item)));
            binding.rootLayout.setOnClickListener(v -> clickListener.onItemClick(item));

            updateIndicator(content);

            // The badge follows getIconVisibility: it shows for unread content when notifications
            // are on for this viewType.
            binding.bannerImage.setVisibility(item.getIconVisibility(viewType));
        }
    }

    /**
     * Opening a child marks the content read for its id and date, then refreshes the row so the
     * badge updates.
     */
    private ContentAdapter.ActionListener markReadListener(ContentItem<? extends Content> item) {
        return () -> {
            SettingsStore.getInstance().markRead(item.getContent().getId(), item.getContent().getDate());
            // The listener can run after the list has changed, so the position is looked up anew.
            // INVALID_POSITION means the item has left the list, and then nothing is notified.
            int position = sortedList.indexOf(item);
            if (position != SortedList.INVALID_POSITION) {
                notifyItemChanged(position);
            }
        };
    }

    /**
     * Row with a preview: title, date, the unread badge and a horizontal list of the content's
     * children; a click on the row goes to the click listener.
     */
    class PreviewHolder extends RecyclerView.ViewHolder {
        private final ContentPageBinding binding;

        PreviewHolder(ContentPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Uses a plain horizontal LinearLayoutManager, not reversed. Otherwise the setup
            // matches FeedViewHolder: shared touch listener, fling listener cleared, then
            // snapping.
            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setOnTouchListener(touchListener);
            binding.recyclerView.setOnFlingListener(null);
            new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        }

        void bind(ContentItem<? extends Content> item) {
            binding.setItem(item);
            binding.setViewType(viewType);
            binding.recyclerView.setAdapter(new ContentAdapter(item.getContent(), markReadListener(item)));
            // The indicator is attached only when getIndicatorVisibility reports more than one
            // child.
            if (item.getIndicatorVisibility() == View.VISIBLE) {
                binding.pagerIndicator.attachToRecyclerView(binding.recyclerView);
            }
            binding.container.setOnClickListener(v -> clickListener.onItemClick(item));
            // Applies the binding variables at once instead of on the next frame, so the row is
            // measured with its content.
            binding.executePendingBindings();
        }
    }

    /**
     * Null entries are skipped.
     */
    private List<ContentItem<? extends Content>> wrapItems(List<? extends ContentItem<? extends Content>> items) {
        // The copy has the adapter's exact item type, as ListDiffer needs. The caller's list is
        // left as it is.
        List<ContentItem<? extends Content>> list = new ArrayList<>();
        for (ContentItem<? extends Content> item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * ListDiffer compares the current items with the new list, and its result goes to
     * applyChanges.
     */
    public void updateItems(List<? extends ContentItem<? extends Content>> items) {
        // ListDiffer reports (changed, added, removed) while applyChanges takes (added, changed,
        // removed), hence the reordering. execute() starts the comparison, and the sorted list
        // changes only when its result arrives.
        new ListDiffer<ContentItem<? extends Content>>(getItems(), wrapItems(items),
                (changed, added, removed) -> applyChanges(added, changed, removed)).execute();
    }
}
