package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a list screen; the search menu refreshes it when the sort settings change.
 *
 * @param <Model>      type of the listed items
 * @param <ViewHolder> type of the item views' holders
 */
public abstract class ListAdapter<Model, ViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Sorts and binds the items again, e.g. after the sort mode, order or display changed.
     */
    public abstract void refresh();
}
