/*
 * Fills the WebView and layout fields of FeedItemAdapter.WebItemViewHolder from the web tile
 * layout when ButterKnife.bind runs for it.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class FeedItemAdapter$WebItemViewHolder_ViewBinding
        implements Unbinder
{
    /**
     * Both fields must be set before the holder's constructor uses webView, which it does right
     * after ButterKnife.bind returns.
     */
    public FeedItemAdapter$WebItemViewHolder_ViewBinding(  FeedItemAdapter.WebItemViewHolder target,
                                                         View view)
    {
        target.webView = Utils.b(view, R.id.content_item_webview, "field 'webView'", WebView.class);
        target.layout = Utils.findRequiredView(view, R.id.content_item_layout, "field 'layout'");
    }

    /**
     * Nothing is held, so nothing is released.
     */
    @Override
    public void unbind()
    {
    }
}
