/*
 * Two-way binds a form to an AddFilterModel; the form has a text input, its error wrapper and a
 * radio group. Model changes set bits in a dirty mask guarded by the instance lock.
 * executeBindings reads the mask once, calls only the affected getters and pushes their results to
 * the views. Edits flow back through two inverse listeners, attached only on a full invalidation,
 * which write the typed text into setName and the checked id into setSelectedCategory. Bit 1 means
 * the model object itself changed, bits 2, 4 and 8 stand for error, name and selected category,
 * and bit 16 means a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapter;
import app.filter.AddFilterModel;
import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;

public class EditFormBinding extends InputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // Pushes the edited text back into the view model.
    private final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(EditFormBinding.this.input);
            AddFilterModel viewModel = EditFormBinding.this.viewModel;
            if (viewModel != null) viewModel.setName(text);
        }
    };
    // Pushes the checked radio button back into the view model.
    private final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getCheckedRadioButtonId returns -1 when nothing is checked, and that value is passed
            // on unchanged.
            int checkedId = EditFormBinding.this.radioGroup.getCheckedRadioButtonId();
            AddFilterModel viewModel = EditFormBinding.this.viewModel;
            if (viewModel != null) viewModel.setSelectedCategory(checkedId);
        }
    };
    @NonNull
    private final ConstraintLayout root;
    /**
     * Replaced with 16 by the invalidateAll call at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public EditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, input layout, input, radio group and label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the model, which setViewModel registers as id 0.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[2], (RadioGroup) bindings[3], (TextInputLayout) bindings[1], (TextView) bindings[4]);
        this.input.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.radioGroup.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 16 alone; every mask tested in executeBindings includes 16, so a full
            // invalidation refreshes all views and attaches the listeners.
            this.dirtyFlags = 16L;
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
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            this.setViewModel((AddFilterModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((AddFilterModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddFilterModel viewModel, int fieldId) {
        // Field id 0 covers a change to the whole object; its bit 1 lies inside masks 19, 21 and
        // 25, so every property is read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.error) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.selectedCategory) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable AddFilterModel viewModel) {
        // Registers the model as local field 0 so its property changes reach onFieldChange; a null
        // model removes the registration.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners of this binding that its model property changed, before the rebind is
        // scheduled.
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and resets the mask under the lock, so bits set during binding wait for the
            // next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String name = null;
        int resString = 0;
        AddFilterModel viewModel = this.viewModel;
        int checkedId = 0;
        // For example, a name change sets bit 4. 4 & 21 is nonzero, so getName is read and the
        // text is set, while 4 & 19 and 4 & 25 are zero, so the error and the radio group are not
        // touched.
        if ((dirty & 31) != 0) {
            if ((dirty & 19) != 0) {
                // Without a model the defaults stay: null text, 0 for the error resource and 0 for
                // the checked id.
                if (viewModel != null) resString = viewModel.getError();
            }
            if ((dirty & 25) != 0) {
                if (viewModel != null) {
                    checkedId = viewModel.getSelectedCategory();
                }
            }
            if ((dirty & 21) != 0) {
                if (viewModel != null) name = viewModel.getName();
            }
        }
        if ((dirty & 21) != 0) {
            TextViewBindingAdapter.setText(this.input, name);
        }
        if ((dirty & 16) != 0) {
            // The listeners are attached once per full invalidation, not on each property change.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.textWatcher);
            RadioGroupBindingAdapter.setListeners(this.radioGroup, null, this.checkedListener);
        }
        if ((dirty & 25) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, checkedId);
        }
        if ((dirty & 19) != 0) {
            // The resource id from getError goes to the project adapter setErrorRes, which shows
            // the error on the input layout.
            ViewBindingAdapter.setErrorRes(this.inputLayout, resString);
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the label is looked up by id, in slot 4; the other slots are filled from their
        // binding tags.
        EditFormBinding.viewsWithIds.put(R.id.edit_form_label, 4);
    }
}
