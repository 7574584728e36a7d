/*
 * Binds the photo page layout. Its root ConstraintLayout in slot 0 doubles as the container field,
 * and the other four views come from the id table in slots 1 to 4. There are no variables, so
 * rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.weldetia.dsbmobile.ui.views.CustomWebView;

import de.weldetia.dsbmobile.R;

public class PhotoPageBinding extends PhotoPageBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.photoProgress, 1);
    sViewsWithIds.put(R.id.photoWebView, 2);
    sViewsWithIds.put(R.id.photoImage, 3);
    sViewsWithIds.put(R.id.photoView, 4);
  }

  /**
   * Starts with all bits set. invalidateAll in the constructor replaces it with 1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public PhotoPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PhotoPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (PhotoView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[1]
        , (CustomWebView) bindings[2]
        );
    // container is the root view here, so this clears the root's tag; setRootTag then attaches
    // this binding to it.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Accepts any id without storing anything, as no variable exists here.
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
