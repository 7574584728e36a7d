/*
 * Observable holder for a list's empty flag. setEmpty notifies BR.showPlaceholder, both visibility
 * getters derive from that same flag, and emptyRes is fixed.
 */
package app.viewmodel

import androidx.databinding.BaseObservable
import app.extensions.toVisibility
import de.weldetia.dsbmobile.BR
import de.weldetia.dsbmobile.R

/**
 * Empty state of a list screen: its message and icon show while the list is empty.
 */
class EmptyStateViewModel : BaseObservable() {

    private var showEmpty = false

    fun setEmpty(empty: Boolean) {
        // Notifies only on an actual change, so repeated calls with the same value cause no
        // rebind.
        if (showEmpty != empty) {
            showEmpty = empty
            notifyPropertyChanged(BR.showPlaceholder)
        }
    }

    val messageVisibility: Int
        get() = showEmpty.toVisibility()

    val iconVisibility: Int
        get() = showEmpty.toVisibility()

    val emptyRes: Int
        get() = R.string.filters_empty
}
