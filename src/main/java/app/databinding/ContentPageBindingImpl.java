/*
 * Binds a content item and a view type onto the page views. Each setter stores its value, sets its
 * dirty bit and requests a rebind; executeBindings later takes and clears the bits under the lock
 * and writes only the views whose inputs changed. Title, subtitle and indicator visibility come
 * from the item alone, while icon visibility needs both the item and the view type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.content.ContentItem;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

public class ContentPageBindingImpl extends ContentPageBinding {
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  // 0x1: item, 0x2: viewType, 0x4: everything
  private long mDirtyFlags = -1;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Only the recycler has an id entry; the views in slots 1 to 4 are located by mapBindings
    // without one, and slot 0 is the root container.
    viewsWithIds.put(R.id.recycler_view, 5);
  }

  public ContentPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }
  private ContentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // The tags of the five views that receive bound values are cleared once mapping is done; the
    // recycler's tag is left untouched.
    this.icon.setTag(null);
    this.title.setTag(null);
    this.container.setTag(null);
    this.pagerIndicator.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the everything bit is enough, because the masks 0x7 and 0x5 in
        // executeBindings both include 0x4, so every bound view is rewritten on the next pass.
        mDirtyFlags = 0x4L;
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
    // The item arrives under the variable id BR.model, not under an id named after the item.
    if (BR.model == variableId) {
      setItem((ContentItem) variable);
    }
    else if (BR.viewType == variableId) {
      setViewType((ContentViewType) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ContentItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are notified after the flag is set, and requestRebind then
    // schedules executeBindings rather than running it immediately.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setViewType(ContentViewType ViewType) {
    this.mViewType = ViewType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewType);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setter that runs during this pass
      // sets fresh bits that trigger another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read into locals once, so a single pass works with one consistent pair of
    // values.
    ContentItem item = mItem;
    // These defaults apply when item is null: visibility 0, which equals View.VISIBLE, and null
    // texts, so the title and subtitle are cleared.
    int itemIconVisibility = 0;
    java.lang.String itemTitle = null;
    ContentViewType viewType = mViewType;
    java.lang.String itemSubtitle = null;
    int itemIndicatorVisibility = 0;

    // The mask 0x7 matches any change. For example, if only the view type changed, the flags are
    // 0x2, so the item block below is skipped but icon visibility is still recomputed; a new item
    // gives 0x1 and runs both.
    if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        itemSubtitle = item.getSubtitle();
                        itemTitle = item.getTitle();
                        itemIndicatorVisibility = item.getIndicatorVisibility();
                    }
                }
                // This check is not guarded by 0x5 because icon visibility also depends on
                // viewType, whose bit is 0x2.
                if (item != null) {
                    itemIconVisibility = item.getIconVisibility(viewType);
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.icon.setVisibility(itemIconVisibility);
    }
    // With flags of 0x2 alone this block is skipped, and the title, subtitle and indicator keep
    // their previous values.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemTitle);
      this.pagerIndicator.setVisibility(itemIndicatorVisibility);
      TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
    }
  }
}
