/*
 * Locates the row's views through a static id-to-slot table, casts each slot into the superclass
 * fields and schedules an initial rebind. Nothing is bound to data: setVariable stores nothing,
 * onFieldChange never reports a change, and executeBindings only clears the dirty flag, so the
 * class serves to hand out typed view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.weldetia.dsbmobile.R;

public class BarrierItemBindingImpl extends BarrierItemBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  /**
   * The value -1 marks every bit dirty until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // The id entries fill slots 1 to 6 and slot 0 is the root, so the bindings array built in the
    // constructor below has 7 entries.
    viewsWithIds.put(R.id.barrier, 1);
    // The view with id leadingIcon fills slot 2, which is passed in as the selectionIcon field.
    viewsWithIds.put(R.id.leadingIcon, 2);
    viewsWithIds.put(R.id.valueText, 3);
    viewsWithIds.put(R.id.labelText, 4);
    viewsWithIds.put(R.id.trailingIcon, 5);
    viewsWithIds.put(R.id.actionIcon, 6);
  }

  public BarrierItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }
  private BarrierItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order; for example labelText takes slot 4 and valueText
    // takes slot 3, so any change to the table above must be matched here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // The container is slot 0, the root; its tag is cleared before setRootTag attaches this
    // binding to it.
    this.container.setTag(null);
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
}
