package de.weldetia.dsbmobile.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.weldetia.dsbmobile.R;

public class ContentFragment_ViewBinding implements Unbinder {
    public ContentFragment_ViewBinding(ContentFragment target, View source) {
        target.recyclerView = Utils.b(source, R.id.content_rv, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.b(source, R.id.content_swiperefresh, "field 'swipe'", SwipeRefreshLayout.class);
        target.noContentText = Utils.b(source, R.id.content_nocontent_tv, "field 'noContentText'", TextView.class);
        target.shimmerLayout = Utils.b(source, R.id.content_shimmer_container, "field 'shimmerLayout'", ShimmerFrameLayout.class);
        target.placeholderPoster = Utils.a(source, R.id.content_shimmer_placeholder_poster, "field 'placeholderPoster'");
        target.placeholderPlans = Utils.a(source, R.id.content_shimmer_placeholder_plans, "field 'placeholderPlans'");
        target.placeholderNews = Utils.a(source, R.id.content_shimmer_placeholder_news, "field 'placeholderNews'");
    }

    /**
     * Empty, so none of the seven fields is cleared here and each keeps its view.
     */
    @Override
    public void unbind() {
    }
}
