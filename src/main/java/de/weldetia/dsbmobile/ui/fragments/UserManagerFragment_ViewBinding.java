/*
 * Binds UserManagerFragment's list, empty-state text, add button and progress bar from the
 * inflated layout, and routes debounced clicks on the add button to onClickAdd. Each required
 * lookup fails if its view is absent.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.weldetia.dsbmobile.R;

public class UserManagerFragment_ViewBinding
  implements Unbinder
{
  public UserManagerFragment_ViewBinding(final UserManagerFragment target, View paramView)
  {
    target.recyclerView = Utils.findRequiredViewAsType(paramView, R.id.user_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.nousersTV = Utils.findRequiredViewAsType(paramView, R.id.user_nouser_tv, "field 'nousersTV'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a FloatingActionButton.
    View localView = Utils.findRequiredView(paramView, R.id.user_list_fab_add, "field 'addButton' and method 'onClickAdd'");
    target.addButton = Utils.castView(localView, R.id.user_list_fab_add, "field 'addButton'", FloatingActionButton.class);
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        target.onClickAdd();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(paramView, R.id.progressBar, "field 'mProgress'", ProgressBar.class);
  }
  
  /**
   * Empty, so the fields and the click listener stay in place.
   */
  public void unbind() {}
}
