/*
 * Binds the stats layout. Slot 0 is the root ConstraintLayout, kept privately, and slots 1 to 5
 * come from the id table and reach the base class by index. With no variables, executeBindings
 * only clears the dirty flag, and hasPendingBindings is true until it runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.R;

public class StatsBinding extends StatsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are not in field order: statsContainer is slot 2 and statsFourthText is slot 3.
    // That is why the constructor passes bindings[2] first and bindings[3] last.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statsFirstText, 1);
    sViewsWithIds.put(R.id.statsContainer, 2);
    sViewsWithIds.put(R.id.statsFourthText, 3);
    sViewsWithIds.put(R.id.statsSecondText, 4);
    sViewsWithIds.put(R.id.statsThirdText, 5);
  }

  @NonNull
  private final ConstraintLayout root;

  private long mDirtyFlags = -1L;

  public StatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private StatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full invalidate sets bit 0x1, the only flag, and schedules a rebind.
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
