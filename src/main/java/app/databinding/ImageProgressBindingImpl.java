/*
 * Maps the progress bar and the two icons from their ids to slots 1 to 3 of a four-element
 * bindings array, with the root container in slot 0, and assigns them to the superclass fields. No
 * data is bound, so invalidateAll and executeBindings only set and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.weldetia.dsbmobile.R;

public class ImageProgressBindingImpl extends ImageProgressBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  /**
   * The value -1 means every bit is set, so a pending bind is reported from construction on.
   */
  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.progress, 1);
    viewsWithIds.put(R.id.rightIcon, 2);
    viewsWithIds.put(R.id.leftIcon, 3);
  }

  public ImageProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  private ImageProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 goes to leftIcon and slot 2 to rightIcon, which follows the table above rather than
    // the parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Schedules the first pass; after it runs, hasPendingBindings returns false until
    // invalidateAll is called again.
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
