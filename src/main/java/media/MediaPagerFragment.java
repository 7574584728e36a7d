/*
 * Shows a list of Content items in a ViewPager of ContentFragment pages, with the list and current
 * position held in a MediaViewModel scoped to the hosting activity. onCreate writes the argument
 * list into the model and sets the start position only when the model holds -1, so a position
 * already in the model is kept. onCreateView binds the views and runs setupViews, which builds the
 * adapter from the model's list, shows the pager indicator only for more than one item, sets the
 * toolbar title for the current item and hides the app bar. Selecting a page toggles controls
 * except on Pdf and Htm items.
 */
package media;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragments.BaseFragment;

import com.google.android.material.appbar.AppBarLayout;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.ui.activities.MediaFullscreenActivity;

import de.weldetia.dsbmobile.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AppBarPagerBinding;

import app.binding.BindingInflater;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import util.NavigationUtils;

import viewmodel.MediaViewModel;

public class MediaPagerFragment extends BaseFragment {

    protected ViewGroup contentLayout;
    protected ViewGroup bottomLayout;
    protected Toolbar toolbar;
    protected AppBarLayout appBarLayout;
    protected ViewPager viewPager;
    protected ScrollingPagerIndicator pagerIndicator;
    /**
     * Taken from the activity's ViewModelProvider, so the list and position are shared with other
     * users of that activity's model.
     */
    private MediaViewModel viewModel;
    private ContentViewType viewType;
    private MediaFullscreenActivity activity;

    private boolean isInitialized = false;

    /**
     * These keys must match those read in onCreate.
     */
    public static MediaPagerFragment newInstance(ArrayList<Content> mediaList, int position,
                                                 ContentViewType viewType) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("mediaList", mediaList);
        args.putInt("position", position);
        args.putSerializable("viewType", viewType);
        MediaPagerFragment mediaPagerFragment = new MediaPagerFragment();
        mediaPagerFragment.setArguments(args);
        return mediaPagerFragment;
    }

    /**
     * Picks the bottom margin: without a permanent menu key the navigation bar height from
     * NavigationUtils, otherwise the bottom_margin dimension; the layout params object is changed
     * in place.
     */
    private void updateBottomMargin(){
        ViewGroup.MarginLayoutParams bottomLayoutParams = (ViewGroup.MarginLayoutParams) bottomLayout.getLayoutParams();
        int navigationHeight = 0;
        if (!ViewConfiguration.get(getContext()).hasPermanentMenuKey()) {
            navigationHeight = NavigationUtils.getNavigationBarHeight(getContext());
        }else {
            navigationHeight = getResources().getDimensionPixelOffset(R.dimen.bottom_margin);
        }
        bottomLayoutParams.bottomMargin = navigationHeight;
    }

    private void updateTitle(int position){
        // -1, the model's value for no stored position, maps to 0 so the first item's title is
        // used.
        position = position != -1 ? position : 0;
        List<Content> contentList = viewModel.getContents().getValue();
        // The size check skips positions out of range: with 3 items, position 3 leaves the toolbar
        // unchanged.
        if (contentList != null && contentList.size() > position) {
            Content content = contentList.get(position);
            toolbar.setTitle(content.getTitle());
            toolbar.setSubtitle(content.getDate());
        }
    }

    private void updatePagerVisibility(){
        // With no list in the model, the indicator is neither shown nor hidden.
        if (viewModel.getContents().getValue() != null) {
            if (viewModel.getContents().getValue().size() > 1) {
                pagerIndicator.setVisibility(View.VISIBLE);
                // attachToPager needs the pager's adapter, which setupPager sets before calling
                // this.
                pagerIndicator.attachToPager(viewPager);
                viewPager.setCurrentItem(viewModel.getPosition());
            }else {
                pagerIndicator.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPager(){
        // The model's list must be non-null here, since the adapter calls size() on it; the
        // adapter keeps this same list reference.
        ContentPagerAdapter adapter = new ContentPagerAdapter(getChildFragmentManager(), viewModel.getContents().getValue());
        viewPager.setAdapter(adapter);

        updatePagerVisibility();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int state) {}
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Reads from the adapter's list, so the position indexes the same items as the
                // pages.
                Content content = adapter.getContent(position);
                if (content != null) {
                    switch (content.typeOfContent()) {
                        case Pdf:
                        case Htm:
                            // do not toggle controls
                            return;
                        default:
                            // Any other type, Img included, toggles controls.
                            toggleControls();
                    }
                }
            }
        });
    }

    private void setupViews(){
        // Runs from onCreateView and needs viewModel, which onCreate sets only with an activity.
        this.toggleControls();
        setupPager();
        // keep the bottom layout clear of the navigation bar
        this.updateBottomMargin();

        // show the current page's title on the toolbar
        updateTitle(viewModel.getPosition());
        // Set again here because updatePagerVisibility only selects the position for lists of more
        // than one item.
        viewPager.setCurrentItem(viewModel.getPosition());
        // Hides the app bar and toolbar, so the title set above stays out of view while they are
        // hidden.
        hideBars();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // The hosting activity must be a MediaFullscreenActivity, or the cast throws
            // ClassCastException.
            activity = (MediaFullscreenActivity) getActivity();
            viewModel = ViewModelProviders.of(getActivity()).get(MediaViewModel.class);
            if (getArguments() != null) {
                ArrayList<Content> contents = getArguments().getParcelableArrayList("mediaList");
                // Contents are replaced on every onCreate call; the position is not.
                viewModel.setContents(contents);
                if (viewModel.getPosition() == -1) {
                    // Falls back to 0 when the arguments hold no "position" entry.
                    viewModel.setPosition(getArguments().getInt("position", 0));
                }
                viewType = (ContentViewType) getArguments().getSerializable("viewType");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppBarPagerBinding binding = BindingInflater.inflate(inflater, R.layout.fragment_viewpager_media, container);
        viewPager = binding.viewPager;
        pagerIndicator = binding.pagerIndicator;
        contentLayout = binding.contentLayout;
        bottomLayout = binding.fragmentContainer;
        toolbar = binding.toolbar;
        appBarLayout = binding.appBar;

        setupViews();
        return binding.getRoot();
    }

    public void hideBars() {
        appBarLayout.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Empty hook that toggleControls calls first; a subclass can override it to act before
     * controls change.
     */
    public void onBeforeVisibilityChange() {

    }

    /**
     * Only ever sets the indicator visible, and only for lists of more than one item; it hides
     * nothing.
     */
    public void toggleControls(){
        onBeforeVisibilityChange();

        if (viewModel.getContents().getValue() != null &&
                viewModel.getContents().getValue().size() > 1) {
            pagerIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * FragmentStatePagerAdapter destroys pages that leave the pager's window and keeps their saved
     * state; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the current page reach the resumed
     * state.
     */
    private static class ContentPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Content> contents;

        ContentPagerAdapter(FragmentManager fm, List<Content> contents) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.contents = contents;
        }

        @Override
        public int getCount() {
            return contents.size();
        }

        @Override
        public Fragment getItem(int position) {
            Content content = contents.get(position);
            // Each call creates a new ContentFragment for the item and its index.
            return ContentFragment.newInstance(content, position);
        }

        public Content getContent(int position) {
            return contents.get(position);
        }
    }

}
