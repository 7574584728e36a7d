/*
 * Hosts a swipeable pager of media items with a toolbar, an app bar and a page indicator, and
 * switches those controls for fullscreen viewing. onCreate copies the media list and start
 * position from the arguments into an activity-scoped MediaViewModel. onCreateView binds the views
 * with ButterKnife and then runs initViews, which builds the adapter from the view model's list
 * and positions the pager. The inner adapter makes each page as a MediaViewerFragment, and those
 * children call back through MediaPagerListener.toggleFullscreen to flip isFullscreen.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.ui.activities.MediaFullscreenActivity;
import app.shared.core.data.viewmodels.MediaViewModel;
import app.shared.core.ui.listeners.MediaPagerListener;
import app.shared.core.utils.NavigationBarUtils;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class MediaViewerPagerFragment
  extends BaseFragment
  implements MediaPagerListener
{
  @BindView(R.id.appbar)
  protected AppBarLayout appBar;
  @BindView(R.id.media_pager_frame)
  protected ViewGroup frame;
  @BindView(R.id.rv_indicator)
  protected ScrollingPagerIndicator indicator;
  /**
   * Starts as false even though initViews ends with hideChrome, so the first toggle takes the
   * hideControls branch.
   */
  private boolean isFullscreen = false;
  @BindView(R.id.mediaviewerpager_layout)
  protected ViewGroup layout;
  @BindView(R.id.media_pager)
  protected ViewPager mPager;
  @BindView(R.id.toolbar)
  protected Toolbar toolbar;
  /**
   * Scoped to the activity, so the stored position outlives a recreation of this fragment.
   */
  private MediaViewModel viewModel;
  
  /**
   * Sets the pager frame's bottom margin to the navigation bar height, or to the standard vertical
   * margin when the device reports a permanent menu key.
   */
  private void adjustBottomMargin()
  {
    // Without a hardware menu key the on-screen navigation bar needs room below the pager
    int i = !ViewConfiguration.get(p()).hasPermanentMenuKey() ? NavigationBarUtils.getNavigationBarHeight(p()) : getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin);
    ((ViewGroup.MarginLayoutParams)frame.getLayoutParams()).bottomMargin = i;
  }
  
  /**
   * setupPager must run before setCurrentItem, because the pager has no pages until its adapter is
   * set; hideChrome runs last.
   */
  private void initViews()
  {
    showControls();
    setupPager();
    adjustBottomMargin();
    updateToolbar(viewModel.getPosition());
    mPager.setCurrentItem(viewModel.getPosition());
    hideChrome();
  }
  
  /**
   * The list travels as parcelables and the view type as a Serializable; the position is the first
   * index shown, used only while the view model holds none.
   */
  public static MediaViewerPagerFragment newInstance(ArrayList<Content> paramArrayList, int paramInt, ContentViewType paramContentViewType)
  {
    Bundle localBundle = new Bundle();
    localBundle.putParcelableArrayList("mediaList", paramArrayList);
    localBundle.putInt("position", paramInt);
    localBundle.putSerializable("viewType", paramContentViewType);
    MediaViewerPagerFragment fragment = new MediaViewerPagerFragment();
    fragment.setArguments(localBundle);
    return fragment;
  }
  
  @SuppressLint({"ClickableViewAccessibility"})
  private void setupPager()
  {
    // The list comes straight from the view model's LiveData value, so onCreate must have set it;
    // a null list would fail in the adapter's getCount.
    MediaPagerAdapter localMediaPagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), (List)viewModel.getMediaList().getValue());
    mPager.setAdapter(localMediaPagerAdapter);
    updateIndicator();
    mPager.a(new ViewPager.OnPageChangeListener()
    {
      @Override
      public void a(int paramAnonymousInt) {}
      
      @Override
      public void onPageScrolled(int paramAnonymousInt1, float paramAnonymousFloat, int paramAnonymousInt2) {}
      
      // Looks up the content at the given index. For Htm and Pdf nothing happens; for any other
      // type showControls runs. An index outside the list throws in getContent.
      @Override
      public void b(int paramAnonymousInt)
      {
        Content localContent = localMediaPagerAdapter.getContent(paramAnonymousInt);
        if (localContent != null)
        {
          switch (localContent.typeOfContent())
          {
          case Htm:
          case Pdf:
            break;
          default: 
            showControls();
            break;
          }
        }
      }
    });
  }
  
  private void updateIndicator()
  {
    // With a null list the indicator is left as it is, and with one item or none it is hidden. For
    // example, a list of three attaches the indicator and reselects the stored position.
    if (viewModel.getMediaList().getValue() != null) {
      if (((List)viewModel.getMediaList().getValue()).size() > 1)
      {
        indicator.setVisibility(0);
        indicator.attachToPager(mPager);
        mPager.setCurrentItem(viewModel.getPosition());
      }
      else
      {
        indicator.setVisibility(8);
      }
    }
  }
  
  /**
   * A position of -1, the view model's unset value, falls back to item 0. An index past the end
   * leaves the toolbar unchanged: with three items and position 5, the old title stays.
   */
  private void updateToolbar(int paramInt)
  {
    int i = paramInt;
    if (paramInt == -1) {
      i = 0;
    }
    Object localObject = (List)viewModel.getMediaList().getValue();
    if ((localObject != null) && (((List)localObject).size() > i))
    {
      localObject = (Content)((List)localObject).get(i);
      toolbar.setTitle(((Content)localObject).getTitle());
      toolbar.setSubtitle(((Content)localObject).getDate());
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View view = paramLayoutInflater.inflate(R.layout.fragment_viewpager_media, paramViewGroup, false);
    // Binding must come before initViews, which reads the bound views.
    ButterKnife.bind(this, view);
    initViews();
    return view;
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (getActivity() != null)
    {
      // The cast fails unless the host activity is a MediaFullscreenActivity.
      MediaFullscreenActivity activity = (MediaFullscreenActivity)getActivity();
      viewModel = ViewModelProviders.of(getActivity()).get(MediaViewModel.class);
      // The media list is replaced from the arguments on every creation, but the position is taken
      // from them only while the view model still holds -1, so an earlier position wins after
      // recreation.
      if (getArguments() != null)
      {
        ArrayList localArrayList = getArguments().getParcelableArrayList("mediaList");
        viewModel.setMediaList(localArrayList);
        if (viewModel.getPosition() == -1)
        {
          int i = getArguments().getInt("position", 0);
          viewModel.setPosition(i);
        }
        ContentViewType viewType = (ContentViewType)getArguments().getSerializable("viewType");
      }
    }
  }
  
  public void hideChrome()
  {
    appBar.setVisibility(8);
    toolbar.setVisibility(8);
  }
  
  public void hideControls()
  {
    hideChrome();
    indicator.setVisibility(8);
  }
  
  /**
   * Empty hook that runs at the start of showControls; a subclass can override it.
   */
  public void onBeforeShowControls() {}
  
  /**
   * Sets only the indicator, and only when there is more than one item; the app bar and toolbar
   * stay as hideChrome left them.
   */
  public void showControls()
  {
    onBeforeShowControls();
    if ((viewModel.getMediaList().getValue() != null) && (((List)viewModel.getMediaList().getValue()).size() > 1)) {
      indicator.setVisibility(0);
    }
  }
  
  /**
   * Called by child pages through MediaPagerListener; alternates between hideControls and
   * showControls, starting with hideControls.
   */
  @Override
  public void toggleFullscreen()
  {
    if (!isFullscreen)
    {
      isFullscreen = true;
      hideControls();
      return;
    }
    isFullscreen = false;
    showControls();
  }
  
  /**
   * Creates a new MediaViewerFragment for each position from the list it was given, passing the
   * item and its index.
   */
  private class MediaPagerAdapter
    extends s
  {
    private List<Content> contents;
    
    MediaPagerAdapter(FragmentManager paramFragmentManager, List<Content> paramList)
    {
      super(paramFragmentManager, 1);
      contents = paramList;
    }
    
    public Content getContent(int paramInt)
    {
      return (Content)contents.get(paramInt);
    }
    
    @Override
    public int getCount()
    {
      return contents.size();
    }
    
    @Override
    public Fragment getItem(int paramInt)
    {
      return MediaViewerFragment.newInstance((Content)contents.get(paramInt), paramInt);
    }
  }
}
