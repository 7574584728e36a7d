/*
 * Shows one kind of content (home feed, posters, plans, news or a folder tree) in a RecyclerView,
 * selected by the ContentViewType stored in the fragment's arguments. c reads that type and a
 * margin; b fetches the hosting MainActivity and a ContentViewModel, then initViews runs the
 * type's setup method, which creates the layout manager, the adapter and a LiveData observer, and
 * starts the shimmer placeholder. Observers hand new lists to the show methods, which switch
 * between the empty and content states and end the loading display; a swipe calls loadContent, and
 * its callback only stops the spinner or shows the empty state. The options menu adds search
 * filtering and the sort dialog, and folder navigation keeps a stack of toolbar titles and caches
 * updates that arrive while a folder is open.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import core.lib.base.data.SettingsManager;
import core.lib.base.data.repository.ContentRepository;
import core.lib.base.data.viewmodel.ContentViewModel;
import core.lib.base.interfaces.listener.ContentClickListener;
import core.lib.base.interfaces.listener.ItemClickListener;
import core.lib.base.models.items.ListItem;
import core.lib.base.utils.ContentUtils;
import core.lib.base.utils.Logger;

import dagger.android.support.AndroidSupportInjection;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.Start;
import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.ui.activities.MainActivity;
import de.weldetia.dsbmobile.ui.adapter.CircleContentAdapter;
import de.weldetia.dsbmobile.ui.adapter.FeedAdapter;
import de.weldetia.dsbmobile.ui.adapter.NewsAdapter;
import de.weldetia.dsbmobile.ui.adapter.common.base.SelectableAdapter;
import de.weldetia.dsbmobile.ui.adapter.flavour.FolderAdapter;
import de.weldetia.dsbmobile.ui.dialogs.SortModeDialog;
import de.weldetia.dsbmobile.ui.views.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

/**
 * Fragment zur Anzeige von Content.
 */
public class ContentFragment extends BaseFragment {
    
    private final static String TAG = ContentFragment.class.getSimpleName();
    
    /**
     * Chooses the setup method, the placeholder and the loader call, and its string form is passed
     * to SortModeDialog as the settings key.
     */
    private ContentViewType viewType;
    
    @BindView(R.id.content_rv)
    protected RecyclerView recyclerView;
    
    @BindView(R.id.content_nocontent_tv)
    protected TextView noContentText;
    
    @BindView(R.id.content_swiperefresh)
    protected SwipeRefreshLayout swipe;
    
    @BindView(R.id.content_shimmer_container)
    protected ShimmerFrameLayout shimmerLayout;
    
    @BindView(R.id.content_shimmer_placeholder_poster)
    protected View placeholderPoster;
    
    @BindView(R.id.content_shimmer_placeholder_plans)
    protected View placeholderPlans;
    
    @BindView(R.id.content_shimmer_placeholder_news)
    protected View placeholderNews;
    
    /**
     * Both search fields are only set in onCreateOptionsMenu and stay null until the menu is
     * built.
     */
    protected SearchView searchView;
    
    protected MenuItem searchItem;
    
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    
    /**
     * Set in b from the host; folder navigation uses it to disable and re-enable the home button.
     */
    private MainActivity mainActivity;
    
    private RecyclerView.LayoutManager layoutManager;
    
    /**
     * Holds the concrete adapter created by the setup method for viewType. The show methods and
     * the listeners cast it back to that class, so each cast only holds for its own view type.
     */
    private SelectableAdapter adapter;
    
    private ContentViewModel viewModel;
    
    /**
     * Pixel size of activity_vertical_margin, read in c so it is ready before the setup methods
     * build their SpacingItemDecoration.
     */
    private int margin;
    
    /**
     * Merkt sich die Titel des Ordnerwegs, den der Benutzer im Karrierebereich durchlaufen hat
     */
    private Stack<String> folderStack = new Stack<>();
    
