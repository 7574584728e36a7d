/*
 * Adapter over filter items sorted by FilterItem.compareTo, with a layout chosen per item for
 * headers, filter rows and the info item. On the home screen, filters use the plain row and every
 * row runs the optional action when tapped. Elsewhere, filters use the check box row and an info
 * item is appended as a footer. filter() keeps the search term for currentSearchText, and
 * getSearchText decides which text each item is matched against.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.ArrayList;
import java.util.Collection;

import javax.annotation.Nonnull;

import app.adapter.ModelAdapter;
import app.adapter.ModelViewHolder;
import app.binding.BindingInflater;
import app.databinding.TitleBaseBinding;
import app.filter.FilterHeaderModel;
import app.filter.FilterInfoModel;
import app.filter.FilterItem;
import app.filter.FilterModel;
import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

/**
 * Shows filters: on the home screen ({@link ContentViewType#HOME}) as a row of names, where tapping
 * one runs the action; in the filter list as check boxes under one header per category, after the
 * info item.
 */
public class FilterListAdapter extends ModelAdapter<String, FilterItem, FilterListAdapter.Holder> {

    private final ContentViewType viewType;
    @Nullable
    private final Runnable onAction;
    /**
     * Starts empty, so currentSearchText never returns null before the first search.
     */
    private String searchText = "";

    public FilterListAdapter(ContentViewType viewType) {
        // Without an action, bind sets no click listener on the rows.
        this(viewType, null);
    }

    public FilterListAdapter(ContentViewType viewType, @Nullable Runnable onAction) {
        this.viewType = viewType;
        this.onAction = onAction;
        init(FilterItem.class, new SortedListAdapterCallback<FilterItem>(this) {
            @Override
            public int compare(FilterItem first, FilterItem second) {
                return first.compareTo(second);
            }

            @Override
            public boolean areContentsTheSame(FilterItem oldItem, FilterItem newItem) {
                // Contents count as unchanged unless hasChangedFrom reports a change, which
                // triggers a rebind.
                return !newItem.hasChangedFrom(oldItem);
            }

            @Override
            public boolean areItemsTheSame(FilterItem first, FilterItem second) {
                // Items are the same when their ids are equal; the first item's getId is
                // dereferenced, so it must not be null.
                return first.getId().equals(second.getId());
            }
        });
    }

    /** The term of the last search, "" when none. */
    public String currentSearchText() {
        return searchText;
    }

    @Override
    public boolean filter(@Nonnull String term) {
        // The term is kept even when the base filtering returns false.
        searchText = term;
        return super.filter(term);
    }

    @Override
    public Collection<FilterItem> getFooterItems() {
        Collection<FilterItem> items = new ArrayList<>();
        // The info item is added only outside HOME, and a new FilterInfoModel is built on each
        // call.
        if (viewType != ContentViewType.HOME) {
            items.add(new FilterInfoModel());
        }
        return items;
    }

    @Override
    protected String getSearchText(FilterItem item) {
        if (item instanceof FilterModel) {
            FilterModel model = (FilterModel) item;
            // A filter is matched against its category and display name joined by a space, so a
            // search can hit either one.
            return model.getFilter().getCategory() + " " + model.getDisplayName();
        }
        if (item instanceof FilterHeaderModel) {
            return ((FilterHeaderModel) item).getTitle();
        }
        // Other items, such as the info item, give empty text.
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        FilterItem item = getItem(position);
        if (item instanceof FilterHeaderModel) {
            // Layout ids double as view types, so onCreateViewHolder inflates the type it receives
            // directly.
            return R.layout.item_header;
        }
        if (item instanceof FilterModel) {
            return viewType == ContentViewType.HOME ? R.layout.item_filter : R.layout.item_filter_check;
        }
        return R.layout.item_filters_info;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        return new Holder(BindingInflater.inflate(parent, layoutId));
    }

    public class Holder extends ModelViewHolder<FilterItem> {
        private final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(FilterItem item, boolean selected) {
            if (item instanceof FilterHeaderModel) {
                ((TitleBaseBinding) binding).setTitle(((FilterHeaderModel) item).getTitle());
            } else if (item instanceof FilterModel) {
                binding.setVariable(BR.model, item);
            }
            // When an action exists, it is set on every kind of row, headers included.
            if (onAction != null) {
                binding.getRoot().setOnClickListener(v -> onAction.run());
            }
            binding.executePendingBindings();
        }

        @Override
        public void recycle() {
            // Clears the model variable on recycle. For layouts without that variable, setVariable
            // simply returns false.
            binding.setVariable(BR.model, null);
        }
    }
}
