/*
 * Base binding for a filter row with a check box and an image button. It stores both views and the
 * FilterModel that the concrete binding shows and updates, and exposes the model through
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.filter.FilterModel;

public abstract class ToggleBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton button;
    @NonNull
    public final MaterialCheckBox checkBox;

    /**
     * Null until a subclass sets it through its own setter.
     */
    @Nullable
    protected FilterModel viewModel;

    protected ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imageButton, MaterialCheckBox materialCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        button = imageButton;
        checkBox = materialCheckBox;
    }

    public FilterModel getViewModel() {
        return viewModel;
    }
}
