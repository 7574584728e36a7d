/*
 * Fills the seven view fields of a folder-row holder from its row view, passing each field's
 * resource id, name and expected class. circleLayout is a plain View, so it alone uses
 * findRequiredView. circleNotification reads the same plan_row_circle_notification id as the
 * poster row's badge, so that id has to exist in both row layouts.
 */
package de.weldetia.dsbmobile.ui.adapter.flavour;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class FolderAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  public FolderAdapter$FolderViewHolder_ViewBinding(FolderAdapter.FolderViewHolder target,
      View source) {
    target.title = Utils.b(source, R.id.folder_row_name,"field 'title'", TextView.class);
    target.date = Utils.b(source, R.id.folder_row_date,"field 'date'", TextView.class);
    target.layout = Utils.b(source, R.id.folder_row_layout,"field 'layout'", ViewGroup.class);
    target.circleText = Utils.b(source, R.id.folder_row_circle_text,"field 'circleText'", TextView.class);
    target.circleLayout = Utils.findRequiredView(source, R.id.folder_row_circle,"field 'circleLayout'");
    target.circleLayoutImage = Utils.b(source, R.id.folder_row_circle_image,"field 'circleLayoutImage'", ImageView.class);
    target.circleNotification = Utils.b(source, R.id.plan_row_circle_notification,"field 'circleNotification'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
