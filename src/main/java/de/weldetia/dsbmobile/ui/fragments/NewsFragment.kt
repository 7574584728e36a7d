/*
 * Shows news in a shimmer-backed list: once the view model is ready, its news stream is observed
 * and each non-null list is pushed into a lazily built NewsAdapter. Refresh goes through the
 * refreshNews reference given to the base class, and pull-to-refresh is off while a search is
 * active.
 */
package de.weldetia.dsbmobile.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import app.adapters.NewsAdapter
import app.ui.adapter.ListAdapter
import app.decorations.SpacingItemDecoration
import home.HomeSection
import de.weldetia.dsbmobile.R.dimen as DimenIds
import de.weldetia.dsbmobile.R.drawable as DrawableIds
import de.weldetia.dsbmobile.R.string as StringIds
import app.ui.fragments.SearchMenuProvider
import app.ui.fragments.ShimmerListFragment
import app.util.Logger
import app.viewmodel.ListViewModel
import de.weldetia.dsbmobile.data.models.News
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import kotlin.reflect.KFunction

/**
 * Fragment display news items.
 */
class NewsFragment : ShimmerListFragment(), SearchMenuProvider {

    override val contentType: ContentViewType
        get() = ContentViewType.NEWS

    /**
     * Built on first access with the NEWS content type; this one instance backs the adapter
     * override, the observer and the search check.
     */
    private val newsAdapter by lazy { NewsAdapter(contentType) }

    override val adapter: ListAdapter<*, *>
        get() = newsAdapter

    override val emptyMessageRes: Int
        get() = StringIds.noNews
    override val emptyImageRes: Int
        get() = DrawableIds.news
    override val listConfig: HomeSection
        get() = HomeSection.NEWS

    override val isRefreshEnabled = true

    /**
     * Hands back a reference to refreshNews without calling it, so the caller decides when the
     * refresh runs.
     */
    override fun getCreateDataFlow(vm: ListViewModel): KFunction<Unit> {
        return vm::refreshNews
    }

    override fun onViewModelReady(vm: ListViewModel) {
        with(vm.news) {
            // Bound to the view's lifecycle, so updates stop once the fragment's view is
            // destroyed.
            observe(viewLifecycleOwner) {
                showAndUpdateNewsList(it)
            }
        }
    }

    /**
     * Updates the recycler view content.
     * @param list the new news list.
     */
    private fun showAndUpdateNewsList(list: List<News>?) {
        // A null list leaves the adapter's previous items in place, hides the empty state and logs
        // a warning.
        if (list == null) {
            setShowEmpty(false)
            Logger.warning(logTag, "News list is null, return.")
            return
        }

        setShowEmpty(list.isNotEmpty())

        newsAdapter.updateNews(list)
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(
                    DimenIds.itemSpacing
                )
            )
        )
        // Passing false lets ancestor views keep intercepting touch events.
        recyclerView.requestDisallowInterceptTouchEvent(false)
    }

    override fun onQueryChanged(searchString: String) {
        // While isSearchActive returns true for the query, swipe refresh is disabled; it comes
        // back once it returns false.
        binding.swipeRefresh.isEnabled = !newsAdapter.isSearchActive(searchString)
    }
}
