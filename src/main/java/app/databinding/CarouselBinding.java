/*
 * Binds a carousel screen layout to the view fields of PagerScreenBinding. mapBindings fills a
 * six-slot array: slot 0 is the root ConstraintLayout and slots 1 to 5 come from the id table. The
 * constructor passes those slots to the superclass by index. There are no variables, so the only
 * state is a dirty flag that invalidateAll sets and executeBindings clears without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbmobile.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class CarouselBinding extends PagerScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
   * cast in the private constructor; for example, carouselImage sits in slot 3 and is passed as
   * the ImageView.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carouselSubtitle, 1);
    sViewsWithIds.put(R.id.carouselTitle, 2);
    sViewsWithIds.put(R.id.carouselImage, 3);
    sViewsWithIds.put(R.id.carouselRecycler, 4);
    sViewsWithIds.put(R.id.pagerIndicator, 5);
  }

  /**
   * Starts with every bit set. The constructor's call to invalidateAll replaces it with 1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public CarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ScrollingPagerIndicator) bindings[5]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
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
