package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeListBinding
import app.injection.FragmentInjector
import de.weldetia.dsbmobile.R.layout as LayoutIds
import de.weldetia.dsbmobile.R.string as StringIds
import app.ui.adapter.ListAdapter
import app.ui.content.ContentAdapter
import app.ui.content.HomeSection
import app.ui.list.ListView
import app.viewmodel.ListViewModel
import app.viewmodel.ListViewModelFactory
import com.google.android.material.snackbar.Snackbar
import de.weldetia.dsbmobile.ui.activities.NewMainActivity
import javax.inject.Inject
import kotlin.reflect.KFunction

/**
 * Base class for list-based fragments, encapsulating standard layout and setup/initialization for
 * [RecyclerView] content with a loading shimmer and swipe-to-refresh.
 */
abstract class ShimmerListFragment : BaseFragment(), ListView.ListCallback {

    protected lateinit var binding: HomeListBinding

    private lateinit var viewModel: ListViewModel
    @Inject lateinit var viewModelFactory: ListViewModelFactory
    protected val logTag: String = this.javaClass.simpleName

    /**
     * Lazy because binding.contentShimmerContainer exists only after onCreateView, so the first
     * use must come after it.
     */
    private val adapterLazy = lazy { ContentAdapter(getListConfig(), binding.contentShimmerContainer, emptyMessageRes = getEmptyMessageRes(), spanCount = getSpanCount()) }

    /**
     * Shows loading first, then calls the createDataFlow function with this fragment as its single
     * ListCallback argument, so results return via onLoadFailed or onItemCountChanged.
     */
    private fun refreshData() {
        adapter.setLoading(true)
        (createDataFlow(viewModel) as (ListView.ListCallback) -> Unit)(this)
    }

    abstract fun createDataFlow(viewModel: ListViewModel): KFunction<Unit>

    private val adapter: ContentAdapter
        get() = adapterLazy.value

    private fun onSwipeRefresh() {
        refreshData()
    }

    private fun onRetryClicked(v: View) {
        refreshData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentInjector.inject(this)
        // Scoped to this fragment, unlike ViewModelFragment, which shares the activity's
        // ViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ListViewModel::class.java)
        // These steps need binding, which onCreateView sets before this callback. Assigning
        // binding.viewModel creates the lazy adapter.
        binding.rvContent.also(this::setupRecyclerView)
        binding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        binding.viewModel = adapter
        onViewModelReady(viewModel)
    }

    open fun onViewModelReady(viewModel: ListViewModel) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<HomeListBinding>(inflater, LayoutIds.homeList, container, false)
        return binding.root
    }

    /**
     * Stops the refresh spinner. The snackbar with its retry action appears only when hosted by
     * NewMainActivity.
     */
    override fun onLoadFailed() {
        binding.swipeRefresh.isRefreshing = false
        val mainActivity = (activity as? NewMainActivity)
        mainActivity?.showSnackbar(StringIds.loadFailed, Snackbar.LENGTH_SHORT)
            ?.setAction(StringIds.retry, ::onRetryClicked)
            ?.show()
    }

    /**
     * Both outcomes of the data flow end the swipe-refresh indicator.
     */
    override fun onItemCountChanged(count: Int) {
        binding.swipeRefresh.isRefreshing = false
        setShowEmpty(count > 0)
    }

    abstract fun createAdapter(): ListAdapter<*, *>
    abstract fun getListConfig(): HomeSection
    protected open fun getSpanCount() = -1
    protected open fun getEmptyMessageRes() = StringIds.emptyList

    /**
     * Also clears the loading state, so every item count report ends the shimmer.
     */
    protected fun setShowEmpty(showEmpty: Boolean) {
        adapter.setEmpty(showEmpty)
        adapter.setLoading(false)
    }

    open fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = createAdapter()
        // Keeps up to 10 off-screen item views before they go back to the recycled pool.
        recyclerView.setItemViewCacheSize(10)
    }

}
