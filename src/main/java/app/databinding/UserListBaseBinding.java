/*
 * Holds the user list layout's views, an action button, a progress bar, a list and an empty-state
 * text, together with one handler variable. The handler is written through the abstract
 * setHandler, which UserListBinding implements to mark the binding dirty. It is read back through
 * getHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

public abstract class UserListBaseBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  // variables
  protected UserManagerFragment.AddUserClickHandler handler;

  protected UserListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ProgressBar progressBar, RecyclerView recyclerView,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  /**
   * Null is accepted; UserListBinding then gives the button no click listener.
   */
  public abstract void setHandler(@Nullable UserManagerFragment.AddUserClickHandler handler);

  public UserManagerFragment.AddUserClickHandler getHandler() {
    return handler;
  }
}
