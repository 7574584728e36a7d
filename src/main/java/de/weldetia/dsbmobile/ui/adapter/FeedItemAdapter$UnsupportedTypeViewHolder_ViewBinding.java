/*
 * Fills the three view fields of FeedItemAdapter.UnsupportedTypeViewHolder from the unsupported
 * tile layout when ButterKnife.bind runs for that holder, one id per field, with the field's name
 * given in each string.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class FeedItemAdapter$UnsupportedTypeViewHolder_ViewBinding
        implements Unbinder
{
    /**
     * Only the target's fields are written, and neither the target nor the view is kept.
     */
    public FeedItemAdapter$UnsupportedTypeViewHolder_ViewBinding(  FeedItemAdapter.UnsupportedTypeViewHolder target,
                                                                  View view)
    {
        target.tileImageUnsupporte =
                Utils.b(view, R.id.content_item_img_unsupported, "field 'tileImageUnsupporte'", ImageView.class);
        target.tileImage = Utils.b(view, R.id.content_item_img, "field 'tileImage'", ImageView.class);
        target.layout = Utils.findRequiredView(view, R.id.content_item_layout, "field 'layout'");
    }

    /**
     * This is empty, as no reference was kept.
     */
    @Override
    public void unbind()
    {
    }
}
