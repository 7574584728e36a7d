/*
 * Binds one content row. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits and pushes only the affected values into
 * the views. setVariable routes the BR ids model, viewType and onClick to those setters. Setters
 * and executeBindings share the dirty word, and every access to it is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

import app.content.ContentItem;
import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.ViewBindingAdapter;

public class ContentItemBinding extends ContentItemBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the barrier is looked up by id, in slot 6. Slots 1 to 5 hold views that carry binding
    // expressions; they are found by their layout tags and passed to the base constructor by
    // index.
    sViewsWithIds.put(R.id.contentItemBarrier, 6);
  }

  @NonNull
  private final ConstraintLayout root;

  /**
   * Bit 0x1 is item, 0x2 view type, 0x4 click listener and 0x8 a full invalidate. The initial -1
   * is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (Barrier) bindings[6]
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.icon.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.divider.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 sets only the full-invalidate bit. Every mask in executeBindings includes that bit, so
        // the next pass rewrites every bound view.
        mDirtyFlags = 8L;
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
    if (BR.model == variableId) {
      setItem((ContentItem) variable);
    }
    else if (BR.viewType == variableId) {
      setContentViewType((ContentViewType) variable);
    }
    else if (BR.onClick == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Unknown ids return false, which tells the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable ContentItem item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Informs property observers of this binding. The views themselves change only when
    // executeBindings runs after requestRebind.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setContentViewType(@Nullable ContentViewType contentViewType) {
    this.contentViewType = contentViewType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewType);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets its bit
      // again for the next pass rather than losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        ContentItem item = this.item;
        java.lang.String contentItemLabel = null;
        java.lang.String contentItemIcon = null;
        java.lang.String contentItemTitle = null;
        ContentViewType contentViewType = this.contentViewType;
        int contentItemIconVisibility = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0xb is item, view type or full invalidate. For example, a lone setContentViewType gives
        // 0x2: it passes here but fails the 0x9 test, so only the icon visibility is recomputed.
        if ((dirtyFlags & 0xbL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                    // With a null item the strings stay null and the visibility stays 0, the value
                    // of View.VISIBLE.
                    if (item != null) {
                        // read item.label
                        contentItemLabel = item.getLabel();
                        // read item.title
                        contentItemTitle = item.getTitle();
                        // read item.icon
                        contentItemIcon = item.getIcon();
                    }
                }


                    if (item != null) {
                        // read item.getIconVisibility(contentViewType)
                        contentItemIconVisibility = item.getIconVisibility(contentViewType);
                    }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.icon.setVisibility(contentItemIconVisibility);
        }
        // 0xc is click listener or full invalidate; a null listener is passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        // Text is pushed only when the item changed or on a full invalidate, so setting only the
        // view type or listener leaves the text views untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.bindString(this.divider, contentItemLabel);
            TextViewBindingAdapter.setText(this.titleText, contentItemTitle);
            TextViewBindingAdapter.setText(this.subtitleText, contentItemIcon);
            TextViewBindingAdapter.setText(this.valueText, contentItemLabel);
        }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): contentViewType
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): null
    flag mapping end*/
}
