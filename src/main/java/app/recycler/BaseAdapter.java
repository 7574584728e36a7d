package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's plain (unsorted) recycler adapters.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
