/*
 * Sorts an old and a new list of content items into changed, added and removed items by matching
 * the ids of their content, then hands the three lists to the listener. Build it with both lists
 * and a listener, then call execute, which runs the comparison once.
 */
package app.settings;

import app.content.ContentItem;

import de.weldetia.dsbmobile.data.models.Content;

import java.util.ArrayList;
import java.util.List;

public class ListDiffer<Model extends ContentItem<? extends Content>> {
    private List<Model> oldItems;
    private List<Model> newItems;

    private ListDiffer.DiffListener listener;

    public ListDiffer(List<Model> oldItems, List<Model> newItems, ListDiffer.DiffListener<Model> differListener) {
        this.newItems = newItems;
        this.oldItems = oldItems;
        listener = differListener;
    }

    public void execute() {
        diff();
    }

    private void diff() {
        List<Model> changedItems = new ArrayList<>();
        List<Model> unchangedItems = new ArrayList<>();

        for (Model oldItem: oldItems) {
            for (Model newItem: newItems) {
                // Items match by content id; the break stops at the first new item with that id,
                // so a later duplicate in newItems is never compared with this old item.
                if (oldItem.getContent().getId().equals(newItem.getContent().getId())) {
                    if (!oldItem.getContent().isSame(newItem.getContent())) {
                        changedItems.add(newItem);
                    }
                    else {
                        unchangedItems.add(oldItem);
                    }

                    break;
                }
            }
        }

        // changedItems holds new items and unchangedItems holds old items, and removeAll uses the
        // items' equals, so how Model defines equality decides which items leave the add and
        // delete lists.
        List<Model> updatingAwaitItems = new ArrayList<>(changedItems);
        updatingAwaitItems.addAll(new ArrayList<>(unchangedItems));

        List<Model> itemsToRemove = new ArrayList<>(oldItems);
        itemsToRemove.removeAll(updatingAwaitItems);

        List<Model> itemsToAdd = new ArrayList<>(newItems);
        itemsToAdd.removeAll(updatingAwaitItems);

        // With a null listener the comparison still runs but its results are dropped.
        if (listener != null) {
            listener.onDiffResult(changedItems, itemsToAdd, itemsToRemove);
        }
    }

    public interface DiffListener<Model> {
        void onDiffResult(List<Model> updateItems, List<Model> addItems, List<Model> deleteItems);
    }
}
