/*
 * Abstract RecyclerView holder; subclasses show a model with its selected flag in bind and
 * implement recycle.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ModelViewHolder<Model> extends RecyclerView.ViewHolder {

    public ModelViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Model item, boolean selected);

    public abstract void recycle();
}
