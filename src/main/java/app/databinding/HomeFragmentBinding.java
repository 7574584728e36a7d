/*
 * Binds the home list screen to a ContentAdapter. The screen has a shimmer loading view, a
 * placeholder image and text, three section views, a swipe refresh layout and a recycler. Property
 * changes on the adapter set bits in a dirty mask guarded by the instance lock. executeBindings
 * turns the mask into getter calls and view updates, and calls to start or stop the shimmer. Bit 1
 * means the adapter itself changed; bits 2, 4, 8 and 16 track shimmer visibility, image,
 * placeholder visibility and text; bit 128 is a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewBindingAdapter;
import home.ContentAdapter;
import home.HomeSection;
import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;

public class HomeFragmentBinding extends HomeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Replaced by 128 from the invalidateAll call at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots; slots 4 to 8 come from the id table and the rest from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the adapter, which setViewModel registers as id 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ShimmerFrameLayout) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[8], (View) bindings[6], (View) bindings[5], (View) bindings[4], (SwipeRefreshLayout) bindings[7], (TextView) bindings[3]);
        this.root.setTag(null);
        this.shimmer.setTag(null);
        this.image.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask tested in executeBindings, so a full invalidation
            // reruns every getter and every view update.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.model == variableId) {
            this.setViewModel((ContentAdapter) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ContentAdapter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ContentAdapter viewModel, int fieldId) {
        // Field id 0 sets bit 1, which is also in every mask, so a change to the whole adapter
        // refreshes everything.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BR.shimmerVisibility) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BR.itemsAvailable) {
            // Item availability and progress both set bits 2 and 8 together, so the shimmer
            // visibility and the placeholder visibility are both read again.
            synchronized (this) {
                this.dirtyFlags |= 10L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                this.dirtyFlags |= 10L;
            }
            return true;
        } else if (fieldId == BR.placeholderImage) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.placeholderVisibility) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BR.placeholderText) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ContentAdapter viewModel) {
        // Registers the adapter as local field 0; null removes the registration.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and resets the mask under the lock, so bits set during binding wait for the
            // next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int newsVisibility = 0;
        int postersVisibility = 0;
        int plansVisibility = 0;
        int visibility = 0;
        int resString = 0;
        int shimmer = 0;
        int image = 0;
        ContentAdapter viewModel = this.viewModel;
        // For example, a placeholderText change sets bit 16. 16 & 145 is nonzero, so getTitleRes
        // is read and set on the badge text, while masks 131, 133, 137 and 129 give zero and those
        // views keep their state.
        if ((dirty & 255) != 0) {
            if ((dirty & 131) != 0) {
                if (viewModel != null) shimmer = viewModel.getShimmerVisibility();
            }
            if ((dirty & 161) != 0) {
                // When bit 1 or 128 is set, startShimmer and stopShimmer both run in the same
                // pass, start first.
                if (viewModel != null) viewModel.startShimmer();
            }
            if ((dirty & 129) != 0) {
                if (viewModel != null) {
                    // The three section visibilities are refreshed only on bit 1 or 128; no single
                    // property change reaches them.
                    newsVisibility = viewModel.getSectionVisibility(HomeSection.NEWS);
                    postersVisibility = viewModel.getSectionVisibility(HomeSection.POSTERS);
                    plansVisibility = viewModel.getSectionVisibility(HomeSection.PLANS);
                } else {
                    // Without an adapter all three fall back to 0, the value of View.VISIBLE.
                    newsVisibility = 0;
                    postersVisibility = 0;
                    plansVisibility = 0;
                }
            }
            if ((dirty & 137) != 0) {
                if (viewModel != null) visibility = viewModel.getEmptyVisibility();
            }
            if ((dirty & 145) != 0) {
                if (viewModel != null) resString = viewModel.getTitleRes();
            }
            if ((dirty & 133) != 0) {
                if (viewModel != null) image = viewModel.getImageRes();
            }
            if ((dirty & 193) != 0) {
                if (viewModel != null) viewModel.stopShimmer();
            }
        }
        if ((dirty & 131) != 0) {
            this.shimmer.setVisibility(shimmer);
        }
        if ((dirty & 133) != 0) {
            ViewBindingAdapter.setImageRes(this.image, image);
        }
        if ((dirty & 137) != 0) {
            // The placeholder image and text share one visibility value.
            this.image.setVisibility(visibility);
            this.badgeText.setVisibility(visibility);
        }
        if ((dirty & 129) != 0) {
            this.newsView.setVisibility(newsVisibility);
            this.plansView.setVisibility(plansVisibility);
            this.postersView.setVisibility(postersVisibility);
        }
        if ((dirty & 145) != 0) {
            // setText with an int treats it as a string resource id.
            this.badgeText.setText(resString);
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by these ids.
        HomeFragmentBinding.viewsWithIds.put(R.id.home_posters_view, 4);
        HomeFragmentBinding.viewsWithIds.put(R.id.home_plans_view, 5);
        HomeFragmentBinding.viewsWithIds.put(R.id.home_news_view, 6);
        HomeFragmentBinding.viewsWithIds.put(R.id.home_swipe_refresh, 7);
        HomeFragmentBinding.viewsWithIds.put(R.id.home_recycler, 8);
    }
}
