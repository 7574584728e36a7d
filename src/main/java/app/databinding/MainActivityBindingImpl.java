/*
 * Binds the main screen and forwards its one variable, the drawer click listeners, to the included
 * navigation drawer binding. The setter stores the listeners, sets a dirty bit and requests a
 * rebind; executeBindings pushes them to the nested binding when they or everything changed, then
 * runs that binding's own pass. The nested binding is also observed as local field 0, so its
 * changes mark this binding dirty, and the invalidation and pending checks cover both bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity.ClickListeners;

public class MainActivityBindingImpl extends MainActivityBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  // 0x1: navigationLayout, 0x2: drawerContent, 0x4: everything
  private long mDirtyFlags = -1;

  static {
    // There are nine slots in all; setIncludes on slot 0, the root, records that the
    // activity_navigation layout is included there and that its binding goes to slot 1.
    includedLayouts = new IncludedLayouts(9);
    includedLayouts.setIncludes(0, 
    new String[] {"activity_navigation"},
    new int[] {1},
      new int[] {R.layout.activity_navigation});
    viewsWithIds = new SparseIntArray();
    // Slots 2 to 8 come from ids; slot 1 holds the included binding rather than a view.
    viewsWithIds.put(R.id.coordinator, 2);
    viewsWithIds.put(R.id.contentLayout, 3);
    viewsWithIds.put(R.id.appBar, 4);
    viewsWithIds.put(R.id.toolbar, 5);
    viewsWithIds.put(R.id.bottomNavigation, 6);
    viewsWithIds.put(R.id.fragmentContainerView, 7);
    viewsWithIds.put(R.id.progressBar, 8);
  }

  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; field 0 is the navigation binding handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (androidx.fragment.app.FragmentContainerView) bindings[7]
        , (app.databinding.NavigationDrawerBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    this.drawerLayout.setTag(null);
    // Registering the included binding as contained ties its rebind requests to this binding.
    setContainedBinding(this.navigationLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, so a full rebind also rewrites the drawer's views.
    navigationLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the drawer counts as pending here, even when this binding's own flags are
    // clear.
    if (navigationLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.drawerHandler == variableId) {
      setDrawerContent((ClickListeners) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDrawerContent(ClickListeners DrawerContent) {
    this.mDrawerContent = DrawerContent;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.drawerHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the only observed field; any other id falls through to false and marks
        // nothing.
        return onChangeNavigationLayout((app.databinding.NavigationDrawerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavigationLayout(app.databinding.NavigationDrawerBinding NavigationLayout, int fieldId) {
    switch (fieldId) {
      // Only field id 0 is handled: it sets bit 0x1 and returns true, which leads to a rebind;
      // other ids are ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickListeners drawerContent = mDrawerContent;

    // The mask 0x6 covers drawerContent and everything, so after invalidateAll (0x4) or a new
    // listener (0x2) the listeners are passed down; a change reported only by the nested binding
    // (0x1) skips this step.
    if ((dirtyFlags & 0x6L) != 0) {
        this.navigationLayout.setDrawerContent(drawerContent);
    }
    // This runs on every pass, so the drawer's own pending bindings execute in the same pass as
    // this one.
    executeBindingsOn(navigationLayout);
  }
}