    /**
     * Speichert Karriereinhalt im Hintergrund zwischen, wenn der Benutzer
     * durch den Karriere-Ordner navigiert
     */
    private List<Content> cachedContentList;
    
    /**
     * Clicks on items that are not folders do nothing. Opening a folder turns off the home button
     * and swipe refresh so a reload cannot replace the folder view. Then the current title is
     * pushed before the folder title is shown, one push per folder, which navigateBack undoes with
     * one pop.
     */
    private ContentClickListener folderListener = new ContentClickListener() {
        @Override
        public void onContentClicked(Content contentClicked) {
            if (contentClicked.isFolder()) {
                mainActivity.disableHomeButton();
                swipe.setEnabled(false);
                ((FolderAdapter) adapter).openFolder(contentClicked);
                folderStack.push(getToolbarTitle());
                setToolbarTitle(contentClicked.getTitle());
            }
        }
    };
    
    /**
     * The enum goes under the key "type", which c reads back, so the fragment must be created here
     * for viewType to be set.
     */
    public static ContentFragment newInstance(ContentViewType viewType) {
        ContentFragment frag = new ContentFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", viewType);
        frag.m(args);
        return frag;
    }
    
    /**
     * Maps the view type to its placeholder: FOLDER shares the plans placeholder and HOME shares
     * the poster one. Any other type returns without touching a view, so showLoading and
     * hideLoading do nothing to the placeholders for it.
     */
    private void setPlaceholderVisible(ContentViewType ct, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        View v;
        switch (ct) {
            case FOLDER:
            case PLANS:
                v = placeholderPlans;
                break;
            case POSTER:
            case HOME:
                v = placeholderPoster;
                break;
            case NEWS:
                v = placeholderNews;
                break;
            default:
                return;
        }
        v.setVisibility(visibility);
    }
    
    private void initViews(View v) {
        // View Binding
        ButterKnife.bind(this, v);
        
        // View Initializing
        switch (viewType) {
            case HOME:
                setupHomeView();
                break;
            case POSTER:
                setupPosterView();
                break;
            case PLANS:
                setupPlansView();
                break;
            case NEWS:
                setupNewsView();
                break;
            case FOLDER:
                setupFolderView();
                break;
        }

        // RecyclerView adapter und layoutManager updaten
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }

        // view caching
        recyclerView.setItemViewCacheSize(10);
        
        // Refresh listener
        swipe.setOnRefreshListener(this::loadContent);
        
