/*
 * Holds the sort mode, sort order and display choices of one ContentViewType as observable,
 * bindable booleans backed by SettingsStore. Each flag starts from the stored setting when the
 * model is built. Each bindable property writes its choice back once it is set true, and marks
 * whether the content needs a reload or only a redraw.
 */
package ui.sortdialog

import androidx.databinding.BaseObservable
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.data.models.enums.Display
import de.weldetia.dsbmobile.data.models.enums.SortMode
import de.weldetia.dsbmobile.data.models.enums.SortOrder
import de.weldetia.dsbmobile.global.bindProperty
import app.settings.SettingsStore
import util.mapToInt

/**
 * Defaults are read from settings once, at construction, so both flags of a pair come from one
 * stored value and at most one of them is true.
 */
data class SortModeUIModel(
    val viewType: ContentViewType,
    var _sortModeDate: Boolean = settings.getSortMode(viewType) == SortMode.DATE,
    var _sortModeTitle: Boolean = settings.getSortMode(viewType) == SortMode.TITLE,
    var _sortOrderDESC: Boolean = settings.getSortOrder(viewType) == SortOrder.DESCENDING,
    var _sortOrderASC: Boolean = settings.getSortOrder(viewType) == SortOrder.ASCENDING,
    var _displayPreview: Boolean = settings.getDisplay(viewType) == Display.PREVIEW,
    var _displayList: Boolean = settings.getDisplay(viewType) == Display.LIST
) : BaseObservable() {

    /**
     * Shared settings instance.
     * */

    companion object {
        /**
         * One lazily fetched SettingsStore is shared by every instance, and the constructor
         * defaults use it too.
         */
        private val settings: SettingsStore by lazy { SettingsStore.getInstance() }
    }

    /**
     * Bindable Fields
     * */

    var sortModeDate by bindProperty(this::_sortModeDate) { _, value ->
        if (value) {
            // Only a true value is stored, so a false value writes nothing and the setting keeps
            // whichever choice was last set true.
            settings.setSortMode(viewType, SortMode.DATE.value)
        }
        // The flag is raised whenever the callback runs, whether the value is true or false.
        needsReload = true
    }

    var sortModeTitle by bindProperty(this::_sortModeTitle) { _, value ->
        if (value) {
            settings.setSortMode(viewType, SortMode.TITLE.value)
        }
        needsReload = true
    }

    var sortOrderDESC by bindProperty(this::_sortOrderDESC) { _, value ->
        if (value) {
            settings.setSortOrder(viewType, SortOrder.DESCENDING.value)
        }
        needsReload = true
    }

    var sortOrderASC by bindProperty(this::_sortOrderASC) { _, value ->
        if (value) {
            settings.setSortOrder(viewType, SortOrder.ASCENDING.value)
        }
        needsReload = true
    }

    var displayPreview by bindProperty(this::_displayPreview) { _, value ->
        if (value) {
            settings.setDisplay(viewType, Display.PREVIEW)
        }
        // Display changes set only needsRedraw, while sort changes set needsReload.
        needsRedraw = true
    }

    var displayList by bindProperty(this::_displayList) { _, value ->
        if (value) {
            settings.setDisplay(viewType, Display.LIST)
        }
        needsRedraw = true
    }

    /**
     * Util Fields
     * */

    var needsReload = false
    var needsRedraw = false

    val isPosterOrPlans: Int
        get() = (viewType == ContentViewType.POSTER || viewType == ContentViewType.PLANS).mapToInt()

}
