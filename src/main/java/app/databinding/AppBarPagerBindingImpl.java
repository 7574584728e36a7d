/*
 * Finds the app bar screen's views through a static table that maps view ids to slots of a
 * bindings array, then casts each slot into the matching superclass field and marks itself dirty.
 * No variables or observable fields are bound, so a rebind only clears the single dirty bit and
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.weldetia.dsbmobile.R;

public class AppBarPagerBindingImpl extends AppBarPagerBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports pending work even before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    // Slot 0 is the root view itself, so the numbering here starts at 1; the root ends up in
    // contentLayout below.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.appBar, 1);
    viewsWithIds.put(R.id.toolbar, 2);
    viewsWithIds.put(R.id.viewPager, 3);
    viewsWithIds.put(R.id.fragmentContainer, 4);
    viewsWithIds.put(R.id.pagerIndicator, 5);
  }

  public AppBarPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 6 is the array size: the root in slot 0 plus the five id-mapped views in slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }
  private AppBarPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (de.weldetia.dsbmobile.ui.views.HackyViewPager) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // The root's tag is cleared first, and then setRootTag stores this binding on the root so it
    // can be looked up from the view.
    this.contentLayout.setTag(null);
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
