/*
 * Binds the login form layout. mapBindings fills an eight-slot array: slot 0 is the root
 * ConstraintLayout and slots 1 to 7 come from the id table. The private constructor passes those
 * slots to the base class by index. No variables exist, so setVariable, onFieldChange and
 * executeBindings do no view work, and only the dirty flag changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.weldetia.dsbmobile.R;

public class LoginFormBinding extends LoginFormBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginLogo, 1);
    sViewsWithIds.put(R.id.loginPasswordLayout, 2);
    sViewsWithIds.put(R.id.loginPasswordInput, 3);
    sViewsWithIds.put(R.id.loginToggleButton, 4);
    sViewsWithIds.put(R.id.loginEmailLayout, 5);
    sViewsWithIds.put(R.id.loginEmailInput, 6);
    sViewsWithIds.put(R.id.loginConfirmInput, 7);
  }

  @NonNull
  private final ConstraintLayout root;

  private long mDirtyFlags = -1L;

  public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageButton) bindings[4]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[2]
        , (TextInputEditText) bindings[7]
        );
    this.root = (ConstraintLayout) bindings[0];
    // The root is not in the id table; it sits in slot 0, and its tag is cleared after lookup.
    this.root.setTag(null);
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
    // Every id is accepted and ignored, since nothing here stores a variable.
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
