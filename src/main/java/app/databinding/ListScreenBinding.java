/*
 * Exposes the views of a list screen with pull-to-refresh and a floating action button, plus one
 * EmptyStateViewModel variable. The subclass implements setViewModel to store the model in
 * mViewModel and schedule a rebind; getViewModel returns whatever was stored last, which is null
 * until a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView messageView;

  /**
   * Shared with the subclass, which writes it in setViewModel and reads it while binding.
   */
  protected app.viewmodel.EmptyStateViewModel mViewModel;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ImageView icon, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.messageView = messageView;
  }

  public abstract void setViewModel(app.viewmodel.EmptyStateViewModel viewModel);

  public app.viewmodel.EmptyStateViewModel getViewModel() {
    return mViewModel;
  }
}
