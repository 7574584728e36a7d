/*
 * Base binding that holds one text view and the FilterModel shown in it; it declares no setter, so
 * subclasses such as TextOnlyBinding add their own setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.FilterModel;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    @Nullable
    protected FilterModel viewModel;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        text = textView;
    }

    public FilterModel getViewModel() {
        return viewModel;
    }
}
