/*
 * Holds the navigation drawer's views, a container view, a navigation view, two image buttons and
 * a menu list, and one bindable value, the drawer click listeners. A subclass implements
 * setDrawerContent, and the main activity binding calls it to push its own listeners down.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity.ClickListeners;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
  public final View navigationContainer;

  public final NavigationView navigationView;

  public final ImageButton button;

  public final ImageButton secondaryButton;

  public final RecyclerView menuList;

  /**
   * Returned as is by getDrawerContent, and null until a subclass stores a value.
   */
  protected ClickListeners mDrawerContent;

  protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View navigationContainer, NavigationView navigationView, ImageButton button,
      ImageButton secondaryButton, RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationContainer = navigationContainer;
    this.navigationView = navigationView;
    this.button = button;
    this.secondaryButton = secondaryButton;
    this.menuList = menuList;
  }

  public abstract void setDrawerContent(ClickListeners DrawerContent);

  public ClickListeners getDrawerContent() {
    return mDrawerContent;
  }
}
