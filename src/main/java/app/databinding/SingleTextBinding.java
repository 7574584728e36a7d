package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.FilterModel;

/**
 * Base for layouts with a single text view, bound from a FilterModel that may be null.
 */
public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    @Nullable
    protected FilterModel viewModel;

    protected SingleTextBinding(Object root, View view, int intValue, TextView textView) {
        super(root, view, intValue);
        text = textView;
    }

    public FilterModel getViewModel() {
        return viewModel;
    }
}
