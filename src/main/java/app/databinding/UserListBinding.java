/*
 * Binds the user list layout, wiring the action button's click listener from the handler variable.
 * setHandler stores the handler, sets bit 0x1 and requests a rebind. executeBindings then reads
 * the handler's listener and sets it on the button. setVariable routes BR.handler to setHandler,
 * so the handler can be set by id as well as directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;

public class UserListBinding extends UserListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The button in slot 1 is not listed because it carries a binding expression and is found by
    // its layout tag; the three listed views use slots 2 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.userListProgress, 2);
    sViewsWithIds.put(R.id.userListEmptyText, 3);
    sViewsWithIds.put(R.id.userListRecycler, 4);
  }

  @NonNull
  private final ConstraintLayout root;

  /**
   * Bit 0x1 is the handler and 0x2 a full invalidate. The initial -1 is replaced by invalidateAll
   * in the constructor.
   */
  private long mDirtyFlags = -1L;

  public UserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[1]
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[3]
        );
    // Clears the tag that was used to locate the button, since the button was found by tag rather
    // than by id.
    this.fab.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 alone is enough because each check in executeBindings masks with 0x3, so a
        // full invalidate rewrites the button's listener.
        mDirtyFlags = 2L;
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
    // The id must match notifyPropertyChanged(BR.handler) in setHandler. Any other id returns false.
    if (BR.handler == variableId) {
      setHandler((UserManagerFragment.AddUserClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setHandler(@Nullable UserManagerFragment.AddUserClickHandler handler) {
    this.handler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset under the lock, so a concurrent setHandler marks them dirty again
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        UserManagerFragment.AddUserClickHandler handler = this.handler;
        android.view.View.OnClickListener handlerListener = null;

        // 0x3 is handler or everything.
        if ((dirtyFlags & 0x3L) != 0) {
                    // A null handler leaves the listener null, so the button's click listener is
                    // cleared.
                    if (handler != null) {
                        // read handler.listener
                        handlerListener = handler.getListener();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fab.setOnClickListener(handlerListener);
        }
  }
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
