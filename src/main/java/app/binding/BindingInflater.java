/*
 * Two overloads that inflate a layout with DataBindingUtil and return its generated binding. The
 * ViewGroup overload takes the LayoutInflater from the parent's context and delegates to the other
 * overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflates a data-binding layout into its generated binding, without attaching it to the parent.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, @LayoutRes int layoutId,
                                                        @Nullable ViewGroup parent) {
        // attachToParent is false: the parent only supplies layout params, and the caller adds the
        // root view itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        return inflate(LayoutInflater.from(parent.getContext()), layoutId, parent);
    }
}
