/*
 * Binds an icon-and-text layout that has no variables: the icon and text are found by id and
 * passed to IconTextBinding, while the root layout is kept in a private field of its own.
 * Construction ends with invalidateAll, which sets a single dirty bit and requests a rebind, and
 * executeBindings only clears that bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.R;

public class EmptyStateBindingImpl extends IconTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Icon goes to slot 1 and text to slot 2 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.emptyIcon, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, icon and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is read from slot 0 after the super call, since the parent constructor only
        // takes the icon and the text.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts and ignores any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // one bit per binding that still has to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
