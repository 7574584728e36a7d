/*
 * Fills each view field of a user-row holder from its row view. Every assignment passes the
 * field's layout resource id, its name and the view class it expects. The constructor does all the
 * work, so the fields are set once per row view, and unbind leaves them in place.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class UserAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserAdapter$ViewHolder_ViewBinding(UserAdapter.ViewHolder target, View source) {
    target.image = Utils.b(source, R.id.user_row_img,"field 'image'", ImageView.class);
    target.idTv = Utils.b(source, R.id.user_row_id,"field 'idTv'", TextView.class);
    target.usernameTv = Utils.b(source, R.id.user_row_uname,"field 'usernameTv'", TextView.class);
    target.layout = Utils.b(source, R.id.user_row_layout,"field 'layout'", ViewGroup.class);
    target.selectedIndicator = Utils.b(source, R.id.user_row_selection,"field 'selectedIndicator'", ImageView.class);
    target.menu = Utils.b(source, R.id.user_row_menu,"field 'menu'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
