/*
 * Lists timetables as plans: each observed timetable list is wrapped into TimetableItem entries
 * and fed to a ContentListAdapter that reports clicks back to this fragment. A click marks the
 * timetable read through the user manager, selects its row and opens its child media through
 * MediaLauncher. Refresh uses the refreshPlans reference, and swipe refresh is turned off while a
 * search is active.
 */
package de.weldetia.dsbmobile.ui.fragments

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ContentListAdapter
import app.ui.adapter.ListAdapter
import app.listeners.ItemClickListener
import app.content.ContentItem
import home.HomeSection
import app.models.TimetableItem
import de.weldetia.dsbmobile.R.drawable as DrawableIds
import de.weldetia.dsbmobile.R.string as StringIds
import app.ui.fragments.SearchMenuProvider
import app.ui.fragments.ShimmerListFragment
import app.util.Logger
import app.util.MediaLauncher
import app.viewmodel.ListViewModel
import de.weldetia.dsbmobile.data.models.Timetable
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.global.App
import kotlin.reflect.KFunction

class PlansFragment : ShimmerListFragment(), SearchMenuProvider, ItemClickListener<ContentItem<*>> {

    override val isRefreshEnabled = true

    override val contentType = ContentViewType.PLANS

    /**
     * Lazily created with this fragment as the click listener, so onItemClick below receives row
     * taps.
     */
    private val plansAdapter by lazy { ContentListAdapter(contentType, this) }

    override val adapter: ListAdapter<*, *>
        get() = plansAdapter

    override val emptyMessageRes: Int
        get() = StringIds.noPlans
    override val emptyImageRes: Int
        get() = DrawableIds.plans
    override val listConfig: HomeSection
        get() = HomeSection.PLANS

    override fun getCreateDataFlow(vm: ListViewModel): KFunction<Unit> {
        // Returned as a reference and not invoked here.
        return vm::refreshPlans
    }


    override fun onViewModelReady(vm: ListViewModel) {
        with(vm.timetables) {
            observe(viewLifecycleOwner) {
                showAndUpdateTimetableList(it)
            }
        }
    }

    override fun onItemClick(model: ContentItem<*>) {
        // Rows whose content is null are ignored: nothing is marked read, selected or launched.
        val timetable = model.content ?: return

        // Save content as 'read'
        App.getUserManager().markRead(timetable.id, timetable.date)

        // Selection follows the saved read mark and comes before the media is opened.
        plansAdapter.selectItem(model)

        // Launch timetable for viewing
        MediaLauncher.launchWithMediaList(
            requireContext(),
            0,
            timetable.childs
        )
    }

    /**
     * Updates the recycler view content.
     * @param list the new timetable list.
     */
    private fun showAndUpdateTimetableList(list: List<Timetable>?) {
        // On null the adapter keeps its previous items; only the empty state is hidden and a
        // warning logged.
        if (list == null) {
            setShowEmpty(false)
            Logger.warning(logTag, "Timetable list is null, return.")
            return
        }
        setShowEmpty(list.isNotEmpty())

        // Each Timetable is wrapped in a TimetableItem for the shared ContentListAdapter, keeping the
        // source order.
        plansAdapter.updateItems(list.map { TimetableItem(it) })
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        super.setupRecyclerView(recyclerView)
        // Vertical dividers are drawn between rows, added after the base setup has run.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun onQueryChanged(searchString: String) {
        // Pull-to-refresh stays disabled while the adapter treats the query as an active search.
        binding.swipeRefresh.isEnabled = !plansAdapter.isSearchActive(searchString)
    }
}
