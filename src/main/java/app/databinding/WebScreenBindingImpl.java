/*
 * Binds the web screen layout without any variables: it looks up nine views by id, gives them to
 * WebScreenBinding and keeps the actual root layout in mboundView0. Construction calls
 * invalidateAll, which sets one dirty bit and requests a rebind, and executeBindings only clears
 * that bit again without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.R;

public class WebScreenBindingImpl extends WebScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are the views found by id; slot 0 is the root, which is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webContentLayout, 1);
        sViewsWithIds.put(R.id.webBackButton, 2);
        sViewsWithIds.put(R.id.webListView, 3);
        sViewsWithIds.put(R.id.webTitle, 4);
        sViewsWithIds.put(R.id.webRefreshLayout, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.webLoadingBar, 7);
        sViewsWithIds.put(R.id.webLogo, 8);
        sViewsWithIds.put(R.id.webMessage, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WebScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 1, the nested content layout, becomes the base's rootLayout,
        // while the root in slot 0 stays in mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (de.weldetia.dsbmobile.ui.views.CustomWebView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since the layout has no expressions; hasPendingBindings
                // stays true until executeBindings clears it.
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
        // Accepts and ignores any variable id, since there is nothing to bind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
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
