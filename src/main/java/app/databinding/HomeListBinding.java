/*
 * Declares the views of the home list layout as public final fields and holds the ContentAdapter
 * that a concrete binding reads from. The constructor only stores the views it is given and
 * forwards the local field count to ViewDataBinding. setViewModel is abstract; HomeFragmentBinding
 * implements it by registering the adapter before storing it in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import home.ContentAdapter;

public abstract class HomeListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View newsView;
    @NonNull
    public final View plansView;
    @NonNull
    public final View postersView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView badgeText;

    /**
     * Null until setViewModel runs; HomeFragmentBinding checks it for null before every getter
     * call.
     */
    @Nullable
    protected ContentAdapter viewModel;

    /**
     * The first three arguments go to ViewDataBinding, where _localFieldCount sets how many
     * observable fields the subclass may register.
     */
    protected HomeListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ShimmerFrameLayout shimmerFrameLayout, ImageView imageView, RecyclerView recyclerView, View newsView, View plansView, View postersView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = constraintLayout;
        this.shimmer = shimmerFrameLayout;
        this.image = imageView;
        this.recycler = recyclerView;
        this.newsView = newsView;
        this.plansView = plansView;
        this.postersView = postersView;
        this.swipeRefresh = swipeRefreshLayout;
        this.badgeText = textView;
    }

    abstract public void setViewModel(ContentAdapter viewModel);

    public ContentAdapter getViewModel() {
        return viewModel;
    }
}
