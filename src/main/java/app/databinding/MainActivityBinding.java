/*
 * Exposes the main screen's views, a drawer layout, a coordinator, an app bar with a toolbar, a
 * bottom navigation bar, a fragment container and a progress bar, plus the binding of the included
 * navigation drawer layout. One bindable value, a ClickListeners object, is stored by the subclass
 * setter and read back by getDrawerContent; the subclass passes it on to the nested drawer
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity.ClickListeners;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final BottomNavigationView bottomNavigation;

  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout coordinator;

  public final DrawerLayout drawerLayout;

  public final FragmentContainerView fragmentContainer;

  /**
   * This is a nested binding rather than a view, so code reaches the drawer's own views through
   * its fields.
   */
  public final NavigationDrawerBinding navigationLayout;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  /**
   * Null until setDrawerContent is called.
   */
  protected ClickListeners mDrawerContent;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BottomNavigationView bottomNavigation, ConstraintLayout contentLayout,
      CoordinatorLayout coordinator, DrawerLayout drawerLayout,
      FragmentContainerView fragmentContainer, NavigationDrawerBinding navigationLayout,
      ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.navigationLayout = navigationLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setDrawerContent(ClickListeners DrawerContent);

  public ClickListeners getDrawerContent() {
    return mDrawerContent;
  }
}
