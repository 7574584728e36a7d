/*
 * Shows the user's filters as a searchable list grouped under category headers, with
 * pull-to-refresh and a button that opens the add-filter screen. Each emission of the view model's
 * userFilters is rebuilt into FilterModel rows plus one FilterHeaderModel per category and handed
 * to the adapter as a diff. Search queries narrow the adapter, switch the refresh gesture and
 * update the empty state held by EmptyStateViewModel. RefreshCallback stops the refresh spinner
 * and offers a retry when a refresh fails. When the view is destroyed, updates are stopped and the
 * search is cleared.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FilterListAdapter
import app.ui.adapter.ListAdapter
import app.data.DataRepository.ListCallback
import app.databinding.ListScreenBinding
import app.filter.FilterHeaderModel
import app.filter.FilterItem
import app.filter.FilterModel
import de.weldetia.dsbmobile.R.layout as LayoutIds
import de.weldetia.dsbmobile.R.string as StringIds
import app.ui.fragments.SearchMenuProvider
import app.ui.fragments.ViewModelFragment
import app.viewmodel.ListViewModel
import com.google.android.material.snackbar.Snackbar
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.ui.activities.NewMainActivity

class FiltersFragment : ViewModelFragment<ListScreenBinding>(), SearchMenuProvider {

    private val viewType = ContentViewType.FILTERS_LIST

    override fun isFilterable(): Boolean = false

    override fun getContentViewType(): ContentViewType = viewType

    protected override fun usesOptionsMenu(): Boolean = true

    override fun getLayoutId(): Int = LayoutIds.fragment_filters

    /** [RecyclerView.Adapter] used to display filters */
    private val adapter by lazy { FilterListAdapter(viewType) }

    /** Model holding the empty state of the list */
    private val searchViewModel by lazy { app.viewmodel.EmptyStateViewModel() }

    override fun getListAdapter(): ListAdapter<*, *> = adapter

    override fun onBindingReady(binding: ListScreenBinding) {
        binding.viewModel = searchViewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Any change of scroll state, such as the start of a drag, hides the keyboard.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyboard()
            }
        })
        // Each pull creates a new callback that holds this binding and fragment.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(RefreshCallback(binding, this)) }
        binding.fab.setOnClickListener {
            // Passes the current search text so the add screen opens with that name already filled
            // in.
            findNavController().navigate(ActionFiltersFragmentDirections.actionActionFiltersToActionAddFilter(adapter.currentSearchText()))
        }
    }

    override fun onQueryChanged(searchString: String) {
        // The refresh gesture stays enabled only while the adapter's filter call returns false.
        val isEmpty = adapter.filter(searchString)
        getBinding().refreshLayout.isEnabled = !isEmpty
        // Zero or one remaining item counts as empty; two or more show the list.
        searchViewModel.setEmpty(adapter.itemCount <= 1)
    }

    override fun onViewModelReady(viewModel: ListViewModel) {
        viewModel.userFilters.observe(viewLifecycleOwner) {
            // The empty state comes from the raw filter list, before any headers are added.
            this.searchViewModel.setEmpty(it.isEmpty())

            val newItems = mutableListOf<FilterItem>()

            // Records which categories already have a header, so each category gets exactly one
            // header and duplicates are skipped.
            var categoriesWithHeader: MutableSet<String> = mutableSetOf()
            // The header is added right after the first filter of its category: filters a(X),
            // b(X), c(Y) give the order a, header X, b, c, header Y.
            for (filter in it) {
                val uiFilter = FilterModel(filter).apply {
                    // Inside apply, this.filter is the model's own filter, which the click
                    // toggles.
                    onClickListener = View.OnClickListener { viewModel.toggleFilter(this.filter) }
                    // Forwards each new selection value to the view model for saving.
                    selectionListener = { newValue -> viewModel.updateFilter(newValue) }
                }
                newItems.add(uiFilter)
                val category = filter.category
                if (!categoriesWithHeader.contains(category)) {
                    categoriesWithHeader.add(category)
                    newItems.add(FilterHeaderModel(category))
                }
            }

            adapter.updateItemsDiff(newItems)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stopUpdates()
        // The search field goes with the view, so its search ends too.
        adapter.filter("")
    }

    class RefreshCallback(
        private val binding: ListScreenBinding,
        private val fragment: FiltersFragment
    ) : ListCallback {
        /**
         * The failure code is not used. A snackbar appears only when the host is a
         * NewMainActivity, and its retry action reuses this same callback.
         */
        override fun onFailure(code: Int) {
            binding.refreshLayout.isRefreshing = false
            (fragment.activity as? NewMainActivity)?.showSnackbar(StringIds.refreshError, Snackbar.LENGTH_SHORT)?.setAction(StringIds.retry) {
                fragment.viewModel.refresh(this)
            }?.show()
        }

        /**
         * A successful refresh only ends the spinner; new data reaches the list through the
         * observed userFilters.
         */
        override fun onSuccess() {
            binding.refreshLayout.isRefreshing = false
        }
    }
}
