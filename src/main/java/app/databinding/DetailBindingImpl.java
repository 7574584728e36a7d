/*
 * Binds the detail row layout without any variables: it finds the row's views by id, passes them
 * to DetailBaseBinding and only keeps track of whether a rebind is pending. Construction maps the
 * views, clears the root's tag, tags the root and calls invalidateAll, which sets one dirty bit
 * and requests a rebind. executeBindings later clears that bit, so hasPendingBindings turns false
 * without any view being touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.R;

public class DetailBindingImpl extends DetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The number given to each id decides which slot of the bindings array mapBindings fills
        // with that view; slot 0 holds the root layout, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailBarrier, 1);
        sViewsWithIds.put(R.id.detailSeparator, 2);
        sViewsWithIds.put(R.id.detailIcon, 3);
        sViewsWithIds.put(R.id.detailTitle, 4);
        sViewsWithIds.put(R.id.detailAction, 5);
        sViewsWithIds.put(R.id.detailSubtitle, 6);
        sViewsWithIds.put(R.id.detailChevron, 7);
    }

    public DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, as nothing is watched; subtitle comes from slot 6 and action from
        // slot 5, so slot order does not follow parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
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
        // Returns true for any id although the layout declares no variables, so the value passed
        // in is ignored.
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
