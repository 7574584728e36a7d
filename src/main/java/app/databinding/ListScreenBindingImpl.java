/*
 * Binds a list screen's message and icon visibility to an EmptyStateViewModel. setViewModel or
 * setVariable stores the model, registers for its property changes and marks bit 0x1 dirty;
 * onChangeViewModel maps each changed property to further bits. executeBindings reads the bits
 * once, clears them and pushes only the affected visibilities to the views. All dirty bits live in
 * mDirtyFlags and are touched only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;

public class ListScreenBindingImpl extends ListScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view and the fab are looked up by id; slots 0 to 2 are the tagged
        // views that receive bound values.
        sViewsWithIds.put(R.id.listRecyclerView, 3);
        sViewsWithIds.put(R.id.listFab, 4);
    }

    public ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model, registered under local field id 0 by setViewModel.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.refreshLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for a full rebind; every update mask in executeBindings includes
                // it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.placeholderModel is accepted; any other id returns false.
        if (BR.placeholderModel == variableId) {
            setViewModel((app.viewmodel.EmptyStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.viewmodel.EmptyStateViewModel ViewModel) {
        // Moves the change listener from the old model to the new one before storing it, so later
        // property changes of the old model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.placeholderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework schedule a rebind; any local field other than 0 is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.viewmodel.EmptyStateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.viewmodel.EmptyStateViewModel ViewModel, int fieldId) {
        // fieldId 0 means that every property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showPlaceholder) {
            synchronized(this) {
                    mDirtyFlags |= 0x6L;
            }
            return true;
        }
        else if (fieldId == BR.textVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.EmptyStateViewModel viewModel = mViewModel;
        // A default of 0 equals View.VISIBLE, so with a null model both views end up visible.
        int iconVisibility = 0;
        int messageViewVisibility;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x13 is full rebind, model change or text bit; for example a textVisibility
            // change sets 0x2, which matches here but not the icon mask 0x15.
            messageViewVisibility = (dirtyFlags & 0x13L) != 0 && viewModel != null ? viewModel.getMessageVisibility() : 0;
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModel.getEmptyRes();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                iconVisibility = viewModel.getIconVisibility();
            }
        }
        else {
            messageViewVisibility = 0;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.messageView.setVisibility(messageViewVisibility);
        }
    }
    // one bit per binding that still has to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
