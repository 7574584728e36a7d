/*
 * Exposes the views of a paged screen: a banner, title and subtitle, a recycler view and a
 * ScrollingPagerIndicator. It declares no variables, and the constructor only hands the binding
 * component, root and observed-field count to ViewDataBinding before storing each view reference
 * for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class PagerScreenBinding extends ViewDataBinding {
  public final ImageView bannerImage;

  public final TextView titleView;

  public final TextView subtitleView;

  public final RecyclerView listView;

  public final ConstraintLayout rootLayout;

  public final ScrollingPagerIndicator pagerIndicator;

  /**
   * Views are stored in parameter order with no checks.
   */
  protected PagerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, TextView titleView, TextView subtitleView, RecyclerView listView,
      ConstraintLayout rootLayout, ScrollingPagerIndicator pagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.pagerIndicator = pagerIndicator;
  }
}
