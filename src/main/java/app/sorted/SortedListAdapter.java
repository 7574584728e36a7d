/*
 * Keeps two lists. allItems is the complete set, and sortedList holds the shown subset.
 * showMatching rebuilds sortedList from allItems whenever items change, the query changes or
 * refresh is called. Subclasses must call initList first, because applyChanges, isSearchActive and
 * refresh all use sortedList. Matching lowercases both keyOf and the query with Locale.ROOT and
 * tests whether the key contains the query.
 */
package app.sorted;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.content.ContentItem;
import app.ui.adapter.ListAdapter;
import de.weldetia.dsbmobile.data.models.Content;

/**
 * List adapter over a {@link SortedList}: holds all items, shows those matching the search query
 * in the order of the list's callback, and remembers the selected item.
 *
 * @param <Model>      type of the listed items
 * @param <ViewHolder> type of the item views' holders
 */
public abstract class SortedListAdapter<Model extends ContentItem<? extends Content>, ViewHolder extends RecyclerView.ViewHolder>
        extends ListAdapter<Model, ViewHolder> {

    /** The shown items, sorted by the callback given to {@link #initList}. */
    protected SortedList<Model> sortedList;

    /** Every item, whether or not it matches the search query. */
    private final List<Model> allItems = new ArrayList<>();

    /**
     * Only selectItem fills this set, and it clears the set first, so it holds at most one id.
     */
    private final Set<String> selectedIds = new HashSet<>();

    /**
     * Always trimmed and lowercased and never null; an empty string means no filtering.
     */
    private String query = "";

    protected void initList(Class<Model> type, SortedList.Callback<Model> callback) {
        sortedList = new SortedList<>(type, callback);
    }

    /**
     * @return the text of the item that the search query is matched against
     */
    protected abstract String keyOf(Model item);

    /**
     * Called when an item is bound, with its id, position and selection state.
     */
    protected void onBindItem(String id, int position, boolean selected) {
    }

    @Override
    public int getItemCount() {
        // Returns 0 before initList, so the view can ask for the count early.
        return sortedList == null ? 0 : sortedList.size();
    }

    /**
     * @return a copy of all items, shown or not
     */
    public List<Model> getItems() {
        return new ArrayList<>(allItems);
    }

    /**
     * Applies a diff of the item list.
     *
     * @param addItems    new items
     * @param updateItems changed items, replacing the items of the same id
     * @param deleteItems items to remove
     */
    protected void applyChanges(List<Model> addItems, List<Model> updateItems, List<Model> deleteItems) {
        // Deletes run first and match by the model's equals, updates then match by id, and adds
        // are appended without checks. An item that is both deleted and updated is removed and
        // then appended again by its update.
        allItems.removeAll(deleteItems);
        for (Model item : updateItems) {
            // Example: an update with id "7" replaces the item at index 2 when that item has id
            // "7"; if no item has that id, the update is appended.
            int index = indexOfId(item.getId());
            if (index >= 0) {
                allItems.set(index, item);
            } else {
                allItems.add(item);
            }
        }
        allItems.addAll(addItems);
        showMatching();
    }

    private int indexOfId(String id) {
        for (int i = 0; i < allItems.size(); i++) {
            // Items with a null id never match, so an update whose id is null is always appended.
            if (allItems.get(i).getId() != null && allItems.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows only the items whose {@link #keyOf} contains the query, ignoring case.
     *
     * @return whether a search is active, i.e. the query is not empty
     */
    public boolean isSearchActive(String query) {
        // Example: "  Math " becomes "math", which matches a key of "Mathematics".
        this.query = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        showMatching();
        return !this.query.isEmpty();
    }

    private boolean matches(Model item) {
        if (query.isEmpty()) {
            return true;
        }
        String key = keyOf(item);
        // With a non-empty query, an item whose keyOf is null is hidden.
        return key != null && key.toLowerCase(Locale.ROOT).contains(query);
    }

    /**
     * Rebuilds the shown list, so it is sorted again by the current sort settings.
     */
    private void showMatching() {
        // Batching hands the clear and the re-adds to the callback as grouped changes. The finally
        // block ends the batch even if keyOf throws.
        sortedList.beginBatchedUpdates();
        try {
            // Clearing and re-adding places every item again with the callback's current
            // comparison, so a changed sort setting takes effect.
            sortedList.clear();
            for (Model item : allItems) {
                if (matches(item)) {
                    sortedList.add(item);
                }
            }
        } finally {
            sortedList.endBatchedUpdates();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refresh() {
        showMatching();
        // Rebinds every row, including rows whose position did not change, so changes to how items
        // are displayed appear.
        notifyDataSetChanged();
    }

    public boolean isSelected(String id) {
        return selectedIds.contains(id);
    }

    /**
     * Makes the item the selected one and binds the rows again.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectItem(Model item) {
        // Clearing first leaves a single selection, and notifyDataSetChanged redraws both the old
        // and the new selected rows.
        selectedIds.clear();
        selectedIds.add(item.getId());
        notifyDataSetChanged();
    }
}
