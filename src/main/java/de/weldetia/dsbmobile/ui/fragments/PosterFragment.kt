/*
 * Lists posters: each observed document list is wrapped into DocumentItem entries for a
 * ContentListAdapter that calls back into this fragment on clicks. Clicking a poster records it as
 * read, selects its row and opens the document's child media. Refresh goes through refreshPosters,
 * and pull-to-refresh is disabled whenever the adapter reports an active search for the query.
 */
package de.weldetia.dsbmobile.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import app.adapters.ContentListAdapter
import app.ui.adapter.ListAdapter
import app.listeners.ItemClickListener
import app.content.ContentItem
import app.models.DocumentItem
import home.HomeSection
import de.weldetia.dsbmobile.R.drawable as DrawableIds
import de.weldetia.dsbmobile.R.string as StringIds
import app.ui.fragments.SearchMenuProvider
import app.ui.fragments.ShimmerListFragment
import app.util.Logger
import app.util.MediaLauncher
import app.viewmodel.ListViewModel
import de.weldetia.dsbmobile.data.models.Document
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.global.App
import kotlin.reflect.KFunction

class PosterFragment : ShimmerListFragment(), SearchMenuProvider, ItemClickListener<ContentItem<*>> {

    override val isRefreshEnabled: Boolean = true

    override val contentType = ContentViewType.POSTER

    /**
     * Created on first use; passing this registers the fragment as the adapter's click listener.
     */
    private val posterAdapter by lazy { ContentListAdapter(contentType, this) }

    override val adapter: ListAdapter<*, *>
        get() = posterAdapter

    override val emptyMessageRes: Int
        get() = StringIds.noPosters
    override val emptyImageRes: Int
        get() = DrawableIds.posters
    override val listConfig: HomeSection
        get() = HomeSection.POSTERS

    override fun getCreateDataFlow(vm: ListViewModel): KFunction<Unit> {
        // Only a reference to refreshPosters is returned; nothing is refreshed here.
        return vm::refreshPosters
    }

    override fun onViewModelReady(vm: ListViewModel) {
        with(vm.posters) {
            observe(viewLifecycleOwner) {
                showAndUpdatePosterList(it)
            }
        }
    }

    override fun onItemClick(model: ContentItem<*>) {
        // A row without content returns early, so it is neither marked read nor opened.
        val doc = model.content ?: return

        // Save content as 'read'
        App.getUserManager().markRead(doc.id, doc.date)

        posterAdapter.selectItem(model)

        // Launch poster for viewing
        MediaLauncher.launchWithMediaList(
            requireContext(),
            0,
            doc.childs
        )
    }

    /**
     * Updates the recycler view content.
     * @param list the new poster list.
     */
    private fun showAndUpdatePosterList(list: List<Document>?) {
        // A null list does not clear the adapter: it keeps showing the last items while the empty
        // state is hidden.
        if (list == null) {
            setShowEmpty(false)
            Logger.warning(logTag, "Document list is null, return.")
            return
        }

        setShowEmpty(list.isNotEmpty())
        // Each Document is wrapped in a DocumentItem for the shared ContentListAdapter, keeping the
        // source order.
        posterAdapter.updateItems(list.map { DocumentItem(it) })
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        // Passing false lets ancestor views intercept touch events again; unlike the other two
        // lists, no item decoration is added.
        recyclerView.requestDisallowInterceptTouchEvent(false)
    }

    override fun onQueryChanged(searchString: String) {
        // Swipe refresh is switched off while the search is active and back on once the query no
        // longer counts as one.
        binding.swipeRefresh.isEnabled = !posterAdapter.isSearchActive(searchString)
    }
}