        // LoadingView anzeigen
        showLoading();
    }
    
    /**
     * Unlike the other setups, this one registers the fragment with MainActivity. The observer
     * shows new contents only at the top level. While the adapter's folder stack is not empty, the
     * list is copied into cachedContentList instead, so the open folder is not replaced; a later
     * update overwrites the earlier copy, and navigateBack shows it once the top level is reached
     * again.
     */
    private void setupFolderView() {
        mainActivity.setCurrentFragment(this);
        layoutManager = new GridLayoutManager(p(), 1);
        ((GridLayoutManager) layoutManager).k(1);
        recyclerView.setHorizontalScrollBarEnabled(true);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        adapter = new FolderAdapter(viewType, false, folderListener);
        
        viewModel.getFolderContents().observe(getViewLifecycleOwner(), list -> {
            if (((FolderAdapter) adapter).getFolderStack().empty()) {
                showContentList(list);
            } else {
                cachedContentList = new ArrayList<>(list);
                Log.d(TAG, "Karriere-Daten zwischengespeichert");
            }
        });
    }
    
    /**
     * A one-column grid with spacing between cards, fed by the start items LiveData through
     * showStartList.
     */
    private void setupHomeView() {
        layoutManager = new GridLayoutManager(p(), 1);
        ((GridLayoutManager) layoutManager).k(1);
        recyclerView.setHorizontalScrollBarEnabled(true);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.addItemDecoration(new SpacingItemDecoration(margin));
        recyclerView.setHasFixedSize(false);
        recyclerView.requestDisallowInterceptTouchEvent(false);
        adapter = new FeedAdapter(ContentViewType.HOME);
        viewModel.getStartItems().observe(getViewLifecycleOwner(), this::showStartList);
    }
    
    /**
     * Same single-column spaced layout as the home feed, but with a vertical instead of a
     * horizontal scrollbar, fed by showNewsList.
     */
    private void setupNewsView() {
        layoutManager = new GridLayoutManager(p(), 1);
        ((GridLayoutManager) layoutManager).k(1);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration(margin));
        recyclerView.setHasFixedSize(false);
        adapter = new NewsAdapter(ContentViewType.NEWS);
        viewModel.getNews().observe(getViewLifecycleOwner(), this::showNewsList);
    }
    
    /**
     * A linear list with divider lines; the divider is added only when p() is non-null.
     */
    private void setupPlansView() {
        layoutManager = new LinearLayoutManager(h());
        recyclerView.setAdapter(adapter);
        if (p() != null) {
            recyclerView.addItemDecoration(new DividerItemDecoration(p(), DividerItemDecoration.VERTICAL));
        }
        recyclerView.setHasFixedSize(true);
        // Tapping a timetable saves its id and date in App storage as last seen, rebinds that row
        // so its look can change, then hands the timetable's children to ContentUtils.preload. A
        // null item or null data is logged or skipped without any change.
        ItemClickListener<ListItem> dec = timetable -> {
            CircleContentAdapter adp = (CircleContentAdapter) adapter;
            if (timetable == null) {
                Logger.error(TAG, "Timetable is null");
                return;
            }
            Content content = (Timetable) timetable.getData();
            if (content != null) {
                App.getStorage().saveLastSeen(content.getId(), content.getDate());
                adapter.refreshItem(timetable);
                
                ContentUtils.preload(p(), 0, content.getChilds());
            }
        };
        adapter = new CircleContentAdapter(dec);
        viewModel.getTimetables().observe(getViewLifecycleOwner(), this::showTimetableList);
    }
    
    /**
     * Change animations are turned off so that a changed poster is rebound in place without the
     * cross-fade RecyclerView would otherwise play.
     */
    private void setupPosterView() {
        layoutManager = new GridLayoutManager(p(), 1);
        ((GridLayoutManager) layoutManager).k(1);
        recyclerView.setHorizontalScrollBarEnabled(true);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.addItemDecoration(new SpacingItemDecoration(margin));
        recyclerView.setHasFixedSize(false);
        recyclerView.requestDisallowInterceptTouchEvent(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FeedAdapter(ContentViewType.POSTER);
        viewModel.getDocuments().observe(getViewLifecycleOwner(), this::showDocumentList);
    }
    
    /**
     * Reached through the callback given to SortModeDialog after the new choice is saved; with no
     * adapter yet, nothing happens.
     */
    private void onSortChanged() {
        if (adapter != null) {
            adapter.sortItems();
        }
    }
    
    private void showLoading() {
        setPlaceholderVisible(viewType, true);
        shimmerLayout.a();
    }
    
    private void hideLoading() {
        // b() is only called on a visible shimmer container, but the placeholder is hidden either
        // way, so a repeat call only hides it again.
        if (shimmerLayout.getVisibility() == View.VISIBLE) {
            shimmerLayout.b();
        }
        setPlaceholderVisible(viewType, false);
    }
    
    /**
     * Used by the folder observer and by navigateBack. A null list is logged and ignored, leaving
     * any running shimmer and the current state as they are. An empty list shows the no-content
     * text, and anything else goes to the FeedAdapter.
     */
    private void showContentList(List<Content> contentList) {
        if (contentList == null) {
            Logger.error(TAG, "ContentList is null");
            return;
        }
        
        if (contentList.isEmpty()) {
            showEmptyState();
        } else {
            showContentState();
            ((FeedAdapter) adapter).updateContents(contentList);
        }
    }
    
    /**
     * Same null, empty and content pattern as showContentList, handing the news to NewsAdapter.
     */
    private void showNewsList(List<News> newsList) {
        if (newsList == null) {
            Logger.error(TAG, "NewsList is null");
            return;
        }
        
        if (newsList.isEmpty()) {
            showEmptyState();
        } else {
            showContentState();
            ((NewsAdapter) adapter).updateItems(newsList);
        }
    }
    
    private void showDocumentList(List<Document> documentList) {
        if (documentList == null) {
            Logger.error(TAG, "DocumentList is null");
            return;
        }
        
        if (documentList.isEmpty()) {
            showEmptyState();
        } else {
            showContentState();
            ((FeedAdapter) adapter).updateContents(documentList);
        }
    }
    
    private void showStartList(List<Start> startList) {
        if (startList == null) {
            Logger.error(TAG, "StartList is null");
            return;
        }
        
        if (startList.isEmpty()) {
            showEmptyState();
        } else {
            showContentState();
            ((FeedAdapter) adapter).updateContents(startList);
        }
    }
    
    /**
     * Same pattern again; the timetables go to the CircleContentAdapter created in setupPlansView.
     */
    private void showTimetableList(List<Timetable> timetableList) {
        if (timetableList == null) {
            Logger.error(TAG, "TimetableList is null");
            return;
        }
        
        if (timetableList.isEmpty()) {
            showEmptyState();
        } else {
            showContentState();
            ((CircleContentAdapter) adapter).updateItems(timetableList);
        }
    }
    
    /**
     * Swaps the list for the no-content text and ends both loading indicators, the shimmer and the
     * swipe spinner.
     */
    private void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        noContentText.setVisibility(View.VISIBLE);
        hideLoading();
        swipe.setRefreshing(false);
    }
    
    /**
     * Mirror of showEmptyState: shows the list, hides the text and likewise ends both loading
     * indicators.
     */
    private void showContentState() {
        recyclerView.setVisibility(View.VISIBLE);
        noContentText.setVisibility(View.GONE);
        hideLoading();
        swipe.setRefreshing(false);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means every call rebuilds the menu from toolbar_menu alone, without
        // stacking on items that are already there.
        menu.clear();
        inflater.inflate(R.menu.toolbar_menu, menu);
        
        // suchfunktion
        searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean a(String newText) {
                // Swipe refresh is on exactly when adapter.filter returns false for the typed
                // text; returning false leaves the search view's default handling in place.
                swipe.setEnabled(!adapter.filter(newText));
                return false;
            }
            
            @Override
            public boolean b(String query) {
                return false;
            }
        });
        // Keeps the search field expanded instead of showing only an icon that must be tapped
        // first.
        searchView.setIconifiedByDefault(false);
        
        //remove magnifier
        ImageView icon = searchView.findViewById(R.id.search_mag_icon);
        // With no drawable the magnifier icon shows nothing, leaving only the hint and the white
        // query text.
        icon.setImageDrawable(null);
        //set hint
        searchView.setQueryHint(searchView.getContext().getString(R.string.search));
        //set text color white
        TextView txtS = searchView.findViewById(R.id.search_src_text);
        txtS.setTextColor(Color.WHITE);
        txtS.setHintTextColor(Color.WHITE);
    }
    
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        // Injection must run before viewModelFactory is used on the next lines.
        super.b(savedInstanceState);
        // Dependency Injection
        AndroidSupportInjection.inject(this);
        
        // MainActivity reference
        if (h() != null) {
            // The same host object is cast to MainActivity and used as the ViewModel owner, so
            // fragments on one host share a single ContentViewModel.
            mainActivity = (MainActivity) h();
            viewModel = ViewModelProviders.of(h(), viewModelFactory).get(ContentViewModel.class);
        }
        
        // View Initializing
        if (V()) {
            // initViews registers observers on viewModel, so it has to come after the ViewModel is
            // fetched.
            initViews(K());
        }
    }
    
    @Override
    public boolean b(MenuItem item) {
        // The sort dialog gets a callback to onSortChanged and the view type's string, which it
        // uses as its SettingsManager key.
        if (item.getItemId() == R.id.action_content_sort) {
            SortModeDialog sortDlg = SortModeDialog.newInstance(() -> onSortChanged(), viewType.toString());
            sortDlg.a(A(), sortDlg.getTag());
        }
        return super.b(item);
    }
    
    @Override
    public void b0() {
        super.b0();
    }
    
    @Override
    public void c(@Nullable Bundle savedInstanceState) {
        super.c(savedInstanceState);
        g(true);
        if (n() != null) {
            // Without arguments viewType stays null, so the switch in initViews needs a fragment
            // built by newInstance.
            viewType = (ContentViewType) n().getSerializable("type");
        }
        
        // Read here so margin is set before b reaches initViews and the setup methods.
        margin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
    }
    
    @Override
    public void c0() {
        super.c0();
    }
    
    /**
     * Returns the size of FolderAdapter's folder stack, and 0 when the adapter is of another type
     * or null, since instanceof is false for null.
     */
    public int getFolderItemCount() {
        if (adapter instanceof FolderAdapter) {
            return ((FolderAdapter) adapter).getFolderStack().size();
        } else {
            return 0;
        }
    }
    
    /**
     * Geht im Karrierebereich eine Ordnerebene zurück und stellt
     * zwischengespeicherte Daten wieder her, sobald die oberste Ebene erreicht ist
     */
    public void navigateBack() {
        ((FolderAdapter) adapter).closeFolder();
        // Pops the title pushed when this folder was opened; an empty folderStack makes pop throw,
        // so this relies on a folder being open.
        setToolbarTitle(folderStack.pop());
        
        if (((FolderAdapter) adapter).getFolderStack().empty()) {
            // A null or empty cache leaves the list as it is. The cache is cleared after use, so
            // returning to the top again later does not show the same data a second time.
            if (cachedContentList != null && cachedContentList.size() > 0) {
                showContentList(cachedContentList);
                cachedContentList = null;
                Log.d(TAG, "Karriere-Daten aus zwischenspeicher geholt und liste aktualisiert");
            }
            // The home button and swipe refresh come back only at the top level, undoing what
            // folderListener disabled on the first open.
            mainActivity.enableHomeButton();
            swipe.setEnabled(true);
        }
    }
    
    protected void loadContent() {
        // Every loader gets the GUID of the stored study group. Results reach the screen through
        // the LiveData observers, while refreshListener only handles the spinner and the empty
        // case.
        String studyGroup = SettingsManager.getInstance().getStudyGroup().getGuid();
        switch (viewType) {
            case HOME:
                viewModel.loadStartItems(studyGroup, refreshListener);
                break;
            case POSTER:
                viewModel.loadDocuments(studyGroup, refreshListener);
                break;
            case NEWS:
                viewModel.loadNews(studyGroup, refreshListener);
                break;
            case PLANS:
                viewModel.loadTimetables(studyGroup, refreshListener);
                break;
            case FOLDER:
                viewModel.loadFolderContents(studyGroup, refreshListener);
                break;
        }
    }
    
    /**
     * Built with the fragment, so it exists before any swipe. A size below 1, for example 0, shows
     * the empty state even if no LiveData update follows. A failure only stops the spinner and
     * keeps the list that was already on screen.
     */
    private ContentRepository.RefreshCallback refreshListener = new ContentRepository.RefreshCallback() {
        @Override
        public void onRefreshed(int size) {
            swipe.setRefreshing(false);
            if (size < 1) {
                showEmptyState();
            }
        }
        
        @Override
        public void onRefreshFailed() {
            swipe.setRefreshing(false);
        }
    };
}
