package app.ui.fragments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.appcompat.R.id as CompatIds
import de.weldetia.dsbmobile.R.menu as MenuRes
import de.weldetia.dsbmobile.R.string as StringIds
import de.weldetia.dsbmobile.R.id as ViewIds
import app.ui.adapter.ListAdapter
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import ui.sortdialog.SortDialogFragment

interface SearchMenuProvider {
    fun getParentFragmentManager(): FragmentManager

    /**
     * Called when the text of the search query changes.
     *
     * @param query The current search query.
     */
    fun onQueryChanged(query: String)
    fun isSearchEnabled(): Boolean = true
    fun isFilterable(): Boolean = true
    /**
     * Returns the [ContentViewType] the sort dialog is opened for.
     *
     * @return The [ContentViewType] the sort dialog is opened for.
     */
    fun getContentViewType(): ContentViewType

    /**
     * Returns the adapter that is refreshed when the sort dialog is dismissed with changes.
     *
     * @return  The adapter that is refreshed when the sort dialog is dismissed with changes.
     */
    fun getListAdapter(): ListAdapter<*, *>

    /**
     * Inflates the search menu and sets up its search and filter items.
     *
     * @param menu      The [Menu] to fill.
     * @param inflater  The [MenuInflater] used to inflate the menu.
     */
    fun createSearchMenu(menu: Menu, inflater: MenuInflater) {
        // Clears first so repeated calls don't add duplicate menu entries.
        menu.clear()
        inflater.inflate(MenuRes.search_menu, menu)
        val searchItem = menu.findItem(ViewIds.searchItem)
        // If the item or its SearchView is missing, search setup is skipped silently.
        val searchView: SearchView? = searchItem?.actionView as? SearchView
        if (isSearchEnabled()) {
            searchView?.apply {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Returning false leaves submit to the SearchView default, and queries are
                        // handled as they change.
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // A null query is passed on as an empty string.
                        this@SearchMenuProvider.onQueryChanged(newText ?: "")
                        return false
                    }
                })
                // Keeps the field expanded instead of collapsed to an icon, and removes the search
                // icon drawable.
                setIconifiedByDefault(false)
                findViewById<ImageView>(CompatIds.search_mag_icon).setImageDrawable(null)
                this.queryHint = context.getString(StringIds.searchHint)
            }
        } else {
            searchItem?.isVisible = false
        }
        // Unlike searchItem, filterItem is used without a null check, so the menu resource must
        // contain it.
        val filterItem = menu.findItem(ViewIds.filterItem)
        if (isFilterable()) {
            filterItem.setOnMenuItemClickListener {
                onFilterClicked(it)
            }
        } else {
            filterItem.isVisible = false
        }
    }

    /**
     * Refreshes the adapter on dismiss only when the dialog reports a redraw or reload is needed.
     * Returns true to mark the click handled.
     */
    private fun onFilterClicked(item: MenuItem): Boolean {
        val sortDialogFragment = SortDialogFragment.newInstance(getContentViewType())
        sortDialogFragment.setOnDismissListener {
            if (it.needsRedraw || it.needsReload) {
                getListAdapter().refresh()
            }
        }
        sortDialogFragment.show(getParentFragmentManager(), sortDialogFragment.tag)
        return true
    }
}
