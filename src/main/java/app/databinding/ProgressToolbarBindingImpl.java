/*
 * Finds a toolbar, two frames and a progress bar by id inside a coordinator root and assigns them
 * to the superclass fields. The root has no public field and is kept privately in mboundView0. No
 * variables are bound, so a rebind only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import de.weldetia.dsbmobile.R;

public class ProgressToolbarBindingImpl extends ProgressToolbarBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.overlayFrame, 2);
    viewsWithIds.put(R.id.contentFrame, 3);
    viewsWithIds.put(R.id.progressBar, 4);
  }

  /**
   * Holds the root coordinator from slot 0, since the superclass has no field for it; its tag is
   * cleared in the constructor.
   */
  private final CoordinatorLayout mboundView0;

  public ProgressToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 5 slots: the root plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private ProgressToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // Slot 0 of the array returned by mapBindings holds the root view, which is why it is cast to
    // the coordinator type.
    mboundView0 = (CoordinatorLayout) bindings[0];
    mboundView0.setTag(null);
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
