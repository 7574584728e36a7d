package app.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.collections.CollectionFactory;
import app.ui.adapter.ListAdapter;
import app.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Provides a base implementation of {@link androidx.recyclerview.widget.RecyclerView.Adapter} for easier
 * organization of list items.
 *
 * @param <Identifier> The class used to uniquely identify an item
 * @param <Model>      The common supertype of all accepted items
 */
@SuppressLint("UseSparseArrays")
public abstract class ModelAdapter<Identifier, Model extends ListItem<? super Model, Identifier>, ViewHolder extends ModelViewHolder<? super Model>>
    extends ListAdapter<Model, ViewHolder> {
    /**
     * Tag used in debug log lines.
     */
    public String name = getClass().getSimpleName();
    protected SortedList<Model> differ;
    /**
     * Maps each identifier to the stored item, so updates find the stored version by id rather
     * than by equals. putItem and unmapItem keep it in step with differ.
     */
    private Map<Identifier, Model> itemMap = new HashMap<>();
    /**
     * Insertion-ordered, so selections keep the order they were made in.
     */
    private LinkedHashSet<Identifier> selectedIds = new LinkedHashSet<>();
    private int selectedPosition = RecyclerView.NO_POSITION;
    @Nullable
    private RecyclerView recyclerView = null;

    /**
     * Whether an itemFilter matched item is displayed
     */
    private boolean filtering = false;
    /**
     * List of items to not apply an itemFilter matching to
     */
    private List<Model> unfilteredItems = null;

    private Collection<Object> pendingInserts = CollectionFactory.newCollection();
    private Collection<Object> pendingUpdates = CollectionFactory.newCollection();
    private Collection<Object> pendingRemoves = CollectionFactory.newCollection();
    private Collection<Object> pendingMoves = CollectionFactory.newCollection();
    private Collection<Object> pendingChanges = CollectionFactory.newCollection();
    private Collection<SelectionListener<Identifier>> selectionListeners =
        CollectionFactory.newCollection();

    public ModelAdapter() {
        // Stable ids come from getItemId, which hashes the identifier.
        setHasStableIds(true);
    }

    /**
     * Returns the given @param position corresponding Model-Object
     *
     * @param position the position to get the Object of
     *
     * @return the corresponding Object of the given position
     */
    @Nullable
    public Model getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position >= differ.size() || position < 0) {
            return null;
        }
        return differ.get(position);
    }

    /**
     * Returns the Model-Object which contains the given @param item
     *
     * @param item the item to get the Module of
     *
     * @return @Nullable the corresponding Model-Object if existent, otherwise null
     */
    @Nullable
    protected Model findExisting(Model item) {
        // Looks up by identifier, so an item with the same id but different fields still finds the
        // stored one.
        Identifier key = getIdentifier(item);
        return itemMap.get(key);
    }

    /**
     * Returns the given @param item corresponding Identifier
     *
     * @param item the item to get the identifier of
     *
     * @return the corresponding Identifier of the given item
     */
    protected Identifier getIdentifier(Model item) {
        return item.getId();
    }

    /**
     * Initializes the {@link #differ} with the given Model callback class
     *
     * @param type     The Model type
     * @param callback The Model callback
     *
     */
    protected void init(Class<Model> type, SortedList.Callback<Model> callback) {
        // Must run before any other method that touches differ; footer items are inserted right
        // away.
        differ = new SortedList<>(type, callback);
        setItems(getFooterItems());
    }

    /**
     * Adds to the existing items without clearing them first.
     */
    public void setItems(Collection<Model> items) {
        items = filterItems(items);

        // while filtering, only the unfiltered items are updated
        if (filtering) {
            // While filtering, only the saved full list changes; the shown result stays until
            // filter runs again.
            applyFilteredUpdates(items);
        }
        else {
            differ.beginBatchedUpdates();

            // The finally block makes the closing call on differ run even if inserting throws.
            try {
                insertItems(items);
            }
            finally {
                differ.endBatchedUpdates();
            }
        }

        // Posts to the main looper, so it runs after the current main-thread task.
        scheduleNotify();
    }

    protected final void notifySelectionChanged(Identifier identifier, int position, boolean isSelected) {
        for (SelectionListener<Identifier> listener : selectionListeners) {
            listener.onSelectionChanged(identifier, position, isSelected);
        }
    }

    private void onDeferredUpdate() {
    }

    /**
     * Filters the given items according to the implementation of {@link #isValid}
     *
     * @param items the items to filter
     *
     * @return the filtered collection of items
     */
    private Collection<Model> filterItems(Collection<Model> items) {
        // With filtering off, the same collection object is returned, so a caller that adds to the
        // result changes its own argument.
        if (!isFilterEnabled()) {
            return items;
        }

        List<Model> filteredItems = new ArrayList<>(items.size());
        for (Model item : items) {
            if (isValid(item)) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    /**
     * Whether an items validity should get checked
     *
     * @return true if the validity should get checked, otherwise false
     */
    protected boolean isFilterEnabled() {
        // Subclasses return true to drop items that fail isValid; by default only null items would
        // fail.
        return false;
    }

    /**
     * Compiles the list of footer-items to display in this ModelAdapter
     * Note: By default, there are none
     *
     * @return a list of footer-items to display in this ModelAdapter
     */
    public Collection<Model> getFooterItems() {
        return new ArrayList<>();
    }

    /**
     * Checks whether the item with the given identifier is selected
     *
     * @param item the identifier of the item to check
     *
     * @return true if the given item is selected, otherwise false
     */
    public boolean isSelected(Identifier item) {
        return selectedIds.contains(item);
    }

    /**
     * Refreshes the RecyclerView-items
     */
    public void refresh() {
        replaceItems(getItems());
    }

    public void removeItem(Model item) {
        int position = differ.indexOf(item);
        if (position >= 0) {
            notifyItemRemoved(position);

            scheduleNotify();
        }
    }

    protected boolean isValid(Model item) {
        return item != null;
    }

    /**
     * Whether two Model-Objects have been changed or not
     *
     * @param item         the new item
     * @param originalItem the item to change
     *
     * @return true if the @param item Object has changed in comparison to the @param originalItem Object, otherwise false
     */
    public boolean hasChanged(Model item, Model originalItem) {
        // By default this never reports a change, so mergeItems always replaces the stored item.
        return false;
    }

    /**
     * Returns the RecyclerView-items inside a List
     *
     * @return the items inside a List
     */
    public List<Model> getItems() {
        List<Model> items = new ArrayList<>(differ.size());
        for (int i = 0; i < differ.size(); i++) {
            items.add(differ.get(i));
        }
        return items;
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return differ.size();
    }

    /**
     * Updates the items in this adapter with the given list of items
     *
     * @param items the items which should replace the old ones
     */
    public void replaceItems(Collection<Model> items) {
        updateItems(items, false);
    }

    /**
     * Updates the items in this adapter.
     *
     * @param items   the new items
     * @param rebuild whether the adapter should be completely rebuilt, even while filtering
     */
    public void updateItems(Collection<Model> items, boolean rebuild) {
        Logger.debug(name, "updateData");

        items = filterItems(items);

        // while filtering, only the unfiltered items are replaced
        if (filtering && !rebuild) {
            // Footers are appended so they come back when the filter is cleared.
            unfilteredItems = new ArrayList<>(items);
            unfilteredItems.addAll(getFooterItems());
        }
        else {
            differ.clear();
            // itemMap is emptied before onItemsPreUpdate runs; footers are inserted before the
            // given items.
            itemMap.clear();
            onItemsPreUpdate(items);
            differ.beginBatchedUpdates();

            insertItems(getFooterItems());

            try {
                insertItems(items);
            }
            finally {
                differ.endBatchedUpdates();
            }
        }

        scheduleNotify();
    }

    protected void onItemsPreUpdate(Collection<Model> items) {
    }

    /**
     * Applies the given @param updateItems, @param addItems and @param deleteItems to the recyclerView items
     *
     * @param addItems    the items to add
     * @param updateItems the items to update
     * @param deleteItems the items to delete
     */
    public void applyDiff(Collection<Model> addItems, Collection<Model> updateItems, Collection<Model> deleteItems) {
        addItems = filterItems(addItems);
        updateItems = filterItems(updateItems);
        deleteItems = filterItems(deleteItems);

        // While filtering, all three lists only change the saved full list; deletions are matched
        // by equals.
        if (filtering) {
            applyFilteredUpdates(addItems);
            applyFilteredUpdates(updateItems);
            unfilteredItems.removeAll(deleteItems);
        }
        else {
            differ.beginBatchedUpdates();

            try {
                // Removals come first, then merges, then inserts.
                removeItems(deleteItems);
                mergeItems(updateItems);
                insertItems(addItems);
            }
            finally {
                differ.endBatchedUpdates();
            }
        }

        scheduleNotify();
    }

    /**
     * Updates the data / list of items-Object in an efficient way, by only applying the differences to the current items
     * Note: The main updating-logic of the method is to generate list objects with difference between the old Object and the new.
     * Then these differences are applied with #applyDiff()
     */
    public void updateItemsDiff(Collection<Model> items) {
        Logger.debug(name, "updateData");

        items = filterItems(items);
        // Footers are included so they are not treated as stale and removed. With filtering off,
        // this adds to the caller's collection.
        items.addAll(getFooterItems());

        // Set operations use equals and hashCode. An item in both sets is an update, one only in
        // new is an add, and one only in old is a removal. Example: old {A, B} and new {B', C},
        // with B' equal to B, give update {B'}, add {C} and remove {A}.
        Set<Model> oldItems = new HashSet<>(getItems());
        Set<Model> newItems = new HashSet<>(items);
        Set<Model> itemsToUpdate = new HashSet<>(newItems);
        List<Model> keptItems = new ArrayList<>(oldItems);
        List<Model> changedItems = new ArrayList<>();

        itemsToUpdate.retainAll(oldItems);

        newItems.removeAll(itemsToUpdate);
        oldItems.removeAll(items);
        oldItems.removeAll(itemsToUpdate);

        keptItems.removeAll(oldItems);

        // Finds the old version by equals and sends the new one only if hasChangedFrom reports a
        // difference.
        for (Model model : itemsToUpdate) {
            int indexInList = keptItems.indexOf(model);
            Model modelInList = null;

            if (indexInList != -1) {
                modelInList = keptItems.get(indexInList);
            }

            // modelInList is null when no equal old item is found, so hasChangedFrom must accept
            // null.
            if (model != null && model.hasChangedFrom(modelInList)) {
                changedItems.add(model);
            }
        }

        applyDiff(newItems, changedItems, oldItems);
    }

    /**
     * Replaces the given items in #unfilteredItems
     * Note: only used while #filtering is active
     *
     * @param items the items which should get saved in #unfilteredItems
     */
    private void applyFilteredUpdates(Collection<Model> items) {
        // Removing before adding replaces equal items with the new instances; the replaced items
        // move to the end.
        unfilteredItems.removeAll(items);
        unfilteredItems.addAll(items);
    }

    protected abstract String getSearchText(Model item);

    /**
     * Adds the given list of items to #differ
     */
    private void insertItems(Collection<Model> items) {
        // A null collection is ignored.
        if (items == null) {
            return;
        }

        for (Model item : items) {
            differ.add(item);
            putItem(item);
        }
    }

    protected void putItem(Model item) {
        Identifier key = getIdentifier(item);
        itemMap.put(key, item);
    }

    /**
     * Replaces the existing items with the given ones, or adds them if they are not present yet
     * Note: This method is only used by the method #applyDiff()
     *
     * @param items the items which should get saved in #differ
     */
    private void mergeItems(Collection<Model> items) {
        for (Model item : items) {
            boolean hasChanged;
            Model originalItem = findExisting(item);

            // Items that are not stored yet are inserted, even though they arrived as updates.
            if (originalItem == null) {
                hasChanged = false;

                differ.add(item);
            }
            else {
                // An item for which hasChanged returns true is skipped: the stored item and its
                // map entry stay as they were.
                hasChanged = hasChanged(item, originalItem);

                if (!hasChanged) {
                    int pos = differ.indexOf(originalItem);

                    // If no position is found for the stored original, it is removed and the new
                    // item added.
                    if (pos != RecyclerView.NO_POSITION) {
                        differ.updateItemAt(pos, item);
                    }
                    else {
                        differ.remove(originalItem);
                        differ.add(item);
                    }
                }
            }

            if (!hasChanged) {
                putItem(item);
            }
        }
    }

    /**
     * Removes the given list of items from #differ
     *
     * @param items the items to remove
     */
    private void removeItems(Collection<Model> items) {
        for (Model item : items) {
            differ.remove(item);
            unmapItem(item);
        }
    }

    protected void unmapItem(Model item) {
        Identifier key = getIdentifier(item);
        itemMap.remove(key);
    }

    /**
     * Filter updated items according to itemFilter term
     * To search for multiple itemFilter terms the itemFilter-term can get separated by whitespaces.
     *
     * @param term the itemFilter term to use for itemFilter
     *
     * @return true when the itemFilter, with the given term, is active, otherwise false
     */
    public boolean filter(@Nonnull String term) {
        // A whitespace-only term counts as empty and clears the filter.
        term = term.trim();

        if (term.isEmpty() && filtering) {
            filtering = false;
            replaceItems(unfilteredItems);
            unfilteredItems = null;
        }
        else if (!term.isEmpty()) {
            // The full list is saved once when filtering starts; later terms always search this
            // saved list, not the previous result.
            if (!filtering) {
                unfilteredItems = getItems();
                filtering = true;
            }

            String lowerTerm = term.toLowerCase();

            List<Model> items = new ArrayList<>();

            // Splits on single whitespace characters. Runs of spaces give empty terms, which every
            // text contains, so those terms match everything.
            String[] terms = lowerTerm.split("\\s");

            for (Model item : unfilteredItems) {
                String searchText = getSearchText(item).toLowerCase();

                boolean containsAll = true;
                for (String match : terms) {
                    if (!searchText.contains(match)) {
                        containsAll = false;
                        break;
                    }
                }

                if (containsAll) {
                    items.add(item);
                }
            }

            // rebuild is true because otherwise updateItems would store the matches as the saved
            // full list.
            updateItems(items, true);
        }

        // Also false when the term is empty and no filter was active.
        return filtering;
    }

    private void scheduleNotify() {
        new Handler(Looper.getMainLooper()).post(this::onDeferredUpdate);
    }

    @Override
    public long getItemId(int position) {
        // Equal identifier hash codes give equal stable ids.
        return differ.get(position).getId().hashCode();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model model = differ.get(position);
        holder.bind(model, isSelected(model.getId()));
        // Listeners are told on every bind, not only when the selection changes.
        notifySelectionChanged(model.getId(), position, isSelected(model.getId()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    public interface SelectionListener<Identifier> {
        void onSelectionChanged(Identifier identifier, int position, boolean isSelected);
    }
}
