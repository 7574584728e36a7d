/*
 * Two-way binds a FilterModel to a check box row with an extra image button. Bit 1 means the model
 * changed or was replaced, bit 2 means its selected property changed, and bit 4 is a full
 * invalidation. executeBindings rereads the display name, custom visibility and click listener on
 * bit 1 or 4, and the checked state on any bit. It attaches the check box listener only on bit 4,
 * and that listener writes the user's clicks back through setSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.FilterModel;

import de.weldetia.dsbmobile.BR;

public class ToggleItemBinding extends ToggleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // Pushes the check box state back into the view model.
    private final InverseBindingListener listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isSelected = checkBox.isChecked();
            FilterModel viewModel = ToggleItemBinding.this.viewModel;
            if (viewModel != null) viewModel.setSelected(isSelected);
        }
    };
    @NonNull
    private final ConstraintLayout root;
    /**
     * Replaced by 4 in the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;

    public ToggleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, check box at 1, image button at 2, all found from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ToggleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageButton) bindings[2], (MaterialCheckBox) bindings[1]);
        this.button.setTag(null);
        this.checkBox.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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
        // For example, a selected change sets bit 2. 2 & 5 is zero, so the text, button visibility
        // and click listener stay, while 2 & 7 is nonzero, so isSelected is read and the box is
        // checked.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.selected) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FilterModel viewModel) {
        // Registers the model as local field 0; null removes the registration.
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
        int visibility = 0;
        FilterModel viewModel = this.viewModel;
        boolean viewModelSelected = false;
        String viewModelDisplayName = null;
        View.OnClickListener onFilterInputClick = null;
        if ((dirty & 7) != 0) {
            if ((dirty & 5) != 0) {
                if (viewModel != null) visibility = viewModel.getCustomVisibility();
                if (viewModel != null) viewModelDisplayName = viewModel.getDisplayName();
                if (viewModel != null) onFilterInputClick = viewModel.getOnClickListener();
            }
            // Read whenever any bit is set, since every case needs the checked state.
            if (viewModel != null) viewModelSelected = viewModel.isSelected();
        }
        if ((dirty & 5) != 0) {
            this.button.setVisibility(visibility);
            // A null model passes a null listener, which removes any earlier click listener.
            this.button.setOnClickListener(onFilterInputClick);
            TextViewBindingAdapter.setText(this.checkBox, viewModelDisplayName);
        }
        if ((dirty & 7) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelected);
        }
        if ((dirty & 4) != 0) {
            // Attached once per full invalidation. Because it comes after setChecked above, the
            // first pass sets the box state before the listener is installed, so that initial
            // state is not written back to the model.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.listener);
        }
    }

    static {
        includes = null;
        viewsWithIds = null;
    }
}
