/*
 * Holds direct references to the views of an app bar screen: an app bar layout with a toolbar, a
 * swipeable pager with its scrolling page indicator, and a frame container, all handed in once at
 * construction by a subclass that finds them in the inflated view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.weldetia.dsbmobile.ui.views.HackyViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class AppBarPagerBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final HackyViewPager viewPager;

  public final FrameLayout fragmentContainer;

  public final ConstraintLayout contentLayout;

  public final ScrollingPagerIndicator pagerIndicator;

  public final Toolbar toolbar;

  protected AppBarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, HackyViewPager viewPager, FrameLayout fragmentContainer,
      ConstraintLayout contentLayout, ScrollingPagerIndicator pagerIndicator, Toolbar toolbar) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields before any view is stored; the view fields are final, so each reference stays fixed
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.viewPager = viewPager;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.pagerIndicator = pagerIndicator;
    this.toolbar = toolbar;
  }
}
