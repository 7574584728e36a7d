/*
 * Resolves the poster row's views by id under the given root and stores them in the FeedViewHolder
 * fields, including the nested horizontal list and its page indicator.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FeedAdapter$FeedViewHolder_ViewBinding implements Unbinder {

    public FeedAdapter$FeedViewHolder_ViewBinding(FeedAdapter.FeedViewHolder feedViewHolder, View view) {
        feedViewHolder.postersTitle = Utils.findRequiredViewAsType(view, R.id.poster_list_title, "field 'postersTitle'", TextView.class);
        feedViewHolder.postersDate = Utils.findRequiredViewAsType(view, R.id.poster_list_date, "field 'postersDate'", TextView.class);
        feedViewHolder.horizontalRV = Utils.findRequiredViewAsType(view, R.id.poster_rv, "field 'horizontalRV'", RecyclerView.class);
        feedViewHolder.indicator = Utils.findRequiredViewAsType(view, R.id.rv_indicator, "field 'indicator'", ScrollingPagerIndicator.class);
        feedViewHolder.layout = Utils.findRequiredViewAsType(view, R.id.posters_layout, "field 'layout'", ViewGroup.class);
        // The badge reuses the plan row's notification id, so the poster layout must define a view
        // with that id. It is kept as an untyped View because only its visibility changes.
        feedViewHolder.notificationBadge = Utils.findRequiredView(view, R.id.plan_row_circle_notification, "field 'notificationBadge'");
    }

    @Override
    public void unbind() {
    }
}
