/*
 * Looks up each of the six views that MediaViewerPagerFragment marks with @BindView by its id in
 * the inflated layout and assigns it to the matching field. findRequiredViewAsType fails with an
 * error naming the field if a view is missing or has the wrong type, so the layout must contain
 * all six ids. unbind is empty, so the fields keep their views after unbinding.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import de.weldetia.dsbmobile.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class MediaViewerPagerFragment_ViewBinding
  implements Unbinder
{
  public MediaViewerPagerFragment_ViewBinding(MediaViewerPagerFragment paramMediaViewerPagerFragment, View paramView)
  {
    paramMediaViewerPagerFragment.mPager = Utils.findRequiredViewAsType(paramView, R.id.media_pager, "field 'mPager'", ViewPager.class);
    paramMediaViewerPagerFragment.indicator = Utils.findRequiredViewAsType(paramView, R.id.rv_indicator, "field 'indicator'", ScrollingPagerIndicator.class);
    paramMediaViewerPagerFragment.layout = Utils.findRequiredViewAsType(paramView, R.id.mediaviewerpager_layout, "field 'layout'", ViewGroup.class);
    paramMediaViewerPagerFragment.frame = Utils.findRequiredViewAsType(paramView, R.id.media_pager_frame, "field 'frame'", ViewGroup.class);
    paramMediaViewerPagerFragment.toolbar = Utils.findRequiredViewAsType(paramView, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    paramMediaViewerPagerFragment.appBar = Utils.findRequiredViewAsType(paramView, R.id.appbar, "field 'appBar'", AppBarLayout.class);
  }
  
  public void unbind() {}
}
