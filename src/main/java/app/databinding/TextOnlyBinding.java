/*
 * Shows a FilterModel's display name in a single text view. There are only two dirty bits: 1, set
 * when the model is replaced or reports a whole-object change, and 2, set by a full invalidation.
 * Either bit rereads getDisplayName and sets the text, and a null model yields null text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.FilterModel;

import de.weldetia.dsbmobile.BR;

public class TextOnlyBinding extends SingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Replaced by 2 in the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;

    public TextOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root and text, both found from binding tags since there is no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private TextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full invalidation, and mask 3 in executeBindings covers it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.model == variableId) {
            this.setViewModel((FilterModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((FilterModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FilterModel viewModel, int fieldId) {
        // Only field id 0 sets a bit; changes reported for specific properties return false and do
        // not trigger a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FilterModel viewModel) {
        // Registers the model as local field 0 so its changes reach onFieldChange; null removes
        // the registration.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Copies and resets the mask under the lock, so bits set during binding wait for the
            // next pass.
            this.dirtyFlags = 0L;
        }
        String name = null;
        FilterModel viewModel = this.viewModel;
        // Mask 3 covers both bits, so any pending change rereads the name and resets the text.
        if ((dirty & 3) != 0) {
            if (viewModel != null) name = viewModel.getDisplayName();
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.text, name);
        }
    }

    static {
        includes = null;
        viewsWithIds = null;
    }
}
