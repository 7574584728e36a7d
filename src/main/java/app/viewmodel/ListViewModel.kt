/*
 * Exposes the repository's LiveData lists and turns refresh results into ListView.ListCallback
 * calls through ListResult. The home HTML is merged with a loading flag in a MediatorLiveData, so
 * loadHome can mark loading around repository.refreshHome. userFilters starts following
 * repository.getFilters() and fetches once on its first read, and stopUpdates detaches it.
 * Requests that no screen waits for use IgnoredResult.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.data.DataRepository
import app.ui.list.ListView
import de.weldetia.dsbmobile.data.models.Document
import de.weldetia.dsbmobile.data.models.Filter
import de.weldetia.dsbmobile.data.models.News
import de.weldetia.dsbmobile.data.models.Timetable

/**
 * The lists of the current account (timetables, news, posters) and the filters, read from and
 * refreshed through the [DataRepository].
 */
class ListViewModel(private val repository: DataRepository) : ViewModel() {

    val timetables: LiveData<List<Timetable>> = repository.getTimetables()

    val news: LiveData<List<News>> = repository.getNews()

    val posters: LiveData<List<Document>> = repository.getDocuments()

    fun refreshPlans(callback: ListView.ListCallback) {
        repository.refreshTimetables(ListResult(callback, timetables))
    }

    fun refreshNews(callback: ListView.ListCallback) {
        repository.refreshNews(ListResult(callback, news))
    }

    fun refreshPosters(callback: ListView.ListCallback) {
        repository.refreshDocuments(ListResult(callback, posters))
    }

    /** Hands the repository's result on to the list: the item count, or the failure. */
    private class ListResult(
        private val callback: ListView.ListCallback,
        private val list: LiveData<out List<*>>
    ) : DataRepository.ListCallback {
        override fun onSuccess() {
            // Reads the list's value at the moment the refresh succeeds; a list with no value yet
            // counts as 0 items.
            callback.onItemCountChanged(list.value?.size ?: 0)
        }

        override fun onFailure(code: Int) {
            // The failure code is not passed on.
            callback.onLoadFailed()
        }
    }

    /** The HTML shown on the home screen; [isLoading] while it is fetched. */
    data class HtmlContent(val isLoading: Boolean, val content: String)

    /** The chosen filters of the current account's school. */
    val homeFilters: LiveData<List<Filter>> = repository.getSelectedFilters()

    private val homeHtml: LiveData<String> = repository.getHomeHtml()

    /**
     * The homeHtml source reads this flag, so HTML that arrives during a load is still marked as
     * loading; a null HTML value becomes an empty string.
     */
    private var homeLoading = false

    private val html = MediatorLiveData<HtmlContent>().apply {
        addSource(homeHtml) { value = HtmlContent(homeLoading, it.orEmpty()) }
    }

    val htmlContent: LiveData<HtmlContent> = html

    /** Registers [filters] with the server (push) and loads the home HTML for them. */
    fun saveFilters(filters: List<Filter>) {
        repository.saveFilters(filters, IgnoredResult)
        // Loads with the passed filters at once, without waiting for saveFilters to finish.
        loadHome(filters, IgnoredResult)
    }

    /** Reloads the filters the server offers, then the home HTML for the chosen ones. */
    fun refresh(callback: DataRepository.ListCallback) {
        repository.refreshFilters(object : DataRepository.ListCallback {
            // Uses whatever homeFilters holds at that moment, or an empty list if it has no value
            // yet.
            override fun onSuccess() = loadHome(homeFilters.value.orEmpty(), callback)

            override fun onFailure(code: Int) = callback.onFailure(code)
        })
    }

    private fun loadHome(filters: List<Filter>, callback: DataRepository.ListCallback) {
        // showHome assigns html.value, which LiveData allows only on the main thread, so loadHome
        // and these callbacks must run there.
        showHome(true)
        repository.refreshHome(filters, object : DataRepository.ListCallback {
            override fun onSuccess() {
                // The loading flag is cleared before the caller hears of either outcome.
                showHome(false)
                callback.onSuccess()
            }

            override fun onFailure(code: Int) {
                showHome(false)
                callback.onFailure(code)
            }
        })
    }

    private fun showHome(loading: Boolean) {
        homeLoading = loading
        html.value = HtmlContent(loading, homeHtml.value.orEmpty())
    }

    private val allFilters: LiveData<List<Filter>> = repository.getFilters()

    private val filterUpdates = MediatorLiveData<List<Filter>>()

    /** All filters of the school; the first read starts the updates: Room's rows and one server fetch. */
    val userFilters: LiveData<List<Filter>>
        get() {
            // The flag guards addSource, because MediatorLiveData throws IllegalArgumentException
            // when a source is added again with a different observer, and each read would create a
            // new observer.
            if (!updatingFilters) {
                updatingFilters = true
                filterUpdates.addSource(allFilters) { filterUpdates.value = it }
                // Example: reading userFilters three times starts one fetch; after stopUpdates,
                // the next read starts another.
                repository.refreshFilters(IgnoredResult)
            }
            return filterUpdates
        }

    private var updatingFilters = false

    /** Stops the updates of [userFilters] until it is read again. */
    fun stopUpdates() {
        updatingFilters = false
        // filterUpdates keeps its last list after the source is removed.
        filterUpdates.removeSource(allFilters)
    }

    fun toggleFilter(filter: Filter) {
        // Example: a selected filter is stored as unselected, and an unselected one as selected.
        repository.updateFilter(filter.copy(isSelected = !filter.isSelected))
    }

    fun updateFilter(filter: Filter) {
        repository.updateFilter(filter)
    }

    /** The stored filter with this name and category; null when there is none. */
    fun getFilter(name: String, category: String): LiveData<Filter?> =
        repository.getFilter(name, category)

    /** Stores a new custom filter, chosen at once. */
    fun createFilter(name: String, category: String) {
        repository.createFilter(name, category)
    }

    /** For requests whose result no screen waits for. */
    private object IgnoredResult : DataRepository.ListCallback {
        override fun onSuccess() {}

        override fun onFailure(code: Int) {}
    }
}
