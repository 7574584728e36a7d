/*
 * Drives a RecyclerView list whose loading and empty states live in a ContentAdapter bound to the
 * layout. onCreateView inflates the binding; onActivityCreated then injects the factory, gets a
 * fragment-scoped ListViewModel, wires recycler and swipe refresh, and calls onViewModelReady. A
 * reload calls the subclass's data-flow function with this fragment as callback, and the outcome
 * arrives through onItemCountChanged or onLoadFailed.
 */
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
import home.ContentAdapter
import home.HomeSection
import app.ui.list.ListView
import app.viewmodel.ListViewModel
import app.viewmodel.ListViewModelFactory
import com.google.android.material.snackbar.Snackbar
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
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
    /**
     * Set by FragmentInjector.inject in onActivityCreated, just before the ViewModelProvider line
     * reads it.
     */
    @Inject lateinit var viewModelFactory: ListViewModelFactory
    protected val logTag: String = this.javaClass.simpleName

    /**
     * Lazy because binding.shimmer exists only after onCreateView, so the first
     * use must come after it.
     */
    private val adapterLazy = lazy { ContentAdapter(listConfig, binding.shimmer, emptyMessageRes = emptyMessageRes, emptyImageRes = emptyImageRes) }

    /**
     * Marks the list loading, then calls the subclass's function with this fragment as its only
     * argument; getCreateDataFlow must therefore return a function taking one
     * ListView.ListCallback and returning Unit.
     */
    private fun refreshData() {
        listState.setLoading(true)
        (getCreateDataFlow(viewModel) as (ListView.ListCallback) -> Unit)(this)
    }

    abstract fun getCreateDataFlow(viewModel: ListViewModel): KFunction<Unit>

    /**
     * This same object is bound to the layout as its view model, so state changes made through it
     * reach the layout.
     */
    private val listState: ContentAdapter
        get() = adapterLazy.value

    private fun onSwipeRefresh() {
        refreshData()
    }

    /**
     * The snackbar action passes its view, which is not used; retry runs the same reload as a
     * swipe.
     */
    private fun onRetryClicked(v: View) {
        refreshData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentInjector.inject(this)
        // Scoped to this fragment, unlike ViewModelFragment, which scopes its ListViewModel to the
        // host activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ListViewModel::class.java)
        binding.recycler.also(this::setupRecyclerView)
        binding.swipeRefresh.isEnabled = isRefreshEnabled
        binding.swipeRefresh.setOnRefreshListener { onSwipeRefresh() }
        // Reading listState here creates the ContentAdapter if nothing read it earlier, which is
        // after onCreateView has set binding.shimmer.
        binding.setViewModel(listState)
        onViewModelReady(viewModel)
    }

    open fun onViewModelReady(viewModel: ListViewModel) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<HomeListBinding>(inflater, LayoutIds.fragment_base_recycler, container, false)
        return binding.root
    }

    override fun onLoadFailed() {
        // Stops the swipe spinner whether the load began from a swipe or from the retry action.
        binding.swipeRefresh.isRefreshing = false
        // The shimmer started by refreshData ends too, the list keeps its last items.
        listState.setLoading(false)
        // With any other host activity the cast yields null and no snackbar is shown.
        val mainActivity = (activity as? NewMainActivity)
        mainActivity?.showSnackbar(StringIds.loadFailed, Snackbar.LENGTH_SHORT)
            ?.setAction(StringIds.retry, ::onRetryClicked)
            ?.show()
    }

    override fun onItemCountChanged(count: Int) {
        // Called by the data flow once items arrive, so the swipe spinner ends here as well.
        binding.swipeRefresh.isRefreshing = false
        setShowEmpty(count > 0)
    }

    abstract val adapter: ListAdapter<*, *>
    abstract val listConfig: HomeSection
    abstract val contentType: ContentViewType
    abstract val isRefreshEnabled: Boolean
    /**
     * Read only once, when adapterLazy first builds the ContentAdapter, so overrides must not
     * change later.
     */
    protected open val emptyImageRes = -1
    protected open val emptyMessageRes = StringIds.emptyList

    /**
     * These match SearchMenuProvider's getListAdapter and getContentViewType, so a subclass that
     * also implements that interface needs no separate overrides.
     */
    fun getListAdapter(): ListAdapter<*, *> = adapter
    fun getContentViewType(): ContentViewType = contentType

    /**
     * Always clears loading, so the shimmer stops whatever flag is passed.
     */
    protected fun setShowEmpty(showEmpty: Boolean) {
        listState.setEmpty(showEmpty)
        listState.setLoading(false)
    }

    open fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Keeps up to 10 off-screen item views attached before they go to the recycled pool.
        recyclerView.setItemViewCacheSize(10)
    }

}
