/*
 * Fills the fields of a poster-row holder from its row view, passing each field's resource id,
 * name and expected class. The notification badge field is a plain View, so it alone goes through
 * findRequiredView with no class argument. The constructor sets every field once per row view.
 */
package de.weldetia.dsbmobile.ui.adapter.flavour;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class FolderAdapter$FolderItemsViewHolder_ViewBinding implements Unbinder {
  public FolderAdapter$FolderItemsViewHolder_ViewBinding(
      FolderAdapter.FolderItemsViewHolder target, View source) {
    target.postersTitle = Utils.b(source, R.id.poster_list_title,"field 'postersTitle'", TextView.class);
    target.postersDate = Utils.b(source, R.id.poster_list_date,"field 'postersDate'", TextView.class);
    target.horizontalRV = Utils.b(source, R.id.poster_rv,"field 'horizontalRV'", RecyclerView.class);
    target.layout = Utils.b(source, R.id.posters_layout,"field 'layout'", ViewGroup.class);
    target.notificationBadge = Utils.findRequiredView(source, R.id.plan_row_circle_notification,"field 'notificationBadge'");
  }

  @Override
  public void unbind() {
  }
}
