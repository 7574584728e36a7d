/*
 * Builds the home screen from a horizontal strip of the user's home filters and a web view that
 * shows HTML content from the shared view model. Each emission of homeFilters updates the strip,
 * the empty title and the back button, saves the filters through the view model and then observes
 * htmlContent for the web view. Links whose URL contains certain words are routed to other
 * destinations instead of opening in the page. Pull-to-refresh runs through HomeRefreshCallback. A
 * scroll listener switches the refresh gesture on and off, and the same listener is removed when
 * the view is destroyed.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.view.View
import android.view.ViewTreeObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FilterListAdapter
import app.data.DataRepository.ListCallback
import app.databinding.WebScreenBinding
import app.extensions.toVisibility
import app.filter.FilterModel
import de.weldetia.dsbmobile.R.layout as LayoutIds
import de.weldetia.dsbmobile.R.string as StringIds
import de.weldetia.dsbmobile.R.id as ViewIds
import app.ui.fragments.ViewModelFragment
import app.viewmodel.ListViewModel
import com.google.android.material.snackbar.Snackbar
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.ui.activities.NewMainActivity

class HomeFragment : ViewModelFragment<WebScreenBinding>() {

    /** [RecyclerView.Adapter] used to display filters */
    private val homeAdapter: FilterListAdapter by lazy {
        // The adapter's click action opens the filters screen.
        FilterListAdapter(ContentViewType.HOME) { findNavController().navigate(ViewIds.filters) }
    }

    /**
     * Lazy, so the instance added in onBindingReady is the same one removed in onDestroyView.
     */
    private val scrollListener by lazy {
        ViewTreeObserver.OnScrollChangedListener {
            // Back at its top the web view enables refresh again; while it can scroll up, the
            // refresh layout starts no refresh anyway.
            if (!getBinding().refreshLayout.canChildScrollUp()) {
                // Refresh is allowed only with the web view scrolled to its top: scrollY 0 enables
                // it, while 120 disables it.
                getBinding().refreshLayout.isEnabled = getBinding().webView.scrollY == 0
            }
        }
    }

    override fun onBindingReady(binding: WebScreenBinding) {
        binding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listView.adapter = homeAdapter
        binding.backButton.setOnClickListener { findNavController().navigate(ViewIds.filters) }
        binding.webView.addUrlListener {
            // The words are checked in order and case-sensitively, so a URL containing both
            // "Timetable" and "News" opens the timetable; other URLs are left alone.
            when {
                it.contains("Timetable") -> findNavController().navigate(ViewIds.timetable)
                it.contains("News") -> findNavController().navigate(ViewIds.news)
                it.contains("Poster") -> findNavController().navigate(ViewIds.poster)
                else -> return@addUrlListener
            }
        }
        binding.refreshLayout.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(HomeRefreshCallback(binding, this))
        }
    }

    override fun onDestroyView() {
        // Removes the listener from the view tree observer before the view is torn down.
        getBinding().refreshLayout.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_home

    override fun onViewModelReady(viewModel: ListViewModel) {
        viewModel.homeFilters.observe(viewLifecycleOwner) { filters ->
            homeAdapter.updateItemsDiff(filters.map { FilterModel(it) })
            // Switches the title view's visibility on whether the filter list is empty.
            setEmptyVisibility(filters.isEmpty())
            getBinding().backButton.isActivated = filters.isNotEmpty()
            // Every emission is saved back through the view model, even when the list did not
            // change.
            viewModel.saveFilters(filters)
            // Called on every emission of homeFilters.
            observeLoadingState()
        }
    }

    /**
     * Observe [ListViewModel.htmlContent] and display the result
     * in the [WebView].
     * If the result is still loading, "about:blank" will be loaded instead.
     * Shows a progress bar while loading.
     */
    private fun observeLoadingState() = viewModel.htmlContent.observe(viewLifecycleOwner) { state ->
        if (state.isLoading) {
            // While content is loading, a blank page replaces the previous page and the progress
            // bar shows.
            getBinding().webView.loadUrl("about:blank")
            getBinding().loadingBar.visibility = View.VISIBLE
        } else {
            getBinding().loadingBar.visibility = View.GONE
            // The finished HTML is loaded with a null second argument.
            getBinding().webView.loadHtml(state.content, null)
        }
    }

    private fun setEmptyVisibility(empty: Boolean) {
        getBinding().titleView.visibility = empty.toVisibility()
    }

    class HomeRefreshCallback(
        private val binding: WebScreenBinding,
        private val fragment: HomeFragment
    ) : ListCallback {
        /**
         * Works like FiltersFragment's RefreshCallback: the code is ignored, the spinner stops,
         * and a retry snackbar is shown only in a NewMainActivity.
         */
        override fun onFailure(code: Int) {
            binding.refreshLayout.isRefreshing = false
            (fragment.activity as? NewMainActivity)?.showSnackbar(StringIds.refreshError, Snackbar.LENGTH_SHORT)?.setAction(StringIds.retry) {
                fragment.viewModel.refresh(this)
            }?.show()
        }

        /**
         * Only ends the spinner; the content itself arrives through the observed LiveData.
         */
        override fun onSuccess() {
            binding.refreshLayout.isRefreshing = false
        }
    }
}
