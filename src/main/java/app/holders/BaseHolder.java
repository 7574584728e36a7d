/*
 * Base view holder that keeps the item view through RecyclerView.ViewHolder and leaves all binding
 * to subclasses via onBind.
 */
package app.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that binds one item at its adapter position.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBind(@NonNull T item, int position);
}
