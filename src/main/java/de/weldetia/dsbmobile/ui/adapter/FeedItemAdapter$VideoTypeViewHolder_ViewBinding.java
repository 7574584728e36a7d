/*
 * Fills the play icon, tile image and layout fields of FeedItemAdapter.VideoTypeViewHolder from
 * the video tile layout when ButterKnife.bind runs for that holder.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class FeedItemAdapter$VideoTypeViewHolder_ViewBinding
        implements Unbinder
{
    /**
     * Each statement resolves one id under view and assigns it to the named field, and the target
     * itself is not retained.
     */
    public FeedItemAdapter$VideoTypeViewHolder_ViewBinding(  FeedItemAdapter.VideoTypeViewHolder target,
                                                           View view)
    {
        target.playButton = Utils.b(view, R.id.content_item_img_play, "field 'playButton'", ImageView.class);
        target.tileImage = Utils.b(view, R.id.content_item_img, "field 'tileImage'", ImageView.class);
        target.layout = Utils.findRequiredView(view, R.id.content_item_layout, "field 'layout'");
    }

    /**
     * This is empty because the constructor kept no reference.
     */
    @Override
    public void unbind()
    {
    }
}
