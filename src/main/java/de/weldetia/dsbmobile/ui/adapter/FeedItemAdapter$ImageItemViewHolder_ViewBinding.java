/*
 * Fills the view fields of FeedItemAdapter.ImageItemViewHolder from the image tile layout when
 * ButterKnife.bind runs for that holder, one id per field, with the field's name given in each
 * string.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class FeedItemAdapter$ImageItemViewHolder_ViewBinding
        implements Unbinder
{
    /**
     * Only the target's fields are written, and neither the target nor the view is kept
     * afterwards.
     */
    public FeedItemAdapter$ImageItemViewHolder_ViewBinding(  FeedItemAdapter.ImageItemViewHolder target,
                                                            View view)
    {
        target.tileImage = Utils.b(view, R.id.content_item_img, "field 'tileImage'", ImageView.class);
        target.tileImageBackground =
                Utils.b(view, R.id.content_item_img_bgr, "field 'tileImageBackground'", ImageView.class);
        // The layout field is a plain View, so no class argument is passed here.
        target.layout = Utils.findRequiredView(view, R.id.content_item_layout, "field 'layout'");
        target.progressBar = Utils.b(view, R.id.content_item_progress, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * There is nothing to release, because the constructor kept no reference.
     */
    @Override
    public void unbind()
    {
    }
}
